/*
 * Keeps a thread-safe, process-wide map from plugin id to registered plugin, for the jsapis to
 * look up.
 */
package com.tencent.luggage.wxa.SaaA.plugin

import java.util.concurrent.ConcurrentHashMap

object NativePluginManager {
    private val plugins = ConcurrentHashMap<String, NativePluginInfo>()

    /** Registers the app's plugin under its id, with its [NativePluginMethod] methods and the jsapis it hands in. */
    fun registerNativePlugin(nativePluginId: String, plugin: Any, jsApis: Map<String, NativePluginJsApi> = emptyMap()) {
        // Only public methods are seen here, inherited ones included. For an overloaded name,
        // associateBy keeps just one method, the last it meets.
        val methods = plugin.javaClass.methods
            .filter { it.isAnnotationPresent(NativePluginMethod::class.java) }
            .associateBy { it.name }
        // Registering the same id again replaces the earlier entry.
        plugins[nativePluginId] = NativePluginInfo(plugin, methods, jsApis)
    }

    fun getNativePluginInfo(nativePluginId: String): NativePluginInfo? = plugins[nativePluginId]
}
