package app.fragment

import com.wp3.screens.autochanger.AutoChangerFragment
import flow.FlowWrapper
import util.CommonFunctions

internal class AutoChangerFlowCollector(
    private val fragment: AutoChangerFragment,
) {
    suspend fun invokeSuspend() {
        // Each emission of the view model's wallpapers is handed to WallpapersObserver.
        CommonFunctions.collect(FlowWrapper(fragment.viewModel.wallpapers, 2), WallpapersObserver(fragment, null))
    }
}
