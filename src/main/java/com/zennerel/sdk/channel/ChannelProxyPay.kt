/*
 * pay stores the order in the shared mPayOrderParams before the channel shows its pay screen, so
 * the later result can report it.
 */
package com.zennerel.sdk.channel

import com.zennerel.sdk.interfaces.plugin.IPay
import com.zennerel.sdk.models.param.PayOrderParams
import org.json.JSONObject

abstract class ChannelProxyPay : ChannelProxyBase(), IPay {

    override fun pay(params: PayOrderParams) {
        mPayOrderParams = params
        showChannelPay(params)
    }

    abstract fun showChannelPay(params: PayOrderParams)

    override fun orderChannelExtension(): JSONObject? = null
}
