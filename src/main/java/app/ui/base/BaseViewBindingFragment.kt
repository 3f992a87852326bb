/*
 * Base fragment that inflates a ViewBinding through the subclass's createBinding and keeps it only
 * between onCreateView and onDestroyView. On each resume it writes the subclass's page id into the
 * state of a BrowseViewModel scoped to the activity. On view creation it registers back handling
 * for BackPressHandler implementers, logs the screen name, then calls onViewReady. Helper methods
 * reach the main activity, its NavController and the parent base fragment.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding

import app.analytics.ScreenTracker
import app.di2.BrowseViewModel
import app.di2.UiState

import com.wp3.MainActivity
import com.wp3.MainApplication

import kotlinx.coroutines.launch

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Cleared in onDestroyView, so binding is null outside the view lifecycle and callers must
     * null-check it.
     */
    private var _binding: VB? = null
    val binding get() = _binding

    fun getMainActivity() : MainActivity? {
        // as? binds tighter than ?:, so when the activity is not a MainActivity or the fragment is
        // detached, the application-wide reference is used.
        return activity as? MainActivity ?: MainApplication.mainActivity
    }

    /**
     * Store and factory come from the activity, so every fragment in the same activity shares one
     * instance, created lazily on first access in onResume.
     */
    private val viewModel: BrowseViewModel by createViewModelLazy(

        viewModelClass = BrowseViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = ActivityExtrasSupplier(this, 0),
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    // Abstract method to create view binding (e.g., FragmentExampleBinding.inflate)
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    // Function called when view is ready, to initialize views or any other setup
    open fun onViewReady() {

    }

    /**
     * Subclasses override this; the value is written into UiState on every resume.
     */
    open fun getPageId() : Int {
        return 8
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return _binding?.root
    }


    abstract fun getScreenView(): String?

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {

        val model = viewModel
        // Retry until the page id is stored without losing a concurrent update
        do {
            // The snapshot's topBarVisibility is carried into the new state, so only the page id
            // changes; if another writer changes the value first, compareAndSet fails and the loop
            // rereads.
            val uiState = model.uiState
            val current = uiState.value
        } while (
            !uiState.compareAndSet(
                current,
                UiState(getPageId(), current.topBarVisibility)
            )
        )

        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        // Handle back press if this is a BackPressHandler
        if (this is BackPressHandler) {
            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed. While the view exists it is enabled and takes back presses before the
            // activity's default handling.
            activity?.onBackPressedDispatcher?.apply {
                viewLifecycleOwner.let { lifecycleOwner ->
                    addCallback(lifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            (this@BaseViewBindingFragment as BackPressHandler).onBackPressed()
                        }
                    })
                }
            }


        }

        // This runs on every view creation, so returning from the back stack logs the screen
        // again.
        getScreenView()?.let {
            ScreenTracker.logScreenView(it)
        }

        // This runs last, when binding is non-null and back handling is already registered.
        onViewReady()
    }

    fun dispatchBackPress() {
        // This goes through the dispatcher, so a registered BackPressHandler callback receives it
        // rather than the activity directly.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun getNavigator() : NavController? {
        return getMainActivity()?.getNavController()
    }

    fun getParentBaseFragment(): BaseViewBindingFragment<*>? {
        return parentFragment as? BaseViewBindingFragment<*>
    }

    companion object {
        fun launchWithLifecycle(fragment: BaseViewBindingFragment<*>, block: suspend () -> Unit) {

            // viewLifecycleOwner throws if the view does not exist. The coroutine is cancelled
            // when the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                block()
            }
        }
    }
}
