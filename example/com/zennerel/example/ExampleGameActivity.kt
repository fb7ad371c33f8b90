/*
 * Drives the SDK the way a game would, through two static slots of ChannelProxyBase. The lifecycle
 * call stores this activity in mActivity, which MetaDataController reads on every lookup and the
 * logout dialog uses. PrintingCallback becomes mCallback, the one sink that every channel class
 * reports through. The plugin calls then run one after another, and teardown reverses the setup:
 * lifecycle first, platform last.
 */
package com.zennerel.example

import android.app.Activity
import android.os.Bundle
import com.zennerel.channel.ChannelActivityLifeCycle
import com.zennerel.channel.uc.UcAdvertise
import com.zennerel.sdk.channel.ChannelProxyBase
import com.zennerel.sdk.interfaces.IMergeCallback
import com.zennerel.sdk.models.param.PayOrderParams
import com.zennerel.sdk.models.param.RoleInfoParams
import com.zennerel.sdk.models.param.advertise.AdvertiseInitParams
import com.zennerel.sdk.models.param.advertise.AdvertiseParams
import com.zennerel.sdk.models.param.advertise.AdvertiseShowParams
import com.zennerel.sdk.models.type.advertise.MergeAdvertiseUploadEvent
import com.zennerel.sdk.plugins.PluginPay
import com.zennerel.sdk.plugins.PluginUser
import org.json.JSONObject

/**
 * An example game: it forwards its activity to the channel, prints every result it is handed, and
 * runs init, login, role, pay, a rewarded video, logout and exit.
 */
class ExampleGameActivity : Activity() {
    private val lifeCycle = ChannelActivityLifeCycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes before any plugin call because mActivity is lateinit, so a manifest lookup made
        // before it is set throws.
        lifeCycle.onProxyCreate(this)
        // This is a single static slot, so it replaces any earlier callback; while the slot is
        // null, the channel relays drop results.
        ChannelProxyBase.mCallback = PrintingCallback

        PluginUser.init("""{"gameId": 123456}""")
        PluginUser.login()
        // Arguments in order: role id, role name, level, creation time, server id, server name.
        PluginUser.submitRoleInfo(RoleInfoParams("role-1", "Hero", 10, 1765843200L, "s-1", "Server 1"))
        // PayAndFacadeTest expects these six pairs to reach the vendor SDK with cpOrderId set to
        // the merge order id, and an extension lacking them to throw JSONException out of pay.
        val usExtension = JSONObject()
            .put("accountId", "account-1").put("amount", "6.00").put("callbackInfo", "gem-60")
            .put("notifyUrl", "https://game.example/pay/notify").put("sign", "signature").put("signType", "MD5")
        PluginPay.pay(PayOrderParams("order-1001", usExtension.toString()))

        val advertise = UcAdvertise()
        // Keyed by advertise type; under "5" the mediaParameterList value is itself an escaped
        // JSON string, and AdvertiseTest expects its mediaAppID to become the ad SDK's app id.
        advertise.initAdvertise(AdvertiseInitParams("""{"5":{"mediaParameterList":"{\"mediaAppID\":\"app-1\"}"}}"""))
        // The request id comes back with every ad result, so the printed lines of this show can be
        // matched to it.
        advertise.showAdvertise(AdvertiseShowParams(listOf(AdvertiseParams("request-1", "reward-video-1"))))

        PluginUser.logout()
        PluginUser.exitGame(this)
    }

    override fun onDestroy() {
        lifeCycle.onProxyDestroy(this)
        super.onDestroy()
    }

    /**
     * As a Kotlin object it is one instance for the whole process, and it only formats, so printed
     * lines follow the order in which results arrive.
     */
    object PrintingCallback : IMergeCallback {
        private fun show(result: String) = println("GAME <- $result")

        override fun onInit() = show("init")
        override fun onLogin(loginData: JSONObject) = show("login $loginData")
        override fun onLogout() = show("logout")
        override fun onExitGame() = show("exit")
        override fun onSubmitRoleInfo(params: RoleInfoParams) = show("role $params")
        override fun onPay(orderId: String, params: PayOrderParams?) = show("pay $orderId $params")
        override fun onError(code: Int, msg: String) = show("error $code $msg")
        override fun onAdvertiseInit() = show("ad init")
        override fun onAdvertiseLoadSuccess(requestId: String, msg: String) = show("ad load $requestId $msg")
        override fun onAdvertiseUploadEvent(requestId: String, msg: String, event: MergeAdvertiseUploadEvent) =
            show("ad event $requestId $event $msg")
        override fun onAdvertiseShowSuccess(requestId: String, msg: String) = show("ad show $requestId $msg")
        override fun onAdvertiseClick(requestId: String, msg: String) = show("ad click $requestId $msg")
        override fun onAdvertiseClose(requestId: String) = show("ad close $requestId")
        override fun onAdvertiseShowEnd(requestId: String, msg: String) = show("ad end $requestId $msg")
        override fun onAdvertiseShowError(requestId: String, msg: String) = show("ad show error $requestId $msg")
        override fun onAdvertiseReward(requestId: String, msg: String) = show("ad reward $requestId $msg")
        override fun onAdvertiseError(requestId: String, msg: String) = show("ad error $requestId $msg")
    }
}
