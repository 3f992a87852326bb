package app.introduce

import android.view.View
import com.android.haki.ads.base.HakiAdView
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ItemIntroduceCategoryAdViewBinding

/** The discover list's last row: its Home button runs [onClick]; its ad loads with it. */
data class IntroduceFooterModel(
    val onClick: () -> Unit,
    override val bindMethod: (View) -> ItemIntroduceCategoryAdViewBinding,
) : ViewItem<ItemIntroduceCategoryAdViewBinding>() {
    init {
        // A fixed id works because a list has only one footer, so Epoxy treats it as the same row
        // across diffs.
        id("introduce_footer")
    }

    override fun getDefaultLayout(): Int = R.layout.item_introduce_category_ad_view

    override fun ItemIntroduceCategoryAdViewBinding.bind() {
        tvHomeScreen.setOnClickListener { onClick() }
        // loadAd runs on every bind, not once per row.
        HakiAdView.loadAd(adsContainer)
    }
}
