// Stand-in for the ad SDK's rewarded video (an ad service, which can't be had here).
package cn.sirius.nga.ad

import android.app.Activity
import android.os.Bundle
import cn.sirius.nga.config.AdPlacement

interface NGAdBase {
    interface RewardVideoAdListener {
        fun onError(code: Int, msg: String)

        fun onRewardVideoAdLoad(ngRewardVideoAd: NGRewardVideoAd)

        fun onRewardVideoCached(ngRewardVideoAd: NGRewardVideoAd)
    }
}

class NGRewardVideoAd(val placement: AdPlacement) {
    var listener: RewardAdInteractionListener? = null

    class MediationManager(val isReady: Boolean)

    interface RewardAdInteractionListener {
        fun onAdShow()

        fun onAdVideoBarClick()

        fun onAdClose()

        fun onVideoComplete()

        fun onVideoError()

        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle)

        fun onSkippedVideo()
    }

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun getMediationManager(): MediationManager = MediationManager(mediationReady)

    /** Plays the video through: shown, completed, one reward, closed. */
    fun showRewardVideoAd(activity: Activity) {
        // Fires show, complete, reward and close synchronously within this call, with a fixed
        // reward; the ad SDK itself reports these only as the user watches and closes the video.
        val listener = listener ?: return
        listener.onAdShow()
        listener.onVideoComplete()
        val reward = Bundle()
        reward.putString("reward_extra_key_reward_name", placement.codeId)
        reward.putInt("reward_extra_key_reward_amount", 1)
        reward.putFloat("reward_extra_key_reward_propose", 1f)
        listener.onRewardArrived(true, 0, reward)
        listener.onAdClose()
    }

    companion object {
        /** The last ad loaded, so that a test can drive its listener. */
        var last: NGRewardVideoAd? = null

        /** Whether the mediation manager reports itself ready; only a test sets it. */
        var mediationReady = true
    }
}
