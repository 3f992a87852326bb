/*
 * Reports whether the device has a usable network connection, and holds connectivity state for
 * each instance. An instance keeps a state flow that starts at AppState.INITIAL, a
 * ConnectivityManager taken from its context, and a ConnectivityCallback built with itself. The
 * static check looks up the system service again on every call and uses none of that instance
 * state.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import callbacks.ConnectivityCallback

import kotlinx.coroutines.flow.MutableStateFlow

class NetworkChecker(val context: Context) {
    val scope = MutableStateFlow<AppState>(AppState.INITIAL)

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback = ConnectivityCallback(this, 2)

    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            return run {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API 29 and above, the active network's capabilities must list at least one of
                // six transports, and null capabilities give false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    return@run capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_LOWPAN
                    ))
                }
                // Below API 29 the deprecated NetworkInfo is read, and a network that is still
                // connecting also counts as available.
                @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
                return@run networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }
    }
}
