/*
 * A one-argument callback that wraps a String message in an ErrorState, posts it to the view
 * model's applyRequests and returns Unit.
 */
package app.wallpaper.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorForwarder implements Function1<String, Unit> {
    public final WallpaperViewModel viewModel;
    public final int mode;

    public ErrorForwarder(WallpaperViewModel wallpaperViewModel, int i) {
        this.mode = i;
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final Unit invoke(String obj) {
        Unit coroutineUnit = Unit.INSTANCE;
        // Both branches do the same work, so every mode value posts the same ErrorState.
        switch (this.mode) {
            case 0:
                final String str = (String) obj;
                this.viewModel.applyRequests.setValue(new ErrorState(str));

                return coroutineUnit;
            default:
                final String str2 = (String) obj;
                this.viewModel.applyRequests.setValue(new ErrorState(str2));

                return coroutineUnit;
        }
    }
}
