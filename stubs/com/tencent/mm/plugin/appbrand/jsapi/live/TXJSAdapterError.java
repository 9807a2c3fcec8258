// Stand-in for the host runtime's live-pusher adapter result; nothing of it is called here.
package com.tencent.mm.plugin.appbrand.jsapi.live;

public class TXJSAdapterError {
}
