package app.state

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.OnModelBoundListener
import com.wp3.screens.home.HomeWallpaperFragment

/**
 * The home banner carousel's bind listener, as the home list builds it (`HomeStateSource(fragment, 4)`):
 * the bound carousel shows the slide at the home state's carousel index (HomeViewModel.currentPage).
 */
class HomeStateSource(val fragment: HomeWallpaperFragment, val kind: Int) : OnModelBoundListener<CarouselModel_, Carousel> {
    override fun onModelBound(model: CarouselModel_, view: Carousel, position: Int) {
        view.scrollToPosition(fragment.viewModel.currentPage.value as Int)
    }
}
