package app.di2

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding

import app.listeners.ItemSelectedListener

import com.wp3.MainActivity
import com.wp3.databinding.ActivityMainBinding

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of [MainActivity]
 */
abstract class MainActivityBase : AppCompatActivity(), d8.b_2<Any> {

    // View Binding
    lateinit var binding: ViewBinding

    private var viewModel: b8.i_2? = null

    @Volatile
    private var componentManager: b8.b_2? = null

    private val componentLock = Any()

    // Injection Flag
    var injected = false

    init {
        addOnContextAvailableListener(i.n_2(this, 1))
    }

    /**
     * Default ViewModel factory wrapping the one of the superclass
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val entryPointComponent = (N5.v0_2.y(a8.a_2::class.java, this) as ActivityEntryPointImpl).a()
        return a8.f_2(
            entryPointComponent.a as Map<*, *>,
            Objects.requireNonNull(defaultFactory),
            entryPointComponent.b as Z7.a_2
        )
    }

    /**
     * Delegates to the component manager
     */
    override fun e(): Any = getComponentManager().e()

    /**
     * Gets or creates the component manager with thread-safe initialization
     */
    fun getComponentManager(): b8.b_2 {
        // Double-checked locking: once set, reads skip the lock, and @Volatile publishes the built
        // instance to other threads.
        if (componentManager == null) {
            synchronized(componentLock) {
                // Rechecked under the lock so racing threads never build two.
                if (componentManager == null) {
                    componentManager = b8.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    fun setUpScreen(savedInstanceState: Bundle?) {
        // AppCompat's own onCreate runs here, before any view is inflated or set.
        super.onCreate(savedInstanceState)

        // Show over the lock screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From API 27 the activity itself shows over the lock screen; older releases use
            // window flags.
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            keyguardManager?.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }

        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // requestDismissKeyguard needs API 26, so this check also covers API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, null)
        }

        d.t_2.a(this)

        // Bind the view
        val activity = (this@MainActivityBase as MainActivity)
        binding = ActivityMainBinding.inflate(activity.layoutInflater)
        setContentView(binding.root)

        // Handle system bars insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets; the insets are returned unconsumed for child
            // views.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Setup navigation
        val activityBinding = (activity.binding as ActivityMainBinding)
        val bottomNavigationView = activityBinding.bottomBar
        val navController = activity.navController
        bottomNavigationView.setupWithNavController(navController)

        activity.lifecycleScope.launchWhenResumed {
            ResumedNavigationLauncher(activity)()
        }

        val activityBinding3 = (activity.binding as ActivityMainBinding)
        val flMenu = activityBinding3.flMenu
        // Each button gets its own index: 0 menu, 1 search, 2 filter.
        flMenu.setOnClickListener(ActionClickListener(activity, 0))
        val activityBinding4 = (activity.binding as ActivityMainBinding)
        val flSearch = activityBinding4.flSearch
        flSearch.setOnClickListener(ActionClickListener(activity, 1))
        val activityBinding5 = (activity.binding as ActivityMainBinding)
        val flFilter = activityBinding5.flFilter
        flFilter.setOnClickListener(ActionClickListener(activity, 2))

        activity.lifecycleScope.launchWhenResumed {
            ResumedMenuLauncher(activity)()
        }

        // The inner repeatOnLifecycle restarts the observer on each resume and cancels it on
        // pause.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            ResumedLifecycleLauncher(activity)()
        }

        val activityBinding6 = (activity.binding as ActivityMainBinding)
        val bottomBar = activityBinding6.bottomBar
        bottomBar.setOnItemSelectedListener(ItemSelectedListener(activity, 2))

        activity.lifecycleScope.launch {
            ResumedSearchLauncher(activity)()
        }
    }

    /**
     * Default onCreate implementation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setUpScreen(savedInstanceState)

        if (application is d8.b_2<*>) {
            val returnedViewModel = getComponentManager().d
            val activity = returnedViewModel.a

            // look up the retained view model that carries the extras holder
            val tempViewModel = i.e_2(
                activity.viewModelStore,
                a8.d_2(1, returnedViewModel, returnedViewModel.b),
                activity.defaultViewModelCreationExtras
            )
            val viewModelLocalClass = b8.d_2::class
            // The default provider key needs a qualified name, so local and anonymous classes are
            // rejected.
            val canonicalName = viewModelLocalClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Built like ViewModelProvider's default key, so the same retained instance comes back
            // after recreation.
            val holder = (tempViewModel.E(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                viewModelLocalClass
            ) as b8.d_2).c
            viewModel = holder
            // Extras are set only when none are held; onDestroy clears them, so each new activity
            // sets its own.
            if (holder.a == null) {
                holder.a = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Clears the extras of the holder
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the creation extras so the holder does not keep them past this activity.
        viewModel?.let { it.a = null }
    }
}
