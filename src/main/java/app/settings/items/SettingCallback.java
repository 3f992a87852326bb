package app.settings.items;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import debug.DebugController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zerobranch.androidremotedebugger.AndroidRemoteDebugger;

/**
 * The debug panel rows' callback (DebugConfigHandler's DebugItemCallback): kind 0 copies a row's
 * value to the clipboard, kind 1 switches the remote debugger server on or off.
 */
public final class SettingCallback implements Function1<Object, Unit> {
    public final Context context;
    public final int kind;

    public SettingCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 1) {
            boolean on = (Boolean) value;
            DebugController.setServerEnabled(on);
            // The remote debugger's server, on the port the panel's Remote URL names.
            if (on) {
                AndroidRemoteDebugger.init(new AndroidRemoteDebugger.Builder(context).port(8080).build());
            } else {
                AndroidRemoteDebugger.stop();
            }
            return Unit.INSTANCE;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Debug value", String.valueOf(value)));
            Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
