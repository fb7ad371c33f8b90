/*
 * Tears down the channel side when a proxied activity is destroyed: the base proxy cleanup runs
 * first, then UcUser unregisters its receiver for that same activity.
 */
package com.zennerel.channel

import android.app.Activity
import com.zennerel.channel.uc.UcUser
import com.zennerel.sdk.channel.ChannelProxyActivityLifeCycle
import com.zennerel.sdk.utils.MergeLogger

class ChannelActivityLifeCycle : ChannelProxyActivityLifeCycle() {

    override fun onProxyDestroy(activity: Activity) {
        super.onProxyDestroy(activity)
        MergeLogger.debug("九游 --> 调用渠道ActivityLifeCycle , onProxyDestroy")
        UcUser.unRegisterReceiver(activity)
    }

}
