/*
 * Reports whether the device's active network exists and is connected, using the
 * ConnectivityManager system service; no active network counts as offline.
 */
package cn.alvoza.mvvm.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * 判断是否有网络连接
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
