/*
 * Drives UcAdvertise through init and show and reads results from the list GameTestBase records,
 * where argument 0 is the request id and argument 1 the message. NGAdSdk keeps the last config and
 * NGRewardVideoAd the last loaded ad in static fields, so a test can inspect them or fire listener
 * methods by hand.
 */
package com.zennerel

import android.os.Bundle
import cn.sirius.nga.NGAdSdk
import cn.sirius.nga.ad.NGRewardVideoAd
import com.zennerel.channel.models.RewardBundleParser
import com.zennerel.channel.uc.UcAdvertise
import com.zennerel.sdk.models.param.advertise.AdvertiseInitParams
import com.zennerel.sdk.models.param.advertise.AdvertiseParams
import com.zennerel.sdk.models.param.advertise.AdvertiseShowParams
import com.zennerel.sdk.models.type.advertise.MergeAdvertiseUploadEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdvertiseTest : GameTestBase() {
    private val advertise = UcAdvertise()

    private fun show(requestId: String, sourceId: String) =
        advertise.showAdvertise(AdvertiseShowParams(listOf(AdvertiseParams(requestId, sourceId))))

    @Test
    fun initHandsAppIdAndTestModeToAdSdk() {
        // The manifest's test-mode flag is expected to become the ad config's debug flag.
        metaData().putBoolean("zennerel_test_mode", true)
        advertise.initAdvertise(AdvertiseInitParams("""{"5":{"mediaParameterList":"{\"mediaAppID\":\"app1\"}"}}"""))
        assertEquals("app1" to true, NGAdSdk.config!!.appId to NGAdSdk.config!!.debug)
        assertEquals(listOf("onAdvertiseInit"), names())
        events.clear()
        // This is the same shape without mediaAppID, and the test expects no callback at all,
        // neither init nor error.
        advertise.initAdvertise(AdvertiseInitParams("""{"5":{"mediaParameterList":"{}"}}"""))
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun rewardedVideoReportsEachStepWithItsRequestId() {
        show("r1", "code1")
        assertEquals(
            listOf(
                "onAdvertiseLoadSuccess", "onAdvertiseUploadEvent", "onAdvertiseShowSuccess",
                "onAdvertiseShowEnd", "onAdvertiseReward", "onAdvertiseClose"
            ),
            names()
        )
        assertTrue(events.all { it.second[0] == "r1" })
        assertEquals(MergeAdvertiseUploadEvent.Load, events[1].second[2])
        // The reward message is built from the reward bundle: name from the code id, amount 1,
        // proposed percentage 1.0.
        val reward = events[4].second[1] as String
        assertTrue(reward, listOf("奖励名称：code1", "奖励数量：1", "建议奖励百分比：1.0").all { it in reward })
        assertEquals("code1" to 1, NGRewardVideoAd.last!!.placement.let { it.codeId to it.orientation })

        // After the qualifier changes, a new activity goes to the lifecycle, and the next load is
        // expected to use orientation 2 where portrait gave 1.
        RuntimeEnvironment.setQualifiers("+land")
        lifeCycle.onProxyCreate(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        show("r2", "code2")
        assertEquals(2, NGRewardVideoAd.last!!.placement.orientation)
    }

    @Test
    fun failuresReachTheirCallbacksWithTheRequestId() {
        show("r1", "")
        assertEquals(listOf("onAdvertiseError" to "r1"), events.map { it.first to it.second[0] })
        show("r2", "code2")
        events.clear()
        // The listener is fired by hand after the clear, so only these four events are checked,
        // each still tagged r2.
        val listener = NGRewardVideoAd.last!!.listener!!
        val refused = Bundle()
        refused.putInt("reward_extra_key_error_code", 7)
        refused.putString("reward_extra_key_error_msg", "refused")
        listener.onRewardArrived(false, 0, refused)
        listener.onAdVideoBarClick()
        listener.onSkippedVideo()
        listener.onVideoError()
        assertEquals(
            listOf(
                "onAdvertiseError" to "发送奖励失败 , Code 7  , Message : refused",
                "onAdvertiseClick" to "广告点击",
                "onAdvertiseClick" to "广告点击跳过",
                "onAdvertiseShowError" to "广告展示时异常"
            ),
            events.map { it.first to it.second[1] }
        )
        assertTrue(events.all { it.second[0] == "r2" })
        events.clear()
        // With mediation not ready, the load still reports, but showing ends in
        // onAdvertiseShowError. The finally restores the shared flag even if show throws, so later
        // tests see it ready.
        NGRewardVideoAd.mediationReady = false
        try {
            show("r3", "code3")
        } finally {
            NGRewardVideoAd.mediationReady = true
        }
        assertEquals(
            listOf("onAdvertiseLoadSuccess", "onAdvertiseUploadEvent", "onAdvertiseShowError"),
            names()
        )
        assertEquals("广告未就绪", events[2].second[1])
    }

    @Test
    fun rewardBundleParserDefaultsMissingKeys() {
        // An empty bundle parses to zero, nulls and 0f rather than throwing.
        assertEquals(RewardBundleParser.RewardBundleModel(0, null, null, 0, 0f), RewardBundleParser.parse(Bundle()))
    }
}
