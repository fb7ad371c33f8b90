/*
 * Contract for the payment plugin, looked up under PLUGIN_TYPE 2; PluginPay turns a null
 * orderChannelExtension into an empty JSONObject.
 */
package com.zennerel.sdk.interfaces.plugin

import com.zennerel.sdk.models.param.PayOrderParams
import org.json.JSONObject

interface IPay {
    fun init(initData: String)

    fun pay(params: PayOrderParams)

    fun orderChannelExtension(): JSONObject?

    companion object {
        const val PLUGIN_TYPE = 2
    }
}
