package com.zenvetia.calligraphy.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.storage.AppInfoCache
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Network facts for statistics and device reports.
 */
object NetworkUtils {

    /**
     * 1 for a logged-in user, 0 for a visitor.
     */
    @JvmStatic
    fun userState(context: Context): Int = if (AppInfoCache.loginStatus.get()) 1 else 0

    /**
     * 0 without a network, 1 on Wi-Fi, 2 on a mobile network, 3 on any other transport.
     */
    @JvmStatic
    fun netType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }

    /**
     * The device's first IPv4 address that is not a loopback one, "" when there is none.
     */
    @JvmStatic
    fun getClientIp(context: Context?): String {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
        for (networkInterface in interfaces) {
            for (address in networkInterface.inetAddresses) {
                if (!address.isLoopbackAddress && address is Inet4Address) {
                    return address.hostAddress ?: ""
                }
            }
        }
        return ""
    }
}
