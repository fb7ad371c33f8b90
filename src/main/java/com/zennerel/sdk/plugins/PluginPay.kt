/*
 * Singleton front for the payment plugin, fetched lazily from PluginFactory under IPay.PLUGIN_TYPE
 * and cached, including a null result. Calls return early when isEnabled is false for that type,
 * and pay logs an error in that case.
 */
package com.zennerel.sdk.plugins

import com.zennerel.sdk.isEnabled
import com.zennerel.sdk.interfaces.plugin.IPay
import com.zennerel.sdk.models.param.PayOrderParams
import com.zennerel.sdk.utils.MergeLogger
import org.json.JSONObject

object PluginPay : PluginBase(), IPay {
    private val mProxyPlugin by lazy {
        findProxyPlugin()
    }

    private fun findProxyPlugin(): IPay? {
        return PluginFactory.instance.getPlugin(IPay.PLUGIN_TYPE) as? IPay
    }

    /**
     * 初始化
     *
     * @param initData 初始化数据
     */
    override fun init(initData: String) {
        if (!isEnabled(PluginFactory, IPay.PLUGIN_TYPE)) return

        mProxyPlugin?.init(initData)
    }

    /**
     * 支付
     *
     * @param params 支付参数
     */
    override fun pay(params: PayOrderParams) {
        if (!isEnabled(PluginFactory, IPay.PLUGIN_TYPE)) {
            MergeLogger.error("代理插件没有支付功能")

            return
        }

        mProxyPlugin?.pay(params)
    }

    override fun orderChannelExtension(): JSONObject? {
        // Callers always get a non-null object: an empty JSONObject when the type is disabled,
        // when the plugin is missing, or when the plugin returns null.
        if (!isEnabled(PluginFactory, IPay.PLUGIN_TYPE)) return JSONObject()

        mProxyPlugin?.orderChannelExtension()?.also {
            return it
        }

        return JSONObject()
    }
}
