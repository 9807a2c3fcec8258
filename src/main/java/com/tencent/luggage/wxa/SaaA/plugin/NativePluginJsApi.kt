/*
 * Declares the two kinds of jsapi a native plugin can hand in: one answers through a callback, the
 * other by returning. It also declares a marker kept at runtime, so NativePluginManager can find
 * annotated methods by reflection. The calling jsapi picks the kind that matches its own async or
 * sync mode.
 */
package com.tencent.luggage.wxa.SaaA.plugin

import org.json.JSONObject

/** A jsapi that a native plugin hands in under a name, for the SaaA jsapis to call. */
interface NativePluginJsApi

/** Answers through the callback, for invokeNativePluginMethod. */
interface NativePluginAsyncJsApi : NativePluginJsApi {
    fun invoke(args: JSONObject?, callback: (Any) -> Unit)
}

/** Answers with its return value, for invokeNativePluginMethodSync. */
interface NativePluginSyncJsApi : NativePluginJsApi {
    fun invoke(args: JSONObject?): Any?
}

/**
 * Marks a public method of a native plugin that the SaaA jsapis can call by its name: with
 * (args: JSONObject?, callback: (Any) -> Unit) for the async jsapi, with (args: JSONObject?)
 * returning the data for the sync one.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NativePluginMethod
