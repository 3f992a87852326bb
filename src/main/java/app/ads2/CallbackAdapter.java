/*
 * Wraps a one-argument callback and, according to the kind set at construction, turns the incoming
 * value into what that callback expects. Kind 0 ignores the consent info it receives and reports a
 * result that allows ads, with no error. Kind 1 builds a click action from a wallpaper, and kind 2
 * passes the wallpaper straight through. Kinds 3 to 5 each replace the incoming home item event
 * with a fixed one, and any other kind passes a wallpaper type through.
 */
package app.ads2;

import kotlin.Unit;

import ui.binding.HomeItemEvent;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperType;
import com.wp3.features.wallpaper.WallpaperViewItemKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements Function1 {
    public final Function1 callback;
    /**
     * Must match the runtime type of the value given to invoke, because each case casts it; a
     * mismatch throws ClassCastException.
     */
    public final int kind;

    public CallbackAdapter(int kind, Function1 actionCallback) {
        this.kind = kind;
        this.callback = actionCallback;
    }

    @Override // functions.ActionCallback
    public final Object invoke(Object something) {
        Unit coroutineUnit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The value is only null-checked, so the reported result is true whatever the info
                // holds.
                Intrinsics.checkNotNullParameter((ConsentInfo) something, "it");
                this.callback.invoke(new ConsentResult(true, null));
                return coroutineUnit;
            case 1:
                // Returns whatever createClickAction returns; every other case returns the unit
                // instance.
                return WallpaperViewItemKt.createClickAction((Wallpaper) something, this.callback);
            case 2: {
                Wallpaper wallpaper = (Wallpaper) something;
                Intrinsics.checkNotNullParameter(this.callback, "$onClick");
                Intrinsics.checkNotNullParameter(wallpaper, "it");
                this.callback.invoke(wallpaper);
                return coroutineUnit;
            }
            case 3: {
                HomeItemEvent event = (HomeItemEvent) something;
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                Intrinsics.checkNotNullParameter(event, "it");
                // The incoming event is only null-checked. Cases 3, 4 and 5 always send their own
                // fixed event, here DOUBLE_WALLPAPER.
                this.callback.invoke(HomeItemEvent.DOUBLE_WALLPAPER);
                return coroutineUnit;
            }
            case 4: {
                HomeItemEvent event = (HomeItemEvent) something;
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                Intrinsics.checkNotNullParameter(event, "it");
                this.callback.invoke(HomeItemEvent.AUTOCHANGER_WALLPAPER);
                return coroutineUnit;
            }
            case 5: {
                HomeItemEvent event = (HomeItemEvent) something;
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                Intrinsics.checkNotNullParameter(event, "it");
                this.callback.invoke(HomeItemEvent.CLOCK_WALLPAPER);
                return coroutineUnit;
            }
            default: {
                WallpaperType type = (WallpaperType) something;
                Intrinsics.checkNotNullParameter(this.callback, "$setWallpaper");
                Intrinsics.checkNotNullParameter(type, "type");
                this.callback.invoke(type);
                return coroutineUnit;
            }
        }
    }
}
