/*
 * Suspend lambda that receives each wallpaper list and rebuilds the success screen's Epoxy models
 * from it. invoke makes a fresh copy through create, which stores the list and the fragment, then
 * runs invokeSuspend at once with Unit. invokeSuspend never suspends and always returns Unit, so
 * invoke can return Unit without checking the result. When the fragment has no binding or recycler
 * view, the list is dropped and nothing is built.
 */
package app.success.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentSuccessBinding;
import com.wp3.screens.success.SuccessFragment;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.ads.AppContextHolder;
import app.home.collections.EpoxyClickCallback;
import com.android.haki.ads.base.AdType;
import app.home.list.GridAdLayout;
import app.home.list.SpacerModel;
import com.wp3.base.epoxy.PaddingConfiguration;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperViewItem;
import static app.util.ViewActionsKt.dpToPx;

import java.util.List;

public final class SuccessListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance made by the constructor alone keeps it null.
     */
    public Object list;
    public final SuccessFragment fragment;

    public SuccessListCollector(SuccessFragment successFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = successFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SuccessListCollector successListCollector = new SuccessListCollector(this.fragment, continuation);
        successListCollector.list = value;
        return successListCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a List, or this cast throws ClassCastException.
        SuccessListCollector successListCollector = (SuccessListCollector) create((List) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        successListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when result is a failure; the Unit passed by invoke never is one.
        ResultKt.throwOnFailure(result);
        List list = (List) this.list;
        SuccessFragment.Companion fragmentArgKey = SuccessFragment.Companion;
        EpoxyRecyclerView epoxyRecyclerView;
        FragmentSuccessBinding fragmentSuccessBinding = (FragmentSuccessBinding) this.fragment.getBinding();
        if (fragmentSuccessBinding != null && (epoxyRecyclerView = fragmentSuccessBinding.epoxyRecyclerView) != null) {
            SuccessFragment fragment = this.fragment;
            // The success list, as the ad layer's lambda hub (its branch 21) builds it: each similar
            // wallpaper as a tile with a 1dp stroke and 8dp corners, one grid ad after the sixth, under the
            // header (its Home button).
            epoxyRecyclerView.withModels(controller -> {
                EpoxyClickCallback header = new EpoxyClickCallback(new SuccessHeaderCallback(fragment, 0));
                // A fixed id keeps the header the same model across rebuilds.
                header.id("header");
                header.addTo(controller);
                // An index loop is used because the ad goes after position 5. With 8 wallpapers
                // the order is tiles 0 to 5, the spacer, then tiles 6 and 7; with 5 or fewer there
                // is no spacer.
                for (int i = 0; i < list.size(); i++) {
                    Wallpaper wallpaper = (Wallpaper) list.get(i);
                    // A new configuration is built for each wallpaper, from pixel sizes converted
                    // at build time.
                    PaddingConfiguration padding = PaddingConfiguration.Companion.create(null, (int) dpToPx(1.0f), -218103808, (int) dpToPx(8.0f));
                    // Tapping a tile forwards the wallpaper to fragment.onClick; the other
                    // callback ignores its argument.
                    new WallpaperViewItem(wallpaper, padding, "", SuccessFragment.class.getName(), wallpaper.isFavorite(), false,
                            w -> Unit.INSTANCE, false, false, w -> { fragment.onClick(w); return Unit.INSTANCE; }).addTo(controller);
                    if (i == 5) {
                        // The spacer receives i, which is always 5 here.
                        new SpacerModel("scSuccess_INLINE_ListItem", i, GridAdLayout.INSTANCE, true, null).addTo(controller);
                    }
                }
                // The see-all row, only under at least one wallpaper: ActionRunner 14 written in place, the
                // interstitial "scSuccess_SeeAll_CLICK", then the category's list (SuccessActions 1).
                if (!list.isEmpty()) {
                    SeeAllModel seeAll = new SeeAllModel(() -> {
                        AppContextHolder.handleClick("scSuccess_SeeAll_CLICK", AdType.INTERSTITIAL, new SuccessActions(fragment, 1));
                        return Unit.INSTANCE;
                    });
                    seeAll.id("seeAll");
                    seeAll.addTo(controller);
                    // Returning totalSpanCount makes the row fill every column: in a 3-span grid
                    // it takes span 3 and sits alone on its row.
                    seeAll.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
