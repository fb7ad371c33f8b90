/*
 * Each dialog reaches the game only through its positive button; the negative button has a null
 * listener, so cancelling just closes the dialog.
 */
package com.zennerel.sdk.controllers

import android.app.Activity
import android.app.AlertDialog
import com.zennerel.sdk.channel.ChannelProxyBase

/**
 * The SDK's own dialogs, shown where no plugin handles logout or exit.
 */
object UIController {

    fun showLogoutDialog() {
        // Logout uses the shared activity, whereas exit uses the activity the game passes in.
        showConfirmDialog(ChannelProxyBase.mActivity, "确定要注销当前账号吗？") {
            ChannelProxyBase.mCallback?.onLogout()
        }
    }

    fun showExitGameDialog(activity: Activity) {
        showConfirmDialog(activity, "确定要退出游戏吗？") {
            ChannelProxyBase.mCallback?.onExitGame()
        }
    }

    private fun showConfirmDialog(activity: Activity, message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .show()
    }
}
