/*
 * Contract for the emergency plugin, covering init, login, logout, payment, game exit and relayed
 * activity results; PLUGIN_TYPE 8 is the key PluginEmergency uses to look it up.
 */
package com.zennerel.sdk.interfaces.plugin

import android.app.Activity
import android.content.Intent
import com.zennerel.sdk.models.param.PayOrderParams

interface IEmergency {
    fun init(initData: String)

    fun login()

    fun logout()

    fun pay(params: PayOrderParams)

    fun exitGame(activity: Activity)

    fun onProxyActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    companion object {
        const val PLUGIN_TYPE = 8
    }
}
