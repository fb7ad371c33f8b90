/*
 * Records each created activity in the shared ChannelProxyBase.mActivity, replacing the previous
 * one; only destroy is open, and here it merely logs.
 */
package com.zennerel.sdk.channel

import android.app.Activity
import com.zennerel.sdk.utils.MergeLogger

/**
 * The game forwards its activity's create and destroy here.
 */
abstract class ChannelProxyActivityLifeCycle {

    fun onProxyCreate(activity: Activity) {
        MergeLogger.debug("ActivityLifeCycle , onProxyCreate , $activity")
        ChannelProxyBase.mActivity = activity
    }

    open fun onProxyDestroy(activity: Activity) {
        MergeLogger.debug("ActivityLifeCycle , onProxyDestroy , $activity")
    }
}
