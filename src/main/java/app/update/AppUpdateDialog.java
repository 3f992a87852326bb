/*
 * Shows a full-screen update prompt over an Activity that the user cannot cancel. onCreate
 * inflates the layout, keeps its binding, and wires both buttons to DialogClickListener. The
 * positive button is shown only when showCloseButton is true and only dismisses. The negative
 * button always gets the action that runs the stored callback and opens the store. Attaching to a
 * window logs a screen view under the dialog's screen name.
 */
package app.update;

import app.ads.HakiAdManager;

import ui.binding2.DialogBinding;

import kotlin.jvm.functions.Function0;

import app.analytics.LogRegistry;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import com.wp3.R;

public final class AppUpdateDialog extends Dialog {
    public static final int UNSET = 0;
    public DialogBinding binding;
    /**
     * Run by the negative button's listener before the store is opened.
     */
    public final Function0 callback;
    public final boolean showCloseButton;

    public AppUpdateDialog(Activity activity, boolean showCloseButton, Function0 callback) {
        super(activity, R.style.AppUpdateDialog);
        Intrinsics.checkNotNull(activity, "activity");
        this.showCloseButton = showCloseButton;
        this.callback = callback;
    }

    @Override // android.app.Dialog
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        HakiAdManager.INSTANCE.getClass();
        LogRegistry.logScreen("scAppUpdateDialog", null, 6);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // A transparent background lets the inflated layout draw its own shape.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        DialogBinding dialogBinding = DialogBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null, false));
        this.binding = dialogBinding;
        // Throws the Kotlin uninitialized-property error if bind returns null; each later check on
        // binding repeats this guard.
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(dialogBinding.rootView);
        Window window2 = getWindow();
        if (window2 != null) {
            // Sets the fullscreen window flag, which hides the status bar while the dialog is
            // shown.
            window2.setFlags(1024, 1024);
        }
        // Back presses and taps outside the dialog do not close it; only the buttons wired below
        // do.
        setCancelable(false);
        if (this.showCloseButton) {
            DialogBinding dialogBinding2 = this.binding;
            if (dialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogBinding2.buttonPositive.setVisibility(0);
            DialogBinding dialogBinding3 = this.binding;
            if (dialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogBinding3.buttonPositive.setOnClickListener(new DialogClickListener(this, 0));
        } else {
            DialogBinding dialogBinding4 = this.binding;
            if (dialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE takes the close button out of the layout, so the update button is the only
            // control left.
            dialogBinding4.buttonPositive.setVisibility(8);
        }
        DialogBinding dialogBinding5 = this.binding;
        if (dialogBinding5 != null) {
            dialogBinding5.buttonNegative.setOnClickListener(new DialogClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
