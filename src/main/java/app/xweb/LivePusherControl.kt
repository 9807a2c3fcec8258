/*
 * Extends ITXLivePusherJSAdapter with calls that configure a live pusher's video output and drive
 * its start, pause and stop. Several of these calls report their outcome as a TXJSAdapterError,
 * while pause and stop return nothing.
 */
package app.xweb

import android.os.Bundle
import android.os.Handler
import android.view.Surface
import com.tencent.mm.plugin.appbrand.jsapi.live.ITXLivePusherJSAdapter
import com.tencent.mm.plugin.appbrand.jsapi.live.TXJSAdapterError

interface LivePusherControl : ITXLivePusherJSAdapter {
    fun setEventHandler(handler: Handler)
    fun setSurface(surface: Surface): TXJSAdapterError
    fun setBitrate(bitrate: Int): TXJSAdapterError
    fun setResolution(width: Int, height: Int): TXJSAdapterError
    fun start(params: Bundle): TXJSAdapterError
    fun pause()
    fun stop()
    fun getPushState(): Int
    fun setFocusPosition(x: Float, y: Float): TXJSAdapterError
}
