/*
 * Holds the state shared by every channel class in its companion, so all subclasses see one
 * activity, one callback and one pending order, while initParamsJson belongs to each instance. A
 * channel calls the onChannel methods when the vendor reports a result, and each forwards to the
 * callback only if one is set.
 */
package com.zennerel.sdk.channel

import android.app.Activity
import com.zennerel.sdk.interfaces.IMergeCallback
import com.zennerel.sdk.models.param.PayOrderParams
import com.zennerel.sdk.models.param.RoleInfoParams
import org.json.JSONObject

/**
 * Base of the channel classes: the shared state and the results handed to the game's callback.
 */
abstract class ChannelProxyBase {
    lateinit var initParamsJson: JSONObject

    open fun init(initData: String) {
        // Throws JSONException on text that is not a JSON object, leaving initParamsJson as it
        // was.
        initParamsJson = JSONObject(initData)
    }

    fun onChannelInit() {
        mCallback?.onInit()
    }

    fun onChannelLogin(loginData: JSONObject) {
        mCallback?.onLogin(loginData)
    }

    fun onChannelLogout() {
        mCallback?.onLogout()
    }

    fun onChannelExitGame() {
        mCallback?.onExitGame()
    }

    fun onChannelSubmitRoleInfo(params: RoleInfoParams) {
        mCallback?.onSubmitRoleInfo(params)
    }

    fun onChannelPay(orderId: String, params: PayOrderParams?) {
        mCallback?.onPay(orderId, params)
    }

    fun onChannelError(code: Int, msg: String) {
        mCallback?.onError(code, msg)
    }

    companion object {
        /** The activity the game last handed to the lifecycle. */
        lateinit var mActivity: Activity

        /** The game's callback. */
        var mCallback: IMergeCallback? = null

        /** The order being paid: set by ChannelProxyPay, read when the channel reports the pay. */
        var mPayOrderParams: PayOrderParams? = null
    }
}
