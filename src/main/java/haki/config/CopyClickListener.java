/*
 * Copies a prepared error report to the system clipboard when a dialog button is pressed.
 * CrashActionListener passes in the same text it shows in its details dialog, so the Copy button
 * copies exactly what the user sees.
 */
package haki.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.haki.system.HakiCrashHandlerActivity;

public final class CopyClickListener implements DialogInterface.OnClickListener {
    /**
     * Full report text, placed on the clipboard unchanged.
     */
    public final String details;
    public final HakiCrashHandlerActivity activity;

    public CopyClickListener(HakiCrashHandlerActivity activity, String details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int defaultCode = HakiCrashHandlerActivity.defaultCode;
        final Context context = this.activity;
        // The instanceof check also covers a null service, so a missing or unexpected clipboard
        // service makes the click do nothing, with no toast.
        final Object systemService = context.getSystemService("clipboard");
        final ClipboardManager clipboardManager;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        }
        else {
            clipboardManager = null;
        }
        if (clipboardManager != null) {
            // The clip is labelled "Error details" and replaces whatever is on the clipboard; the
            // toast appears only after a successful set.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Error details", details));
            Toast.makeText(context, "Copied!", 0).show();
        }
    }
}
