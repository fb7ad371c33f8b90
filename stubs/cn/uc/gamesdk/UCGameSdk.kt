// Stand-in for the channel game SDK (sign-in and billing, which can't be had here). It keeps the
// registered receivers and delivers each event to their methods marked @Subscribe(event = n).
// Pay answers unpaid unless a test has set [paid].
package cn.uc.gamesdk

import android.app.Activity
import cn.gundam.sdk.shell.even.SDKEventReceiver
import cn.gundam.sdk.shell.even.Subscribe
import cn.gundam.sdk.shell.open.OrderInfo
import cn.gundam.sdk.shell.open.ParamInfo
import cn.gundam.sdk.shell.param.SDKParams
import java.util.UUID

class UCGameSdk private constructor() {
    private val receivers = LinkedHashSet<SDKEventReceiver>()
    private var inited = false

    /** The logged-in user's sid, null when nobody is logged in. */
    var sid: String? = null
        private set

    /** The last role data and pay parameters handed in. */
    var roleData: SDKParams? = null
        private set
    var payParams: SDKParams? = null
        private set

    /** Only a test sets this: a pay then reports the order as paid (event 7) before closing. */
    var paid = false

    fun registerSDKEventReceiver(receiver: SDKEventReceiver?) {
        receiver?.let { receivers.add(it) }
    }

    fun unregisterSDKEventReceiver(receiver: SDKEventReceiver?) {
        receivers.remove(receiver)
    }

    fun initSdk(activity: Activity, params: SDKParams) {
        val gameId = (params["gameParams"] as? ParamInfo)?.gameId ?: 0
        inited = gameId > 0
        if (inited) post(1) else post(2, "gameId 无效")
    }

    fun login(activity: Activity, params: SDKParams) {
        if (!inited) return post(5, "SDK 未初始化")
        sid = UUID.randomUUID().toString()
        post(4, sid)
    }

    fun logout(activity: Activity, params: SDKParams?) {
        if (sid == null) return post(14)
        sid = null
        post(13)
    }

    fun submitRoleData(activity: Activity, params: SDKParams) {
        roleData = params
    }

    /** The game is closing: the SDK is shut down until the next init. */
    fun exit(activity: Activity, params: SDKParams) {
        inited = false
        sid = null
        post(15)
    }

    fun pay(activity: Activity, params: SDKParams) {
        payParams = params
        val order = OrderInfo(UUID.randomUUID().toString(), params["amount"].toString())
        if (paid) post(7, order)
        post(8, order)
    }

    /** Delivers [event] to every registered receiver; a test may post any event itself. */
    fun post(event: Int, arg: Any? = null) {
        for (receiver in receivers.toList()) {
            for (method in receiver.javaClass.declaredMethods) {
                if (method.getAnnotation(Subscribe::class.java)?.event != event) continue
                method.isAccessible = true
                if (method.parameterCount == 0) method.invoke(receiver) else method.invoke(receiver, arg)
            }
        }
    }

    companion object {
        private val sdk = UCGameSdk()

        fun defaultSdk(): UCGameSdk = sdk
    }
}
