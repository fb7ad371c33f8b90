package com.zennerel.sdk

import com.zennerel.sdk.controllers.MetaDataController
import com.zennerel.sdk.plugins.PluginFactory

/**
 * True when the configuration names a plugin class for [type].
 */
fun isEnabled(@Suppress("UNUSED_PARAMETER") factory: PluginFactory.Companion, type: Int): Boolean =
    MetaDataController.getPluginClassName(type) != null
