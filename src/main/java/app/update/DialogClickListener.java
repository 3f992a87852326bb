/*
 * Handles clicks on the update dialog's two buttons. Action 0 only dismisses the dialog. Any other
 * action logs an update click event and, inside the lambda passed to that logging call, runs the
 * dialog's callback, opens the store and dismisses.
 */
package app.update;

import adsize.AdSizeUtils;

import app.ads.AppContextHolder;

import kotlin.Unit;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AppUpdateDialog dialog;

    public DialogClickListener(AppUpdateDialog appUpdateDialog, int i) {
        this.action = i;
        this.dialog = appUpdateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                AppContextHolder.logEvent("scAppUpdateDialog_Update_CLICK", null, session -> {
                    // The callback runs first, then the store opens, then the dialog is dismissed.
                    this.dialog.callback.invoke();
                    AdSizeUtils.openStore(dialog.getContext());
                    dialog.dismiss();
                    return Unit.INSTANCE;
                });
                return;
        }
    }
}
