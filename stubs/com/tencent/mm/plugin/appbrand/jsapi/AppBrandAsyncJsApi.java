// Stand-in for the host runtime's base of jsapis that answer through the component's callback.
package com.tencent.mm.plugin.appbrand.jsapi;

import org.json.JSONObject;

public abstract class AppBrandAsyncJsApi<C> extends AppBrandJsApi {
    public abstract void invoke(C component, JSONObject data, int callbackId);
}
