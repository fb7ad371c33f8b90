// Stand-in for the channel's ad SDK (an ad service, which can't be had here): init succeeds with
// a non-empty app id; a rewarded video loads for a non-empty code id and plays through at once.
package cn.sirius.nga

import android.app.Activity
import cn.sirius.nga.ad.NGAdBase
import cn.sirius.nga.ad.NGRewardVideoAd
import cn.sirius.nga.config.AdPlacement
import cn.sirius.nga.config.NGAdConfig

object NGAdSdk {
    /** The config of the last successful init. */
    var config: NGAdConfig? = null

    interface Callback {
        fun success()

        fun fail(code: Int, msg: String)
    }

    fun init(activity: Activity, config: NGAdConfig, callback: Callback) {
        if (config.appId.isEmpty()) return callback.fail(40001, "appId 为空")
        this.config = config
        callback.success()
    }

    fun start(callback: Callback) {
        if (config == null) callback.fail(40002, "未初始化") else callback.success()
    }

    fun getAdManager(): AdManager = AdManager

    object AdManager {
        fun createAdNative(activity: Activity): AdNative = AdNative(activity)
    }

    class AdNative(private val activity: Activity) {
        fun loadRewardVideoAd(placement: AdPlacement, listener: NGAdBase.RewardVideoAdListener) {
            if (placement.codeId.isEmpty()) return listener.onError(40003, "codeId 为空")
            val ad = NGRewardVideoAd(placement)
            NGRewardVideoAd.last = ad
            listener.onRewardVideoAdLoad(ad)
            listener.onRewardVideoCached(ad)
        }
    }
}
