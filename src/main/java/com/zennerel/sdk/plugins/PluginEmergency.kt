/*
 * Singleton front for the emergency plugin: on first use it asks PluginFactory for the plugin
 * registered under IEmergency.PLUGIN_TYPE and then relays each call to it. Each method first
 * checks isEnabled for that type and silently returns when it is false, and a missing or wrongly
 * typed plugin also turns each call into a no-op.
 */
package com.zennerel.sdk.plugins

import android.app.Activity
import android.content.Intent
import com.zennerel.sdk.isEnabled
import com.zennerel.sdk.interfaces.plugin.IEmergency
import com.zennerel.sdk.models.param.PayOrderParams

object PluginEmergency : PluginBase(), IEmergency {
    /**
     * Resolved once on first access; a null result is cached as well, so the lookup is not
     * repeated even when it found nothing.
     */
    private val mProxyPlugin by lazy {
        findProxyPlugin()
    }

    private fun findProxyPlugin(): IEmergency? {
        return PluginFactory.instance.getPlugin(IEmergency.PLUGIN_TYPE) as? IEmergency
    }

    override fun init(initData: String) {
        if (!isEnabled(PluginFactory, IEmergency.PLUGIN_TYPE)) return

        mProxyPlugin?.init(initData)
    }

    override fun login() {
        if (!isEnabled(PluginFactory, IEmergency.PLUGIN_TYPE)) return

        mProxyPlugin?.login()
    }

    override fun logout() {
        if (!isEnabled(PluginFactory, IEmergency.PLUGIN_TYPE)) return

        mProxyPlugin?.logout()
    }

    override fun pay(params: PayOrderParams) {
        if (!isEnabled(PluginFactory, IEmergency.PLUGIN_TYPE)) return

        mProxyPlugin?.pay(params)
    }

    override fun exitGame(activity: Activity) {
        if (!isEnabled(PluginFactory, IEmergency.PLUGIN_TYPE)) return

        mProxyPlugin?.exitGame(activity)
    }

    override fun onProxyActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (!isEnabled(PluginFactory, IEmergency.PLUGIN_TYPE)) return

        mProxyPlugin?.onProxyActivityResult(activity, requestCode, resultCode, data)
    }
}
