/*
 * Covers PluginPay against UCGameSdk.defaultSdk(), whose payParams and paid flag the tests read or
 * set directly. It also covers PluginSwitchPay, PluginEmergency and PluginUpGrade, which route to
 * the class the manifest names for their type and otherwise fall back. GamePackagedPlugin is an
 * object, so the factory reuses its single instance and its call log outlives each test, which is
 * why tests clear it first.
 */
package com.zennerel

import android.app.Activity
import android.content.Intent
import cn.uc.gamesdk.UCGameSdk
import com.zennerel.sdk.interfaces.plugin.IEmergency
import com.zennerel.sdk.interfaces.plugin.ISwitchPay
import com.zennerel.sdk.interfaces.plugin.IUpGrade
import com.zennerel.sdk.models.param.PayOrderParams
import com.zennerel.sdk.plugins.PluginEmergency
import com.zennerel.sdk.plugins.PluginPay
import com.zennerel.sdk.plugins.PluginSwitchPay
import com.zennerel.sdk.plugins.PluginUpGrade
import com.zennerel.sdk.plugins.PluginUser
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** A plugin that a game's own packaging provides for the types this channel leaves out. */
object GamePackagedPlugin : ISwitchPay, IEmergency, IUpGrade {
    val calls = mutableListOf<String>()

    override fun init(initData: String) { calls += "init $initData" }
    override fun login() { calls += "login" }
    override fun logout() { calls += "logout" }
    override fun pay(params: PayOrderParams) { calls += "pay ${params.mergeOrderId}" }
    override fun exitGame(activity: Activity) { calls += "exitGame" }
    override fun showUpGrade() { calls += "showUpGrade" }
    /**
     * Always true, so a true checkGameUpGrade proves the facade consulted this plugin; the
     * fallback gives false.
     */
    override fun checkGameUpGrade(): Boolean = true
    override fun onProxyActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        calls += "result $requestCode"
    }
}

@RunWith(RobolectricTestRunner::class)
class PayAndFacadeTest : GameTestBase() {
    private val sdk = UCGameSdk.defaultSdk()
    private val order = PayOrderParams("m-1", extension("6.00"))

    private fun extensionMap(amount: String) = mapOf(
        "accountId" to "acc", "amount" to amount, "callbackInfo" to "cb",
        "notifyUrl" to "https://game.example/notify", "sign" to "sig", "signType" to "MD5"
    )

    private fun extension(amount: String) = JSONObject(extensionMap(amount)).toString()

    @Test
    fun payHandsOrderToVendorSdkAndReportsItWhenThePayScreenCloses() {
        PluginUser.init("""{"gameId":123}""")
        events.clear()
        PluginPay.pay(order)
        // The vendor SDK is expected to receive the six extension pairs plus cpOrderId, set to the
        // merge order id, as one map.
        assertEquals(extensionMap("6.00") + ("cpOrderId" to "m-1"), sdk.payParams)
        val (name, args) = events.single()
        // args[0] is the order id the callback reports; args[1] is the order passed to pay.
        assertEquals("onPay" to order, name to args[1])

        events.clear()
        val second = PayOrderParams("m-2", extension("12.00"))
        sdk.paid = true // the paid event only logs: the game still hears of the order once
        PluginPay.pay(second)
        sdk.paid = false
        assertEquals(listOf(second), events.map { it.second[1] })
        assertNotEquals(args[0], events.single().second[0])

        // An extension lacking the six keys throws JSONException before the vendor SDK is called,
        // since its last pay params still hold m-2.
        assertThrows(JSONException::class.java) { PluginPay.pay(PayOrderParams("m-3", "{}")) }
        assertEquals("m-2", sdk.payParams!!["cpOrderId"])
        // Gives an empty JSON object here, not the null default of ChannelProxyPay.
        assertEquals("{}", PluginPay.orderChannelExtension().toString())
    }

    @Test
    fun configuredFacadesHandEveryCallToThePlugin() {
        for (type in listOf(ISwitchPay.PLUGIN_TYPE, IEmergency.PLUGIN_TYPE, IUpGrade.PLUGIN_TYPE)) {
            // Points all three types at GamePackagedPlugin by class name; MetaDataController reads
            // the manifest on every call, so setting the keys after the activity exists still
            // takes effect.
            metaData().putString("zennerel_plugin_$type", GamePackagedPlugin::class.java.name)
        }
        GamePackagedPlugin.calls.clear()
        PluginSwitchPay.init("switch")
        PluginSwitchPay.pay(order)
        PluginSwitchPay.onProxyActivityResult(activity, 6, 0, null)
        PluginEmergency.init("emergency")
        PluginEmergency.login()
        PluginEmergency.logout()
        PluginEmergency.pay(order)
        PluginEmergency.exitGame(activity)
        PluginEmergency.onProxyActivityResult(activity, 8, 0, null)
        PluginUpGrade.init("upgrade")
        PluginUpGrade.showUpGrade()
        PluginUpGrade.onProxyActivityResult(activity, 4, 0, null)
        assertTrue(PluginUpGrade.checkGameUpGrade())
        assertEquals(
            listOf(
                "init switch", "pay m-1", "result 6", "init emergency", "login", "logout", "pay m-1",
                "exitGame", "result 8", "init upgrade", "showUpGrade", "result 4"
            ),
            GamePackagedPlugin.calls
        )
    }

    @Test
    fun unconfiguredFacadesFallBack() {
        // The three optional types have no key here, so nothing may reach GamePackagedPlugin, and
        // checkGameUpGrade falls back to false.
        GamePackagedPlugin.calls.clear()
        PluginSwitchPay.init("switch")
        PluginSwitchPay.pay(order)
        PluginEmergency.login()
        PluginEmergency.pay(order)
        PluginUpGrade.showUpGrade()
        assertFalse(PluginUpGrade.checkGameUpGrade())
        assertEquals(emptyList<String>(), GamePackagedPlugin.calls)

        PluginUser.init("""{"gameId":123}""")
        // Without the pay plugin key, the game hears nothing and a no-pay message is logged.
        metaData().remove("zennerel_plugin_2")
        events.clear()
        PluginPay.pay(order)
        assertEquals(emptyList<String>(), names())
        // The test expects that message twice for this single pay.
        assertEquals(2, ShadowLog.getLogs().count { it.msg == "代理插件没有支付功能" })
    }
}
