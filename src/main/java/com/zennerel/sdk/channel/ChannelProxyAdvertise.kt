/*
 * Splits ad handling into template and hooks. The two entry points keep or pass the parameters and
 * call the abstract channel hooks. The channel reports back through the onAdvertise methods, each
 * relaying unchanged to the shared game callback, which is read at call time, so results with no
 * callback installed are dropped.
 */
package com.zennerel.sdk.channel

import com.zennerel.sdk.models.param.advertise.AdvertiseInitParams
import com.zennerel.sdk.models.param.advertise.AdvertiseShowParams
import com.zennerel.sdk.models.type.advertise.MergeAdvertiseUploadEvent

/**
 * The game creates the channel's subclass, inits it, then shows ads; each result reaches the
 * game's callback with the ad's request id.
 */
abstract class ChannelProxyAdvertise : ChannelProxyBase() {
    /**
     * This field is lateinit, so reading it before the first initAdvertise throws.
     */
    lateinit var mAdvertiseInitParams: AdvertiseInitParams

    fun initAdvertise(params: AdvertiseInitParams) {
        // Stored before the hook runs, because the hook takes no argument and must read the params
        // from this field.
        mAdvertiseInitParams = params
        onChannelInitAdvertise()
    }

    fun showAdvertise(params: AdvertiseShowParams) {
        onChannelShowAdvertise(params)
    }

    abstract fun onChannelInitAdvertise()

    abstract fun onChannelShowAdvertise(showParams: AdvertiseShowParams)

    fun onAdvertiseInit() {
        mCallback?.onAdvertiseInit()
    }

    fun onAdvertiseLoadSuccess(requestId: String, msg: String) {
        mCallback?.onAdvertiseLoadSuccess(requestId, msg)
    }

    /**
     * Only relays, like its neighbours; AdvertiseTest expects the Load event right after a load
     * success.
     */
    fun uploadAdvertiseEvent(requestId: String, msg: String, event: MergeAdvertiseUploadEvent) {
        mCallback?.onAdvertiseUploadEvent(requestId, msg, event)
    }

    fun onAdvertiseShowSuccess(requestId: String, msg: String) {
        mCallback?.onAdvertiseShowSuccess(requestId, msg)
    }

    fun onAdvertiseClick(requestId: String, msg: String) {
        mCallback?.onAdvertiseClick(requestId, msg)
    }

    fun onAdvertiseClose(requestId: String) {
        mCallback?.onAdvertiseClose(requestId)
    }

    fun onAdvertiseShowEnd(requestId: String, msg: String) {
        mCallback?.onAdvertiseShowEnd(requestId, msg)
    }

    fun onAdvertiseShowError(requestId: String, msg: String) {
        mCallback?.onAdvertiseShowError(requestId, msg)
    }

    fun onAdvertiseReward(requestId: String, msg: String) {
        mCallback?.onAdvertiseReward(requestId, msg)
    }

    fun onAdvertiseError(requestId: String, msg: String) {
        mCallback?.onAdvertiseError(requestId, msg)
    }
}
