package callbacks

import android.net.ConnectivityManager
import android.net.Network
import app.core.Available
import app.core.NetworkChecker
import app.core.Unavailable

/** Reports network changes into the checker's state. */
class ConnectivityCallback(private val checker: NetworkChecker, kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        checker.scope.value = Available.INSTANCE
    }

    override fun onLost(network: Network) {
        checker.scope.value = Unavailable.INSTANCE
    }

    override fun onUnavailable() {
        checker.scope.value = Unavailable.INSTANCE
    }
}
