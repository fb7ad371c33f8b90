/*
 * Re-reads the manifest meta-data on every call through the shared activity's package manager; a
 * missing meta-data bundle reads as false or null.
 */
package com.zennerel.sdk.controllers

import android.content.pm.PackageManager
import android.os.Bundle
import com.zennerel.sdk.channel.ChannelProxyBase

/**
 * Reads the app's manifest meta-data, through the activity the game handed to the lifecycle.
 */
object MetaDataController {
    private const val TEST_MODE = "zennerel_test_mode"
    private const val PLUGIN_PREFIX = "zennerel_plugin_"

    private fun metaData(): Bundle? {
        val activity = ChannelProxyBase.mActivity
        return activity.packageManager
            .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
    }

    fun isRunningTestMode(): Boolean = metaData()?.getBoolean(TEST_MODE, false) ?: false

    /**
     * An empty value counts as absent; type 3 is looked up under zennerel_plugin_3.
     */
    fun getPluginClassName(type: Int): String? =
        metaData()?.getString(PLUGIN_PREFIX + type)?.takeIf { it.isNotEmpty() }
}
