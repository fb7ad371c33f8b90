/*
 * Singleton front for the switch-pay plugin, resolved lazily from PluginFactory under
 * ISwitchPay.PLUGIN_TYPE and cached even when null. Each method returns early when isEnabled is
 * false for that type, and only pay logs an error then.
 */
package com.zennerel.sdk.plugins

import android.app.Activity
import android.content.Intent
import com.zennerel.sdk.isEnabled
import com.zennerel.sdk.interfaces.plugin.ISwitchPay
import com.zennerel.sdk.models.param.PayOrderParams
import com.zennerel.sdk.utils.MergeLogger

object PluginSwitchPay : PluginBase(), ISwitchPay {
    private val mProxyPlugin by lazy {
        findProxyPlugin()
    }

    private fun findProxyPlugin(): ISwitchPay? {
        // as? gives null instead of throwing when the registered object does not implement
        // ISwitchPay, which leaves later calls as no-ops.
        return PluginFactory.instance.getPlugin(ISwitchPay.PLUGIN_TYPE) as? ISwitchPay
    }

    override fun init(initData: String) {
        if (!isEnabled(PluginFactory, ISwitchPay.PLUGIN_TYPE)) return

        mProxyPlugin?.init(initData)
    }

    override fun pay(params: PayOrderParams) {
        if (!isEnabled(PluginFactory, ISwitchPay.PLUGIN_TYPE)) {
            MergeLogger.error("代理插件没有支付功能")

            return
        }

        mProxyPlugin?.pay(params)
    }

    override fun onProxyActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (!isEnabled(PluginFactory, ISwitchPay.PLUGIN_TYPE)) return

        mProxyPlugin?.onProxyActivityResult(activity, requestCode, resultCode, data)
    }
}
