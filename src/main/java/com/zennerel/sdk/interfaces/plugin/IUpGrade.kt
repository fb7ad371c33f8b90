/*
 * Contract for the upgrade plugin, looked up by PluginUpGrade under PLUGIN_TYPE 4; PluginUpGrade
 * reports false from checkGameUpGrade when no plugin is found.
 */
package com.zennerel.sdk.interfaces.plugin

import android.app.Activity
import android.content.Intent

interface IUpGrade {
    fun init(initData: String)

    fun showUpGrade()

    fun checkGameUpGrade(): Boolean

    fun onProxyActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    companion object {
        const val PLUGIN_TYPE = 4
    }
}
