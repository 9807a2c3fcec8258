/*
 * Bundles a registered plugin with its name-keyed annotated methods and handed-in jsapis.
 */
package com.tencent.luggage.wxa.SaaA.plugin

import java.lang.reflect.Method

class NativePluginInfo(
    val plugin: Any,
    val jsApisAnnotation: Map<String, Method>,
    val jsApis: Map<String, NativePluginJsApi>
)
