package com.zennerel.sdk.plugins

/**
 * Base of the plugin facades (PluginUser, PluginPay, ...).
 */
abstract class PluginBase
