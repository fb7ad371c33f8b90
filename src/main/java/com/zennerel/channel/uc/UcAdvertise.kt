/*
 * Bridges the merge SDK's advertising proxy to the NGA reward-video SDK. Initialization pulls an
 * app id out of the JSON init parameters, configures NGAdSdk with device-access restrictions,
 * reports readiness on success and then starts the SDK on the UI thread. Showing loads a reward
 * video for the first configured placement, translates every SDK callback into a base-class report
 * keyed by that request's requestId, and shows the ad only after it is cached and its mediation
 * manager is ready.
 */
package com.zennerel.channel.uc

import android.os.Bundle
import cn.sirius.nga.NGAdSdk
import cn.sirius.nga.ad.NGAdBase
import cn.sirius.nga.ad.NGRewardVideoAd
import cn.sirius.nga.config.AdPlacement
import cn.sirius.nga.config.NGAdConfig
import cn.sirius.nga.config.NGCustomController
import com.zennerel.channel.models.RewardBundleParser
import com.zennerel.sdk.channel.ChannelProxyAdvertise
import com.zennerel.sdk.controllers.MetaDataController
import com.zennerel.sdk.models.param.advertise.AdvertiseParams
import com.zennerel.sdk.models.param.advertise.AdvertiseShowParams
import com.zennerel.sdk.models.type.advertise.MergeAdvertiseUploadEvent
import com.zennerel.sdk.utils.MergeLogger
import com.plugin.base.utils.ScreenUtils
import com.plugin.mobile.controllers.MobileController
import org.json.JSONObject

class UcAdvertise : ChannelProxyAdvertise() {

    /**
     * Must complete before onChannelShowAdvertise can work; if no app id is found nothing is
     * initialized and onAdvertiseInit is never reported.
     */
    override fun onChannelInitAdvertise() {
        MergeLogger.debug("九游 --> onChannelInitAdvertise , $mAdvertiseInitParams")
        val initParams = mAdvertiseInitParams.initParams
        // Ⅰ : 此方法需要配置类型 -> 5
        var appId = ""
        // initParams must be a JSON object string; the constructor throws JSONException otherwise,
        // and so does getJSONObject below if the "5" entry is not an object.
        val jObject = JSONObject(initParams)
        val keyItor = jObject.keys()
        // JSON object keys are unique, so at most one entry matches and all other keys are
        // ignored.
        while (keyItor.hasNext()) {
            val next = keyItor.next()
            if (next == "5") {
                val mediaConfig = jObject.getJSONObject(next)
                // mediaParameterList is itself a JSON string nested inside the entry and must be
                // parsed again; optString gives "" when mediaAppID is absent.
                val mediaParameters = JSONObject(mediaConfig.getString("mediaParameterList"))
                appId = mediaParameters.optString("mediaAppID")
            }
        }
        // Covers both a missing "5" entry and a missing or empty mediaAppID.
        if (appId.isEmpty()) {
            MergeLogger.error("九游 --> 初始化失败 , 媒体参数配置为空")
            return
        }

        val builder = NGAdConfig.Builder()
        builder.setAppId(appId)
        builder.setDebug(MetaDataController.isRunningTestMode())
        // Every isCanUse* override returns false, and the identifier getters hand the SDK values
        // loaded by MobileController instead.
        builder.setCustomController(object : NGCustomController() {
            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun getAndroidId(): String? {
                return MobileController.loadAndroidId()
            }

            override fun isCanUseWifiState(): Boolean {
                return false
            }

            override fun isCanUseWriteExternal(): Boolean {
                return false
            }

            override fun isCanUseLocation(): Boolean {
                return false
            }

            override fun getDevOaid(): String? {
                return MobileController.loadOaId()
            }

            override fun getDevImei(): String? {
                return MobileController.loadImei()
            }

            override fun isCanUseAndroidId(): Boolean {
                return false
            }

        })
        builder.setSupportMultiProcess(false)
        val config = builder.build()
        // Both callbacks arrive asynchronously; only success leads to onAdvertiseInit and start,
        // while fail only logs.
        NGAdSdk.init(mActivity, config, object : NGAdSdk.Callback {
            override fun success() {
                MergeLogger.debug("九游 广告初始化成功")
                // Readiness is reported before start is attempted, so a later start failure is
                // logged but does not undo the init report.
                onAdvertiseInit()
                // start is posted to the UI thread and wrapped in try/catch so an exception from
                // it is logged instead of propagating out of the callback.
                mActivity.runOnUiThread {
                    try {
                        NGAdSdk.start(object : NGAdSdk.Callback {
                            override fun success() {
                                MergeLogger.debug("九游 广告启动成功")
                            }

                            override fun fail(code: Int, msg: String) {
                                MergeLogger.error("九游 --> 启动失败 , Code : $code , Message : $msg")
                            }
                        })
                    } catch (e: Exception) {
                        MergeLogger.error("九游 --> $e")
                    }
                }
            }

            override fun fail(code: Int, msg: String) {
                MergeLogger.error("九游 --> 初始化失败 , Code : $code , Message : $msg")
            }
        })
    }

