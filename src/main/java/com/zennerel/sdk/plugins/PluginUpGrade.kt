/*
 * Singleton front for the upgrade plugin, resolved lazily from PluginFactory under
 * IUpGrade.PLUGIN_TYPE and cached even when null. Each method returns early when isEnabled is
 * false for that type, without logging.
 */
package com.zennerel.sdk.plugins

import android.app.Activity
import android.content.Intent
import com.zennerel.sdk.isEnabled
import com.zennerel.sdk.interfaces.plugin.IUpGrade

object PluginUpGrade : PluginBase(), IUpGrade {
    private val mProxyPlugin by lazy {
        findProxyPlugin()
    }

    private fun findProxyPlugin(): IUpGrade? {
        return PluginFactory.instance.getPlugin(IUpGrade.PLUGIN_TYPE) as? IUpGrade
    }

    override fun init(initData: String) {
        if (!isEnabled(PluginFactory, IUpGrade.PLUGIN_TYPE)) return

        mProxyPlugin?.init(initData)
    }

    override fun showUpGrade() {
        if (!isEnabled(PluginFactory, IUpGrade.PLUGIN_TYPE)) return

        mProxyPlugin?.showUpGrade()
    }

    override fun checkGameUpGrade(): Boolean {
        // False is returned whenever the type is disabled, no plugin was found, or the plugin
        // itself answers false; only a found plugin answering true gives true.
        if (!isEnabled(PluginFactory, IUpGrade.PLUGIN_TYPE)) return false

        mProxyPlugin?.also {
            if (it.checkGameUpGrade()) return true
        }

        return false
    }

    override fun onProxyActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (!isEnabled(PluginFactory, IUpGrade.PLUGIN_TYPE)) return

        mProxyPlugin?.onProxyActivityResult(activity, requestCode, resultCode, data)
    }
}
