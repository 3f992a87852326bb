package com.wp3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.di2.BrowseViewModel
import app.di2.InitialCheckJob
import app.di2.MainActivityBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launcher activity: MainActivityBase sets up the shell (app bar, banners, navigation host,
 * connectivity and preload jobs); this class holds what the screens call on it.
 */
class MainActivity : MainActivityBase() {
    /** Activity-scoped; built by the DI graph through the Hilt view model factory. */
    val viewModel: BrowseViewModel by viewModels()

    /**
     * Renames the getter so it does not clash with the explicit getNavController() below. The cast
     * throws if the container is not a NavHostFragment, so the first access must come after the
     * layout exists.
     */
    @get:JvmName("navControllerValue")
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment).navController
    }

    /** Set once the home screen has loaded the top and bottom banners. */
    var adInitialized = false

    /**
     * Only one pending action is kept. A second request before the answer replaces the first.
     */
    private var permissionAction: (() -> Any?)? = null

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The action runs whatever the answer; only the request is asked for first.
        permissionAction?.invoke()
        // Cleared so that each answer runs the action once.
        permissionAction = null
    }

    fun navController(): NavController = navController

    fun getNavController(): NavController = navController

    /** Shows the dialog under its class name unless one of that name is already shown. */
    fun showDialog(dialog: DialogFragment) {
        val tag = dialog.javaClass.simpleName
        // Showing after the state is saved would throw, so the dialog is dropped instead. The tag
        // is the class name, so only one instance of a class shows at a time.
        if (supportFragmentManager.findFragmentByTag(tag) == null && !supportFragmentManager.isStateSaved) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    fun showBottomSheet(dialog: DialogFragment) {
        showDialog(dialog)
    }

    /** Runs the action when online, else shows the no-internet dialog (InitialCheckJob). */
    fun runAction(action: () -> Any?) {
        // Runs in lifecycleScope and is cancelled when the activity is destroyed. InitialCheckJob
        // is invoked with the launch's own scope.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            (InitialCheckJob(this@MainActivity, action, null) as suspend (CoroutineScope) -> Unit)(this)
        }
    }

    /** The action shows its ad itself; it needs the network as any other action. */
    fun runWithAd(action: () -> Any?) {
        runAction(action)
    }

    /** Runs the action after the current frame, so a click returns before an ad screen opens. */
    fun postAdAction(action: () -> Any?) {
        // post defers the action to the next message on the main thread.
        binding.root.post { runAction(action) }
    }

    /** Asks for the notification permission where Android has one, then runs the action. */
    fun runWithPermission(action: () -> Any?) {
        // Below Android 13 there is no runtime notification permission, so the action runs at
        // once. It also runs at once when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionAction = action
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            action()
        }
    }

    fun showSearch() {
        navController.navigate(R.id.searchFragment)
    }

    /** The clock wallpapers open through search, as the home screen's clock item does. */
    fun showClockScreen() {
        showSearch()
    }

    fun showMessage(@StringRes message: Int = R.string.something_went_wrong, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    /** Shows the message, then builds the activity again (e.g. after a language or layout change). */
    fun restartActivity(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        showMessage(message, duration)
        recreate()
    }

    companion object {
        const val STATE_MARKER = 0
        const val classInitMarker = 0

        /** The call form of showMessage with its defaults: bit 0 of [mask] set = default message. */
        @JvmStatic
        fun showMessage(activity: MainActivity, @StringRes message: Int, mask: Int) {
            // Example: mask 1 shows the default message and ignores [message]. The duration is
            // always short.
            if (mask and 1 != 0) activity.showMessage() else activity.showMessage(message)
        }

        /** The call form of showClockScreen with its defaults (it takes none). */
        @JvmStatic
        fun showClockScreen(activity: MainActivity, unused: Int, mask: Int) {
            // The unused value and the mask are ignored.
            activity.showClockScreen()
        }
    }
}
