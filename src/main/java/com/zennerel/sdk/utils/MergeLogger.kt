/*
 * Writes every SDK message to logcat under the one tag MergeSdk, at three levels.
 */
package com.zennerel.sdk.utils

import android.util.Log

object MergeLogger {
    private const val TAG = "MergeSdk"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
