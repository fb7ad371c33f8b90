/*
 * Contract for the switch-pay plugin, looked up by PluginSwitchPay under PLUGIN_TYPE 6; besides
 * init and pay it receives activity results relayed through PluginSwitchPay.
 */
package com.zennerel.sdk.interfaces.plugin

import android.app.Activity
import android.content.Intent
import com.zennerel.sdk.models.param.PayOrderParams

interface ISwitchPay {
    companion object {
        const val PLUGIN_TYPE = 6
    }

    fun init(initData: String)

    fun onProxyActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    fun pay(params: PayOrderParams)
}
