/*
 * Singleton front for the user plugin, resolved lazily from PluginFactory under IUser.PLUGIN_TYPE
 * and cached even when null. Each action needs isEnabled to be true for that type, and logout,
 * exit, role submission and real-name checks also need the matching support method to report true.
 * When logout or exit cannot be delegated, UIController shows its own dialog instead, while role
 * submission and real-name checks are skipped with a warning. init and login log an error and
 * return when the type is disabled.
 */
package com.zennerel.sdk.plugins

import android.app.Activity
import com.zennerel.sdk.isEnabled
import com.zennerel.sdk.controllers.UIController
import com.zennerel.sdk.interfaces.plugin.IUser
import com.zennerel.sdk.models.param.RoleInfoParams
import com.zennerel.sdk.utils.MergeLogger
import org.json.JSONObject

object PluginUser : PluginBase(), IUser {
    private val mProxyPlugin by lazy {
        findProxyPlugin()
    }

    private fun findProxyPlugin(): IUser? {
        return PluginFactory.instance.getPlugin(IUser.PLUGIN_TYPE) as? IUser
    }

    /**
     * 初始化
     *
     * @param initData 初始化数据
     */
    override fun init(initData: String) {
        if (!isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            MergeLogger.error("代理插件没有初始化功能")

            return
        }

        mProxyPlugin?.init(initData)
    }

    /**
     * 登录
     */
    override fun login() {
        if (!isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            MergeLogger.error("代理插件没有登录功能")

            return
        }

        mProxyPlugin?.login()
    }

    /**
     * 注销
     */
    override fun logout() {
        // The fallback covers a disabled type, a missing plugin and a plugin that answers false,
        // since supportLogout returns false in all three cases.
        if (!isEnabled(PluginFactory, IUser.PLUGIN_TYPE) || !supportLogout()) {
            MergeLogger.warn("代理插件不支持用户登出功能")
            UIController.showLogoutDialog()

            return
        }

        mProxyPlugin?.logout()
    }

    /**
     * 是否支持注销
     */
    override fun supportLogout(): Boolean {
        // True only when the type is enabled, a plugin was found and that plugin reports support
        // itself.
        if (isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            mProxyPlugin?.also {
                if (it.supportLogout()) return true
            }
        }

        return false
    }

    /**
     * 退出游戏环节
     */
    override fun exitGame(activity: Activity) {
        // Same fallback as logout: a disabled type, a missing plugin or a plugin refusing exit all
        // end in UIController's exit dialog for this activity.
        if (!isEnabled(PluginFactory, IUser.PLUGIN_TYPE) || !supportExitGame()) {
            MergeLogger.warn("代理插件不支持游戏退出功能")
            UIController.showExitGameDialog(activity)

            return
        }

        mProxyPlugin?.exitGame(activity)
    }

    /**
     * 是否支持退出游戏环节
     */
    override fun supportExitGame(): Boolean {
        if (isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            mProxyPlugin?.also {
                if (it.supportExitGame()) return true
            }
        }

        return false
    }

    /**
     * 提交用户角色信息环节
     *
     * @param params 角色信息参数
     */
    override fun submitRoleInfo(params: RoleInfoParams) {
        // When the type is disabled nothing is logged, unlike the unsupported case, which warns
        // before returning.
        if (isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            if (!supportSubmitRoleInfo()) {
                MergeLogger.warn("代理插件不支持提交用户角色信息功能")

                return
            }

            mProxyPlugin?.run {
                submitRoleInfo(params)
            }
        }
    }

    /**
     * 是否支持提交用户角色信息环节
     */
    override fun supportSubmitRoleInfo(): Boolean {
        if (isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            mProxyPlugin?.also {
                if (it.supportSubmitRoleInfo()) return true
            }
        }

        return false
    }

    /**
     * 实名认证环节
     *
     * @param loginDataJson 登录数据
     */
    override fun realName(loginDataJson: JSONObject) {
        // Same gating as submitRoleInfo: silent when the type is disabled, and a warning when the
        // plugin does not support real-name checks.
        if (isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            if (!supportRealName()) {
                MergeLogger.warn("代理插件不支持实名制认证功能")

                return
            }

            mProxyPlugin?.run {
                realName(loginDataJson)
            }
        }
    }

    /**
     * 是否支持实名认证环节
     */
    override fun supportRealName(): Boolean {
        if (isEnabled(PluginFactory, IUser.PLUGIN_TYPE)) {
            mProxyPlugin?.also {
                if (it.supportRealName()) return true
            }
        }

        return false
    }
}
