/*
 * Runs before each test of a subclass. It builds a Robolectric activity, hands it to the channel
 * lifecycle and installs a dynamic proxy as the shared callback. As a result, every IMergeCallback
 * method is recorded with no override written per method.
 */
package com.zennerel

import android.app.Activity
import android.os.Bundle
import com.zennerel.channel.ChannelActivityLifeCycle
import com.zennerel.sdk.channel.ChannelProxyBase
import com.zennerel.sdk.interfaces.IMergeCallback
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy

/**
 * Plays the game's part: forwards a new activity to the channel's lifecycle and records every
 * result that reaches the game's callback, as (method name, arguments).
 */
abstract class GameTestBase {
    val events = mutableListOf<Pair<String, List<Any?>>>()
    val lifeCycle = ChannelActivityLifeCycle()
    lateinit var activity: Activity

    @Before
    fun startGame() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        lifeCycle.onProxyCreate(activity)
        // args arrives null for methods without parameters, such as onInit, hence the empty list;
        // no callback method returns a value, so the handler returns null.
        ChannelProxyBase.mCallback = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(IMergeCallback::class.java)
        ) { _, method, args ->
            events += method.name to (args?.toList() ?: emptyList())
            null
        } as IMergeCallback
    }

    fun names() = events.map { it.first }

    /** The configuration the SDK reads: the app's manifest meta-data. */
    fun metaData(): Bundle = shadowOf(activity.packageManager)
        .getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData

    fun logged(message: String) = ShadowLog.getLogs().any { it.msg == message }
}
