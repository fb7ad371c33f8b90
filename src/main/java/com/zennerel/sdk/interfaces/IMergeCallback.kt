/*
 * Lists every result the SDK reports to the game. The channel base classes relay to it one method
 * per result under matching names. Ad results carry the request id the game chose in
 * AdvertiseParams, so results of several shows can be told apart.
 */
package com.zennerel.sdk.interfaces

import com.zennerel.sdk.models.param.PayOrderParams
import com.zennerel.sdk.models.param.RoleInfoParams
import com.zennerel.sdk.models.type.advertise.MergeAdvertiseUploadEvent
import org.json.JSONObject

/**
 * The game's callback: every result of the SDK reaches the game through it. Set once by the game
 * on ChannelProxyBase.mCallback.
 */
interface IMergeCallback {
    fun onInit()

    fun onLogin(loginData: JSONObject)

    fun onLogout()

    fun onExitGame()

    fun onSubmitRoleInfo(params: RoleInfoParams)

    /**
     * params is nullable, so the game must allow for a pay result with no order attached.
     */
    fun onPay(orderId: String, params: PayOrderParams?)

    fun onError(code: Int, msg: String)

    fun onAdvertiseInit()

    fun onAdvertiseLoadSuccess(requestId: String, msg: String)

    fun onAdvertiseUploadEvent(requestId: String, msg: String, event: MergeAdvertiseUploadEvent)

    fun onAdvertiseShowSuccess(requestId: String, msg: String)

    fun onAdvertiseClick(requestId: String, msg: String)

    fun onAdvertiseClose(requestId: String)

    fun onAdvertiseShowEnd(requestId: String, msg: String)

    fun onAdvertiseShowError(requestId: String, msg: String)

    fun onAdvertiseReward(requestId: String, msg: String)

    fun onAdvertiseError(requestId: String, msg: String)
}
