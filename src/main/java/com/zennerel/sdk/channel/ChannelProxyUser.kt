/*
 * Base for channel user plugins: init hands the init parameters to the subclass's initChannelSdk,
 * while logout, exit, role submission and real-name checks do nothing and their support methods
 * report false. Subclasses still have to supply login and initChannelSdk.
 */
package com.zennerel.sdk.channel

import android.app.Activity
import com.zennerel.sdk.interfaces.plugin.IUser
import com.zennerel.sdk.models.param.RoleInfoParams
import com.zennerel.sdk.utils.MergeLogger
import org.json.JSONObject

abstract class ChannelProxyUser : ChannelProxyBase(), IUser {

    init {
        MergeLogger.debug("Channel Proxy User Constructor")
    }

    /**
     * super.init runs first, and only then is initChannelSdk given the inherited initParamsJson.
     */
    override fun init(initData: String) {
        super.init(initData)
        initChannelSdk(initParamsJson)
    }

    abstract fun initChannelSdk(initParamsJson: JSONObject)

    override fun logout() {

    }

    override fun supportLogout(): Boolean {
        return false
    }

    override fun exitGame(activity: Activity) {

    }

    override fun supportExitGame(): Boolean {
        return false
    }

    override fun submitRoleInfo(params: RoleInfoParams) {

    }

    override fun supportSubmitRoleInfo(): Boolean {
        return false
    }

    override fun realName(loginDataJson: JSONObject) {

    }

    override fun supportRealName(): Boolean {
        return false
    }
}
