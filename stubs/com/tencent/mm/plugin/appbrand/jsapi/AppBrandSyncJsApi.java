// Stand-in for the host runtime's base of jsapis that answer with their return value.
package com.tencent.mm.plugin.appbrand.jsapi;

import org.json.JSONObject;

public abstract class AppBrandSyncJsApi<C> extends AppBrandJsApi {
    public abstract String invoke(C component, JSONObject data);
}
