/*
 * Adapts the UCGameSdk channel SDK to the ChannelProxyUser contract. Each overridden operation
 * logs, then calls UCGameSdk.defaultSdk() with mActivity. Results come back later through a single
 * SDKEventReceiver, whose subscribed methods call the inherited onChannel* callbacks.
 * initChannelSdk must run first: it checks the game id, fills the shared mSdkParams and registers
 * the receiver before calling initSdk. login and exitGame then reuse that same mSdkParams, and an
 * account switch is stored in switchSid before a logout is reported.
 */
package com.zennerel.channel.uc

import android.app.Activity

import cn.gundam.sdk.shell.even.SDKEventReceiver
import cn.gundam.sdk.shell.even.Subscribe
import cn.gundam.sdk.shell.open.OrderInfo
import cn.gundam.sdk.shell.open.ParamInfo
import cn.gundam.sdk.shell.open.UCOrientation
import cn.gundam.sdk.shell.param.SDKParams
import cn.uc.gamesdk.UCGameSdk

import com.zennerel.sdk.channel.ChannelProxyUser
import com.zennerel.sdk.models.param.RoleInfoParams
import com.zennerel.sdk.utils.MergeLogger
import com.plugin.base.utils.ScreenUtils

import org.json.JSONObject

object UcUser : ChannelProxyUser() {
    /**
     * One params object is shared by init, login and exit, so the gameParams entry stored during
     * initChannelSdk also goes with later login and exit calls.
     */
    private val mSdkParams: SDKParams by lazy { SDKParams() }
    /**
     * Built on the first registerReceiver call and kept afterwards, even after unRegisterReceiver,
     * so registering again reuses the same instance.
     */
    private var receiver: SDKEventReceiver? = null

    @JvmField
    var switchSid: String? = null

    /**
     * These three flags return true unconditionally, reporting that exit, logout and role
     * submission are handled by this class.
     */
    override fun supportExitGame(): Boolean {
        return true
    }

    override fun supportLogout(): Boolean {
        return true
    }

    override fun supportSubmitRoleInfo(): Boolean {
        return true
    }

    override fun initChannelSdk(initParamsJson: JSONObject) {
        MergeLogger.debug("九游 --> InitChannelSdk , $initParamsJson")

        // optInt falls back to 0 when the key is missing or not numeric, so both cases take the
        // error branch. For example, {} gives 0 and reports 404101 without registering the
        // receiver or starting the SDK.
        val gameId = initParamsJson.optInt("gameId", 0)
        if (gameId <= 0) {
            onChannelError(404101, "游戏配置参数有问题")
            return
        }
        val gameParams = ParamInfo()
        gameParams.gameId = gameId
        //设置屏幕方向
        if (ScreenUtils.isScreenLandscape(mActivity)) gameParams.orientation = UCOrientation.LANDSCAPE
        else gameParams.orientation = UCOrientation.PORTRAIT
        gameParams.enablePayHistory = true
        gameParams.enableUserChange = true

        //注册全局监听事件
        registerReceiver(mActivity)

        //则调用SDK参数对象的打包方法
        mSdkParams.put("gameParams", gameParams)
        mSdkParams.put("game_had_request_permission", false)

        //调用初始化方法
        UCGameSdk.defaultSdk().initSdk(mActivity, mSdkParams)
    }

    override fun login() {
        MergeLogger.debug("九游 --> login")
        UCGameSdk.defaultSdk().login(mActivity, mSdkParams)
    }

    override fun logout() {
        MergeLogger.debug("九游 --> logout")
        // Unlike login and exit, logout passes null instead of the shared params.
        UCGameSdk.defaultSdk().logout(mActivity, null)
    }

    override fun submitRoleInfo(params: RoleInfoParams) {
        MergeLogger.debug("九游 --> submitRoleInfo , $params")
        val extendParam = SDKParams()
        extendParam.put("roleId", params.roleId)
        extendParam.put("roleName", params.roleName)
        // The role level is sent to the SDK as a Long.
        extendParam.put("roleLevel", params.roleLevel.toLong())
        extendParam.put("roleCTime", params.roleCreateTime)
        extendParam.put("zoneId", params.serverId)
        extendParam.put("zoneName", params.serverName)
        MergeLogger.debug("九游 --> SubmitExtendData , SdkParams : $extendParam")
        UCGameSdk.defaultSdk().submitRoleData(mActivity, extendParam)
        // The base callback fires as soon as the submit call returns, without waiting for any
        // confirmation from the SDK.
        onChannelSubmitRoleInfo(params)
    }

    override fun exitGame(activity: Activity) {
        MergeLogger.debug("九游 --> exitGame")
        // Uses the activity passed in here rather than mActivity.
        UCGameSdk.defaultSdk().exit(activity, mSdkParams)
    }


