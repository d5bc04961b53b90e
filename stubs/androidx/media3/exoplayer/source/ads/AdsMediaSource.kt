// Stand-in for media3's AdsMediaSource: the files reach its private fields and methods under renamed names.
package androidx.media3.exoplayer.source.ads

import ads.AdMediaPeriod
import android.os.Handler
import androidx.media3.common.AdPlaybackState

class AdsMediaSource(@JvmField val n: AdsLoader, @JvmField val t: Boolean, @JvmField val y: Handler?) {
    @JvmField var w: AdPlaybackState? = null
    @JvmField var x: Array<out Array<out AdMediaPeriod?>> = arrayOf()
    @JvmField var adSourceUpdates = 0
    @JvmField var sourceInfoUpdates = 0

    fun a() { adSourceUpdates++ }

    fun b() { sourceInfoUpdates++ }
}
