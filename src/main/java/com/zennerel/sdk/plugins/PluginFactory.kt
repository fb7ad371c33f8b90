/*
 * Loads by reflection the plugin class that the manifest names for a type, through one factory
 * created on first use.
 */
package com.zennerel.sdk.plugins

import com.zennerel.sdk.controllers.MetaDataController
import com.zennerel.sdk.utils.MergeLogger

class PluginFactory {

    /**
     * The plugin that the configuration names for [type]: a Kotlin object's instance, else a new
     * instance; null when none is named or it can't be loaded.
     */
    fun getPlugin(type: Int): Any? {
        val className = MetaDataController.getPluginClassName(type) ?: return null
        return try {
            val clazz = Class.forName(className)
            // A Kotlin object keeps its single instance in a static INSTANCE field, read with a
            // null receiver; other classes need a no-argument constructor.
            val objectField = clazz.declaredFields.firstOrNull { it.name == "INSTANCE" }
            objectField?.get(null) ?: clazz.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            MergeLogger.error("插件加载失败 , Type : $type , Class : $className , $e")
            null
        }
    }

    companion object {
        val instance: PluginFactory by lazy { PluginFactory() }
    }
}