    private fun registerReceiver(activity: Activity) {
        MergeLogger.debug("九游 --> Register Receiver , $activity")
        // Only the first call builds the receiver; later calls skip straight to registration.
        if (receiver == null) {
            receiver = object : SDKEventReceiver() {
                // Each @Subscribe method is matched by its event number, and each handler
                // translates the event into an inherited onChannel* call. Init failure reuses
                // error code 404101, the same code reported for a bad gameId.
                @Subscribe(event = 1)
                fun onInitSuccess() {
                    MergeLogger.debug("九游 --> onInitSuccess")
                    onChannelInit()
                }

                @Subscribe(event = 2)
                fun onInitFailed(desc: String) {
                    MergeLogger.debug("九游 --> onInitFailed , $desc")
                    onChannelError(404101, desc)
                }

                @Subscribe(event = 4)
                fun onLoginSuccess(token: String) {
                    MergeLogger.debug("九游 --> onLoginSuccess , Token : $token")
                    // For token "abc" the result is {"data":{"sid":"abc"}}. Inside apply,
                    // loginData is the captured outer object and put targets the new one.
                    val loginData = JSONObject()
                    JSONObject().apply {
                        loginData.put("sid", token)
                        put("data", loginData)
                    }.let {
                        onChannelLogin(it)
                    }
                }

                @Subscribe(event = 7)
                fun onCreateOrderSuccess(orderInfo: OrderInfo?) {
                    // Only logs the order fields and makes no base callback. A null orderInfo is
                    // ignored.
                    orderInfo?.let {
                        val orderInfoText = String.format("'orderId':'%s'", it.orderId) +
                                String.format("'orderAmount':'%s'", it.orderAmount) +
                                String.format("'payWay':'%s'", it.payWay) +
                                String.format("'payWayName':'%s'", it.payWayName)
                        MergeLogger.debug("九游 --> 此处为订单⽣成回调，客户端⽀付成功回调，订单是否成功以服务端回调为准: callback orderInfo = $orderInfoText")
                    }
                }

                @Subscribe(event = 8)
                fun onPayUserExit(orderInfo: OrderInfo?) {
                    MergeLogger.debug("九游 --> onPayUserExit , OrderInfo : $orderInfo")
                    orderInfo?.let {
                        val orderInfoText = String.format("'orderId':'%s'", it.orderId) +
                                String.format("'orderAmount':'%s'", it.orderAmount) +
                                String.format("'payWay':'%s'", it.payWay) +
                                String.format("'payWayName':'%s'", it.payWayName)
                        MergeLogger.debug("九游 --> ⽀付界⾯关闭: callback orderInfo = $orderInfoText")
                        // Payment is reported to the base class only from this handler and only
                        // when orderInfo is non-null. It pairs the SDK order id with the inherited
                        // mPayOrderParams.
                        onChannelPay(it.orderId, mPayOrderParams)
                    }
                }

                @Subscribe(event = 5)
                fun onLoginFailed(desc: String) {
                    MergeLogger.error("九游 --> onLoginFailed , Desc : $desc")
                    onChannelError(404103, desc)
                }

                @Subscribe(event = 13)
                fun onLogout() {
                    MergeLogger.debug("九游 --> onLogout")
                    onChannelLogout()
                }

                @Subscribe(event = 14)
                fun onLogoutFailed() {
                    MergeLogger.error("九游 --> onLogoutFailed")
                    onChannelError(404106, "渠道注销失败")
                }

                @Subscribe(event = 15)
                fun onExit() {
                    MergeLogger.debug("九游 --> onExit")
                    onChannelExitGame()
                }

                @Subscribe(event = 16)
                fun onExitCancel() {
                    // Cancelling exit is only logged, so no callback follows and the game keeps
                    // running.
                    MergeLogger.debug("九游 --> onExitCancel")
                }

                @Subscribe(event = 23)
                fun onSwitchAccount(sid: String) {
                    MergeLogger.debug("九游 --> onSwitchAccount , Sid : $sid")
                    // The sid is stored before the logout callback, so code reacting to
                    // onChannelLogout can read it.
                    switchSid = sid
                    onChannelLogout()
                }
            }
        }
        // runOnUiThread runs the registration at once on the UI thread, and posts it when called
        // from any other thread.
        activity.runOnUiThread { UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver) }
    }

    fun unRegisterReceiver(activity: Activity) {
        MergeLogger.debug("九游 --> unRegister Receiver")
        // Returns if the receiver was never built. The field is not cleared afterwards.
        if (receiver == null) return
        activity.runOnUiThread { UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver) }
    }
}
