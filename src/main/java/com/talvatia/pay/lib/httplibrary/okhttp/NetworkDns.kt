/*
 * Resolves host names for OkHttp through one shared instance. When network is set, lookups are
 * bound to that Android Network; otherwise the system resolver is used.
 */
package com.talvatia.pay.lib.httplibrary.okhttp

import android.net.Network
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Arrays
import okhttp3.Dns

class NetworkDns private constructor() : Dns {

    var network: Network? = null
    companion object {
        private var sInstance: NetworkDns? = null
        @JvmStatic
        val instance: NetworkDns
            get() {
                if (sInstance == null) {
                    sInstance = NetworkDns()
                }
                return sInstance!!
            }
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val mNetwork = network
        if (mNetwork != null) {
            // Resolution uses the chosen network instead of the default one.
            return Arrays.asList(*mNetwork.getAllByName(hostname))
        } else {
            try {
                return InetAddress.getAllByName(hostname).toList()
            } catch (e: NullPointerException) {
                val unKnowHostException =
                    UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                throw unKnowHostException
            }
        }
    }
}
