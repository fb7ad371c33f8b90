// Stand-in for the outside mobile library's device identifiers: this machine has none, so each is null.
package com.plugin.mobile.controllers

object MobileController {
    fun loadAndroidId(): String? = null

    fun loadOaId(): String? = null

    fun loadImei(): String? = null
}
