// Stand-in for the outside plugin-base library's screen helper (it can't be had here).
package com.plugin.base.utils

import android.app.Activity
import android.content.res.Configuration

object ScreenUtils {
    fun isScreenPortrait(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun isScreenLandscape(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