    /**
     * Loads a reward video and wires each SDK event to the matching base report, always passing
     * model.requestId so reports reach the right request.
     */
    override fun onChannelShowAdvertise(showParams: AdvertiseShowParams) {
        MergeLogger.debug("九游 --> onChannelShowAdvertise ,$showParams")
        // Only the first configList entry is used; an empty list makes this index throw
        // IndexOutOfBoundsException.
        val model: AdvertiseParams = showParams.configList[0]

        // model.sourceId , 广告编号
        val adNative = NGAdSdk.getAdManager().createAdNative(mActivity)
        // 1 : 竖屏 , 2 : 横屏
        val orientation =
            if (ScreenUtils.isScreenPortrait(mActivity)) 1 else 2
        // Orientation is read at request time: a portrait activity requests 1, a landscape one 2.
        val adPlacement = AdPlacement.Builder()
            .setCodeId(model.sourceId)
            .setOrientation(orientation)
            .build()
        adNative.loadRewardVideoAd(adPlacement, object : NGAdBase.RewardVideoAdListener {

            // Load failures go through onAdvertiseError, the same path used below for an invalid
            // reward.
            override fun onError(code: Int, msg: String) {
                MergeLogger.debug("九游 --> Advertise onError , code : ${code} , Message : $msg")
                onAdvertiseError(model.requestId, "广告失败 , Code : $code , Message :  $msg")
            }

            override fun onRewardVideoAdLoad(ngRewardVideoAd: NGRewardVideoAd) {
                MergeLogger.debug("九游 --> Advertise 广告加载成功")
                onAdvertiseLoadSuccess(model.requestId, "广告加载成功")
            }

            // Caching is uploaded as a Load event, then the interaction listener is attached
            // before showRewardVideoAd so no show callback is missed.
            override fun onRewardVideoCached(ngRewardVideoAd: NGRewardVideoAd) {
                MergeLogger.debug("九游 --> Advertise 广告缓存成功 , $ngRewardVideoAd")
                uploadAdvertiseEvent(model.requestId, "广告缓存成功" , MergeAdvertiseUploadEvent.Load)
                ngRewardVideoAd.setRewardAdInteractionListener(object :
                    NGRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        MergeLogger.debug("九游 --> Advertise onAdShow")
                        onAdvertiseShowSuccess(model.requestId, "广告展示")
                    }

                    override fun onAdVideoBarClick() {
                        MergeLogger.debug("九游 --> Advertise onAdVideoBarClick")
                        onAdvertiseClick(model.requestId, "广告点击")
                    }

                    override fun onAdClose() {
                        MergeLogger.debug("九游 --> Advertise onAdClose")
                        onAdvertiseClose(model.requestId)
                    }

                    override fun onVideoComplete() {
                        MergeLogger.debug("九游 --> Advertise onVideoComplete")
                        onAdvertiseShowEnd(model.requestId, "广告展示-完成")
                    }

                    override fun onVideoError() {
                        MergeLogger.debug("九游 --> Advertise onVideoError")
                        onAdvertiseShowError(model.requestId, "广告展示时异常")
                    }

                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle
                    ) {
                        MergeLogger.debug("九游 --> isRewardValid : $isRewardValid , rewardType : $rewardType , extraInfo : $extraInfo")
                        // The Bundle is parsed for both branches: the valid branch uses the reward
                        // fields, the invalid one the server error fields.
                        val bundleModel = RewardBundleParser.parse(extraInfo)
                        if (isRewardValid) {
                            // trimIndent strips the shared indentation and the blank first and
                            // last lines, leaving five lines such as "奖励数量：10" for a reward amount
                            // of 10.
                            onAdvertiseReward(
                                model.requestId,
                                """     
                                奖励是否有效：true
                                奖励类型：$rewardType
                                奖励名称：${bundleModel.rewardName}
                                奖励数量：${bundleModel.rewardAmount}
                                建议奖励百分比：${bundleModel.rewardPropose}
                                """.trimIndent()
                            )
                        } else {
                            // When the keys are missing the message reads Code 0 and Message null,
                            // because the parser falls back to defaults.
                            onAdvertiseError(
                                model.requestId, "发送奖励失败 , Code " +
                                        "${bundleModel.serverErrorCode}  , Message : ${bundleModel.serverErrorMsg}"
                            )
                        }
                    }

                    // A skip is reported through onAdvertiseClick with its own message, so the
                    // base sees it as a click event.
                    override fun onSkippedVideo() {
                        MergeLogger.debug("九游 --> Advertise onSkippedVideo")
                        onAdvertiseClick(model.requestId, "广告点击跳过")
                    }
                })
                // If there is no mediation manager or it is not ready, the ad is not shown and a
                // show error is reported.
                if (ngRewardVideoAd.getMediationManager() != null && ngRewardVideoAd.getMediationManager()
                        .isReady
                ) {
                    MergeLogger.debug("九游 --> Advertise 广告调用展示")
                    ngRewardVideoAd.showRewardVideoAd(mActivity)
                } else {
                    onAdvertiseShowError(model.requestId, "广告未就绪")
                }
            }
        })
    }

}
