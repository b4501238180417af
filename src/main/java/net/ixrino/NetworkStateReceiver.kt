/*
 * Reports connectivity through two callbacks: on each broadcast it reads the current active
 * network and ignores the intent's contents. Both callbacks default to no-ops until assigned.
 */
package net.ixrino

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkStateReceiver : BroadcastReceiver() {
    var onConnected: () -> Unit = {}
    var onDisconnected: () -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: NetworkInfo? =
            connectivityManager.activeNetworkInfo
        // No active network, or one not yet connected, counts as disconnected.
        if (activeNetwork != null && activeNetwork.isConnected) {
            onConnected()
        } else {
            onDisconnected()
        }
    }
}
