// Stand-in for the host runtime's live-pusher adapter type; nothing of it is called here.
package com.tencent.mm.plugin.appbrand.jsapi.live;

public interface ITXLivePusherJSAdapter {
}
