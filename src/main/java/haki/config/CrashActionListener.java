/*
 * Handles clicks for HakiCrashHandlerActivity, with the behaviour picked by action. Action 0 may
 * send the user's feedback and the stack trace to Firebase Analytics. It then logs click events,
 * relaunches the app's launcher activity and ends the current process. Any other action builds a
 * plain-text report from the APK's dex timestamp, package version, device, OS, feedback and the
 * intent's stack-trace extra. It shows that report in a dialog whose Copy button gets the same
 * text through CopyClickListener. Both paths read the activity's feedbackText, which InputWatcher
 * updates as the user types.
 */
package haki.config;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.haki.system.HakiCrashHandlerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;

import kotlin.text.StringsKt;

public final class CrashActionListener implements View.OnClickListener {
    /**
     * 0 means restart; every other value opens the details dialog.
     */
    public final int action;
    public final HakiCrashHandlerActivity activity;

    public CrashActionListener(HakiCrashHandlerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final HakiCrashHandlerActivity activity = this.activity;
                // A feedback report is sent only when the user typed something other than
                // whitespace, so blank feedback skips this event.
                if (!StringsKt.isBlank(activity.feedbackText)) {
                    final FirebaseAnalytics reportAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    final Bundle reportBundle = new Bundle();
                    // The combined feedback and stack trace are cut to their first 1000
                    // characters. For example, a 4000-character trace plus feedback is sent as
                    // only its first 1000 characters.
                    reportBundle.putString("page_location", StringsKt.take(activity.feedbackText + ", error:" + activity.getIntent().getStringExtra("com.android.haki.EXTRA_STACK_TRACE"), 1000));
                    reportAnalytics.logEvent("user_crash_report", reportBundle);
                }
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("scCrashHandler_Restart_CLICK", new Bundle());
                final FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                final Bundle bundle = new Bundle();
                bundle.putString("screen_name", "scCrashHandler");
                bundle.putString("screen_class", "scCrashHandler_Restart_CLICK");
                analytics.logEvent("screen_view", bundle);
                // The restart target is the class named in the package's launch intent. If it
                // can't be resolved, the failure is logged and restartClass stays null.
                final PackageManager packageManager = activity.getPackageManager();
                final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(activity.getPackageName());
                Class<?> restartClass = null;
                if (launchIntentForPackage != null && launchIntentForPackage.getComponent() != null) {
                    try {
                        final ComponentName component = launchIntentForPackage.getComponent();
                        restartClass = Class.forName(component.getClassName());
                    } catch (ClassNotFoundException ex) {
                        Log.e(activity.tag, "Lỗi khi xác định lớp restart activity qua getLaunchIntentForPackage, chi tiết sau:", ex);
                    }
                }
                final Intent intent = new Intent(activity, restartClass);
                intent.addFlags(270565376);
                // The MAIN action and LAUNCHER category are set only when the intent carries a
                // component.
                if (intent.getComponent() != null) {
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                }
                // After the new activity is started, this activity finishes and the process is
                // killed and exited with status 10, so no state from the crashed run survives.
                activity.startActivity(intent);
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                // Reached only if System.exit returns; the throw also keeps this case from falling
                // into default.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            default: {
                final HakiCrashHandlerActivity activity = this.activity;
                final int defaultCode = HakiCrashHandlerActivity.defaultCode;
                final Intent intent2 = activity.getIntent();
                final Date date = new Date();
                final Locale us = Locale.US;
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", us);
                long time;
                // The build time is the timestamp of the classes.dex entry in the installed APK.
                // Any failure, including a missing entry, leaves time at 0, which the check below
                // rejects.
                try {
                    final ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
                    final ZipFile zipFile = new ZipFile(applicationInfo.sourceDir);
                    final ZipEntry entry = zipFile.getEntry("classes.dex");
                    time = entry.getTime();
                    zipFile.close();
                } catch (final Exception ex) {
                    time = 0L;
                }
                // Only trust build timestamps after 1990-01-01
                String buildDate = null;
                if (time > 631152000000L) {
                    buildDate = simpleDateFormat.format(new Date(time));
                }
                final String manufacturer = Build.MANUFACTURER;
                final String model = Build.MODEL;
                // The manufacturer is prefixed only when the model doesn't already start with it,
                // ignoring case. For example, maker "Maker" with model "M1" gives "Maker M1",
                // while model "maker M1" stays as it is.
                final String device = !StringsKt.startsWith(model, manufacturer, true) ? manufacturer + " " + model : model;
                final PackageManager packageManager2 = activity.getPackageManager();
                final String packageName = activity.getPackageName();
                final int sdkInt = Build.VERSION.SDK_INT;
                final PackageInfo packageInfo;
                try {
                    // Which flags are passed depends on the SDK level, 28 and above or below.
                    packageInfo = sdkInt >= 28
                            ? packageManager2.getPackageInfo(packageName, 134217728)
                            : packageManager2.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // sneakyThrow rethrows the checked exception unwrapped; the throw keyword lets
                    // packageInfo count as assigned after the try.
                    throw sneakyThrow(e);
                }
                final String buildVersion = "Build version: " + packageInfo.versionName + " \n";
                // The report lines end in " \n", and a blank line separates the header, the
                // feedback and the stack trace. The build date line appears only when a usable
                // timestamp was found.
                final String report = (buildDate != null ? buildVersion + "Build date: " + buildDate + " \n" : buildVersion)
                        + "Current date: " + simpleDateFormat.format(date) + " \n"
                        + "Device: " + device + " \n"
                        + "OS version: Android " + Build.VERSION.RELEASE + " (SDK " + sdkInt + ") \n \n";
                final String withFeedback = !StringsKt.isBlank(activity.feedbackText)
                        ? report + "User feedback: " + activity.feedbackText + " \n \n"
                        : report;
                // A missing stack-trace extra is appended as the text "null" by string
                // concatenation.
                final String string4 = withFeedback + "Stack trace:  \n" + intent2.getStringExtra("com.android.haki.EXTRA_STACK_TRACE");
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Error details");
                builder.setMessage(string4);
                // A null listener means Close just dismisses the dialog.
                builder.setPositiveButton("Close", null);
                final CopyClickListener copyClickListener = new CopyClickListener(activity, string4);
                builder.setNeutralButton("Copy", copyClickListener);
                final AlertDialog create = builder.create();
                create.show();
                // The message view is looked up after show() and may still be null, so it is
                // checked before resizing.
                final TextView textView = (TextView) create.findViewById(android.R.id.message);
                // densityDpi / 160 gives pixels per dp. For example, 480 dpi gives 3 × 8 = 24 px.
                if (textView != null) {
                    // 8dp, given in pixels
                    textView.setTextSize(0, Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F * 8);
                }
                break;
            }
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is unchecked, so the
     * original Throwable is thrown unchanged. The return type only lets callers write "throw
     * sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
