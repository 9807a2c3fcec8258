// Stand-in for the host runtime's common base of jsapis (the runtime is its maker's and no registry
// serves it): builds the JSON text that a jsapi answers with.
package com.tencent.mm.plugin.appbrand.jsapi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class AppBrandJsApi {
    public String makeReturnJson(String errMsg) {
        return makeReturnJson(errMsg, null);
    }

    public String makeReturnJson(String errMsg, Map<String, ?> values) {
        Map<String, Object> result = values == null ? new HashMap<>() : new HashMap<>(values);
        result.put("errMsg", errMsg);
        return new JSONObject(result).toString();
    }
}
