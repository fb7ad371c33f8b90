/*
 * Each test inits with a gameId, drives one user flow and compares the calls that reached the
 * game, by name or by name and arguments. UCGameSdk.defaultSdk() exposes the sid and role data,
 * and its post method injects a numbered vendor event. Removing zennerel_plugin_1 makes the user
 * facade fall back to the SDK's own confirm dialogs.
 */
package com.zennerel

import android.content.DialogInterface
import android.os.Looper
import cn.uc.gamesdk.UCGameSdk
import com.zennerel.channel.uc.UcUser
import com.zennerel.sdk.models.param.RoleInfoParams
import com.zennerel.sdk.plugins.PluginUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UserTest : GameTestBase() {
    private val sdk = UCGameSdk.defaultSdk()

    private fun init() {
        PluginUser.init("""{"gameId":123}""")
    }

    private fun clickLatestDialog(button: Int) {
        // Button clicks are delivered through the main looper's handler, so it is idled before
        // callbacks are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initReachesInitCallbackAndBadGameIdReachesError() {
        init()
        assertEquals(listOf("onInit" to emptyList<Any?>()), events)
        events.clear()
        // The receiver is registered now: had the vendor init run, it would report a second error.
        PluginUser.init("{}")
        // A missing gameId gives onError with code 404101 and no onInit.
        assertEquals(listOf("onError" to listOf(404101, "游戏配置参数有问题")), events)
    }

    @Test
    fun loginReachesLoginCallbackWithSidAndRefusedLoginReachesError() {
        init()
        PluginUser.login()
        val loginData = events.last().second[0] as JSONObject
        // Login data wraps the vendor sid as data.sid; the comparison is on strings because
        // JSONObject does not compare by content.
        assertEquals(JSONObject().put("data", JSONObject().put("sid", sdk.sid)).toString(), loginData.toString())
        PluginUser.exitGame(activity) // the vendor SDK is shut down until the next init
        events.clear()
        PluginUser.login()
        assertEquals(listOf(404103), events.map { it.second[0] })
    }

    @Test
    fun logoutReachesCallbackAndWithoutUserPluginTheDialogConfirmsIt() {
        init()
        PluginUser.login()
        events.clear()
        PluginUser.logout()
        assertEquals(listOf("onLogout"), names())
        events.clear()
        metaData().remove("zennerel_plugin_1")
        // Without the user plugin, logout shows a dialog and reports nothing until its positive
        // button is pressed.
        PluginUser.logout()
        assertEquals(emptyList<String>(), names())
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("onLogout"), names())
    }

    @Test
    fun exitReachesCallbackAndWithoutUserPluginTheDialogConfirmsOrCancels() {
        init()
        events.clear()
        PluginUser.exitGame(activity)
        assertEquals(listOf("onExitGame"), names())
        events.clear()
        metaData().remove("zennerel_plugin_1")
        PluginUser.exitGame(activity)
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(emptyList<String>(), names())
        PluginUser.exitGame(activity)
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("onExitGame"), names())
    }

    @Test
    fun roleInfoReachesVendorSdkAndCallbackWhileRealNameIsUnsupported() {
        init()
        events.clear()
        val role = RoleInfoParams("r-1", "Hero", 12, 1700000000L, "s-3", "Server 3")
        PluginUser.submitRoleInfo(role)
        val expected = mapOf(
            "roleId" to "r-1", "roleName" to "Hero", "roleLevel" to 12L,
            "roleCTime" to 1700000000L, "zoneId" to "s-3", "zoneName" to "Server 3"
        )
        // The level arrives as a Long, and the keys are renamed for the vendor map, for example
        // roleCTime and zoneId.
        assertEquals(expected, sdk.roleData)
        assertEquals(listOf("onSubmitRoleInfo" to listOf(role)), events)
        events.clear()
        PluginUser.realName(JSONObject())
        // realName only logs and sends no callback.
        assertTrue(logged("代理插件不支持实名制认证功能"))
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun accountSwitchFromVendorScreenKeepsSidAndLogsOut() {
        init()
        events.clear()
        // The posted event carries a new sid, which UcUser keeps in switchSid, and the game is
        // told to log out.
        sdk.post(23, "sid-switched")
        assertEquals("sid-switched", UcUser.switchSid)
        assertEquals(listOf("onLogout"), names())
    }

    @Test
    fun destroyUnregistersTheReceiver() {
        init()
        events.clear()
        lifeCycle.onProxyDestroy(activity)
        // After destroy, posting a vendor event reaches no callback.
        sdk.post(15)
        assertEquals(emptyList<String>(), names())
    }
}
