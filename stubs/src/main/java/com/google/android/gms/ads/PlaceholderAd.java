// Stand-in helper shared by the AdMob stand-ins: the placeholder ad view and screen, and main-thread posting.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    private PlaceholderAd() {}

    /** Runs the task on the main thread after the current one, as the SDK reports its results. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The load error for a unit id not of the form ca-app-pub-N/N (code 1, invalid request); null for a well-formed one. */
    public static LoadAdError invalidUnitError(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) return null;
        return new LoadAdError(1, "Invalid ad unit ID: " + adUnitId, "com.google.android.gms.ads", null, null);
    }

    /** A plain grey box labelled with the ad's kind. */
    public static TextView view(Context context, String label) {
        TextView text = new TextView(context);
        text.setText(label);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        text.setMinHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
        return text;
    }

    /** A full-screen dialog with the label and a Close button; dismissing it reports onDismissed. */
    public static Dialog showScreen(Activity activity, String label, Runnable onShown, Runnable onDismissed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(text);
        root.addView(close);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
        onShown.run();
        return dialog;
    }
}
