/*
 * Contract for the user plugin under PLUGIN_TYPE 1; each action from logout on is paired with a
 * support method, and PluginUser only forwards the action when that method returns true.
 */
package com.zennerel.sdk.interfaces.plugin

import android.app.Activity
import com.zennerel.sdk.models.param.RoleInfoParams
import org.json.JSONObject

interface IUser {
    fun init(initData: String)

    fun login()

    fun logout()

    fun supportLogout(): Boolean

    fun exitGame(activity: Activity)

    fun supportExitGame(): Boolean

    fun submitRoleInfo(params: RoleInfoParams)

    fun supportSubmitRoleInfo(): Boolean

    fun realName(loginDataJson: JSONObject)

    fun supportRealName(): Boolean

    companion object {
        const val PLUGIN_TYPE = 1
    }
}
