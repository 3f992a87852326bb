/*
 * Sets up the main screen and the Hilt activity component behind it. When a context becomes
 * available, inject builds the component through the lazily created componentManager. onCreate
 * stores the saved-state holder, then calls setUpScreen. setUpScreen runs the framework onCreate,
 * lets the window show over the lock screen, inflates the binding, wires navigation and click
 * listeners, and starts four coroutines that watch view model state. onDestroy clears the holder's
 * extras. setUpScreen casts this to MainActivity, so any subclass must be one.
 */
package app.di2

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.setupWithNavController

import app.di2.MainClickListener as ActionClickListener
import app.listeners.ItemSelectedListener

import com.wp3.MainActivity
import com.wp3.databinding.ActivityMainBinding

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of [MainActivity]
 */
abstract class MainActivityBase : AppCompatActivity(), GeneratedComponentManagerHolder {

    // View Binding
    lateinit var binding: ActivityMainBinding

    /**
     * Despite its name, this holds the saved-state handle holder from onCreate so onDestroy can
     * clear it; it stays null when the application is not a generated component manager.
     */
    private var viewModel: SavedStateHandleHolder? = null

    /**
     * Volatile lets a thread that skips the lock still see a fully built manager written by
     * another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    // Injection Flag
    var injected = false

    init {
        // inject therefore runs as soon as the activity has a context, without subclasses calling
        // it.
        addOnContextAvailableListener { inject() }
    }

    /**
     * Builds the activity graph once; the activity has no injected members.
     */
    fun inject() {
        // The flag is set before the component is fetched, so repeated calls do nothing; the cast
        // throws if the component is of another type.
        if (!injected) {
            injected = true
            (generatedComponent() as ActivityGraph).javaClass
        }
    }

    /**
     * Default ViewModel factory wrapping the one of the superclass
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Delegates to the component manager
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Gets or creates the component manager with thread-safe initialization
     */
    override fun componentManager(): ActivityComponentManager {
        // The outer unlocked check avoids locking once the field is set; the inner check stops two
        // threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the field is set above and no shown code resets it.
        return componentManager!!
    }

    fun setUpScreen(savedInstanceState: Bundle?) {
        // Framework onCreate runs here rather than in onCreate, so the holder is bound before it.
        super.onCreate(savedInstanceState)

        // Show over the lock screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // API 27 and up use the activity methods instead of window flags.
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            // If the service is not a KeyguardManager, the cast yields null and no dismiss is
            // requested.
            keyguardManager?.requestDismissKeyguard(this, null)
        } else {
            // Older releases get the same effect from window flags, and the screen is also kept
            // on.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, null)
        }

        // Content now draws behind the system bars, so the insets listener below adds padding
        // back.
        enableEdgeToEdge()

        // Bind the view
        val activity = (this@MainActivityBase as MainActivity)
        // The binding must exist before setContentView and before the listeners below use its
        // views.
        binding = ActivityMainBinding.inflate(activity.layoutInflater)
        setContentView(binding.root)

        // Handle system bars insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // For example, a 63 px status bar and a 126 px navigation bar give the root 63 top and
            // 126 bottom padding.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Setup navigation
        binding.bottomBar.setupWithNavController(activity.navController)

        // This collector starts only once the activity is resumed and suspends while it is not.
        activity.lifecycleScope.launchWhenResumed {
            ResumedNavigationLauncher(activity)()
        }

        // Each button gets its own listener with its own index: 0 for menu, 1 for search, 2 for
        // filter.
        binding.flMenu.setOnClickListener(ActionClickListener(activity, 0))
        binding.flSearch.setOnClickListener(ActionClickListener(activity, 1))
        binding.flFilter.setOnClickListener(ActionClickListener(activity, 2))

        activity.lifecycleScope.launchWhenResumed {
            ResumedMenuLauncher(activity)()
        }

        // The coroutine starts on Main at once, but the launcher inside repeats its work only
        // while the activity is resumed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            ResumedLifecycleLauncher(activity)()
        }

        binding.bottomBar.setOnItemSelectedListener(ItemSelectedListener(activity, 2))

        // Like the lifecycle launcher, this restarts its observer on every resume.
        activity.lifecycleScope.launch {
            ResumedSearchLauncher(activity)()
        }
    }

    /**
     * Default onCreate implementation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // When this is false, the field stays null and onDestroy has nothing to clear.
        if (application is GeneratedComponentManager<*>) {
            // The holder is retained across recreation; extras are set only when none are held,
            // and onDestroy clears them, so each new activity sets its own.
            val holder = componentManager().savedStateHandleHolder
            viewModel = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }

        // setUpScreen must come after the holder setup, since it triggers the framework onCreate.
        setUpScreen(savedInstanceState)
    }

    /**
     * Clears the extras of the holder
     */
    override fun onDestroy() {
        super.onDestroy()
        // The extras are cleared after the framework teardown; the null check covers applications
        // without a component manager.
        viewModel?.clear()
    }
}
