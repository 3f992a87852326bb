/*
 * Epoxy row model for three single rows, chosen by viewType: 0 is the double-wallpaper row, 1 the
 * upload row, and 2 a success header. viewType picks the layout, the fixed model id, the bind
 * function returned to the base class, and what bind does. For rows 0 and 1 a click calls the
 * stored CategoryHeaderCallback. For row 2, bind passes the binding to the caller's function.
 */
package app.home.collections;

import androidx.viewbinding.ViewBinding;

import app.success.ui.SuccessHeaderBindFunction;

import com.wp3.R;
import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.LayoutSuccessHeaderBinding;
import com.wp3.databinding.ViewItemDoubleWallpaperBinding;
import com.wp3.databinding.ViewItemHomeCategoriesUploadBinding;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class EpoxyClickCallback extends ViewItem {
    public final int viewType;
    public final Function1 callback;
    public final Function action;

    public EpoxyClickCallback(int viewType, CategoryHeaderCallback categoryHeaderCallback) {
        this.viewType = viewType;
        // In this constructor every viewType except 1 gets the double-wallpaper id and bind
        // function.
        if (viewType != 1) {
            this.action = categoryHeaderCallback;
            id("DoubleWallpaperItem");
            this.callback = DoubleWallpaperBindFunction.INSTANCE;
            return;
        }
        this.action = categoryHeaderCallback;
        id("UploadItem");
        this.callback = UploadHomeCategoriesBindFunction.INSTANCE;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        switch (this.viewType) {
            case 0:
                ViewItemDoubleWallpaperBinding viewItemDoubleWallpaperBinding = (ViewItemDoubleWallpaperBinding) viewBinding;
                // The listener is reset on every bind, so a recycled view always calls this
                // model's action.
                viewItemDoubleWallpaperBinding.getRoot().setOnClickListener(v -> ((Function0) this.action).invoke());
                return;
            case 1:
                ViewItemHomeCategoriesUploadBinding viewItemHomeCategoriesUploadBinding = (ViewItemHomeCategoriesUploadBinding) viewBinding;
                viewItemHomeCategoriesUploadBinding.getRoot().setOnClickListener(v -> ((Function0) this.action).invoke());
                return;
            default:
                LayoutSuccessHeaderBinding layoutSuccessHeaderBinding = (LayoutSuccessHeaderBinding) viewBinding;
                // For the success header the caller's function gets the binding directly, so it
                // decides all content and listeners.
                this.callback.invoke(layoutSuccessHeaderBinding);
                return;
        }
    }

    /**
     * Rows 0 and 1 keep their bind function in callback, while the success header keeps it in
     * action, because the two fields swap roles between constructors.
     */
    @Override
    public final Function1 getBindMethod() {
        switch (this.viewType) {
            case 0:
            case 1:
                return this.callback;
            default:
                return (Function1) this.action;
        }
    }

    @Override
    public final int getDefaultLayout() {
        switch (this.viewType) {
            case 0:
                return R.layout.view_item_double_wallpaper;
            case 1:
                return R.layout.view_item_home_categories_upload;
            default:
                return R.layout.layout_success_header;
        }
    }

    public EpoxyClickCallback(Function1 successHeaderCallback) {
        this.viewType = 2;
        this.callback = successHeaderCallback;
        id("SuccessHeaderItem");
        this.action = SuccessHeaderBindFunction.INSTANCE;
    }
}
