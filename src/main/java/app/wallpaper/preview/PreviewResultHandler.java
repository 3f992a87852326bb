/*
 * A coroutine block that reacts to each ActionState of the preview list screen by driving the
 * download dialogs. StartState shows either a progress dialog or a plain download dialog through
 * MainActivity, and records that dialog's simple class name in the fragment's pendingArgument.
 * Later states use that name as the fragment-manager tag: LoadingState updates the dialog's
 * progress, while SuccessState and ErrorState dismiss it. SuccessState then passes its result to
 * handleApplyClick. invoke builds a fresh instance for each state through create and runs the body
 * at once; any exception in the body is printed, not rethrown.
 */
package app.wallpaper.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.ResultKt;
import com.wp3.MainActivity;
import com.wp3.screens.preview.PreviewWallpaperListFragment;
import androidx.fragment.app.DialogFragment;
import app.core.FragmentExtensionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.DownloadDialog;
import app.dialog.DownloadProgressDialog;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import com.wp3.R;

public final class PreviewResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ActionState given to create, which invokeSuspend reads as t0.
     */
    public Object result;
    public final PreviewWallpaperListFragment fragment;

    public PreviewResultHandler(PreviewWallpaperListFragment previewWallpaperListFragment, Continuation continuation) {
            super(2, continuation);
                    this.fragment = previewWallpaperListFragment;
        }

@Override
public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure; invoke passes Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        ActionState t0 = (ActionState) this.result;
       
        try {
            final boolean z = t0 instanceof LoadingState;
            final PreviewWallpaperListFragment previewWallpaperListFragment = this.fragment;
            if (z) {
                DownloadProgressDialog fragmentTryFindDialog = null;
                // A null pendingArgument means no StartState has recorded a dialog tag, so there
                // is no dialog to update.
                String str = previewWallpaperListFragment.pendingArgument;
                if (str != null) {
                    FragmentActivity hostActivity = previewWallpaperListFragment.getMainActivity();
                    Fragment foundFragment;
                    DialogFragment tryFindDialog;
                    // Only a fragment found under the tag that is a DialogFragment is considered;
                    // a missing activity or fragment leaves the lookup null.
                    if (hostActivity != null && (foundFragment = hostActivity.getSupportFragmentManager().findFragmentByTag(str)) instanceof DialogFragment) {
                        tryFindDialog = (DialogFragment) foundFragment;
                    } else {
                        tryFindDialog = null;
                    }
                    // Both dialog kinds pass this check, because DownloadDialog is assignable to
                    // DownloadProgressDialog, as its assignment in the StartState branch shows.
                    if (tryFindDialog instanceof DownloadProgressDialog) {
                        fragmentTryFindDialog = (DownloadProgressDialog) tryFindDialog;
                    }
                }
                DownloadProgressDialog downloadProgressDialog = fragmentTryFindDialog;
                if (downloadProgressDialog != null) {
                    // The progress is forwarded only when the dialog was found; the log line below
                    // runs either way.
                    downloadProgressDialog.updateProgress(((LoadingState) t0).progress);
                }
           Timber.Forest.e("Loading " + ((LoadingState) t0).progress);
        } else if (t0 instanceof SuccessState) {
            final String str2 = previewWallpaperListFragment.pendingArgument;
            if (str2 != null) {
                Object objO = previewWallpaperListFragment.getMainActivity();
             // The instanceof check also filters out a null activity, so a detached fragment skips
             // the dismissal.
             if (objO instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) objO;
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
             Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // The dialog is dismissed before handleApplyClick runs; with no recorded tag,
                    // the result is still handled.
                    FragmentExtensionsKt.dismissDialogSafely(supportFragmentManager, str2);
                }
        }
           Timber.Forest.e("Success " + ((SuccessState) t0).state);
            PreviewWallpaperListFragment.handleApplyClick(previewWallpaperListFragment, ((SuccessState) t0).state, ((SuccessState) t0).wallpaper, ((SuccessState) t0).shouldShowInter);
            // A plain download (an action with no target screen) also shows a message, but only
            // when the host is MainActivity.
            if (((SuccessState) t0).state.target == null) {
                Object objO2 = previewWallpaperListFragment.getMainActivity();
                if (objO2 instanceof MainActivity)
                    MainActivity.showMessage((MainActivity) objO2, R.string.done, 2);
            }
        } else {
                if (t0 instanceof ErrorState) {
                    // Errors dismiss the dialog the same way a success does; the message is only
                    // logged, and no message is shown to the user here.
                    final String str3 = previewWallpaperListFragment.pendingArgument;
                    if (str3 != null) {
                        Object objO3 = previewWallpaperListFragment.getMainActivity();
                        if (objO3 instanceof FragmentActivity) {
                            FragmentActivity fragmentActivity2 = (FragmentActivity) objO3;
                            FragmentManager supportFragmentManager2 = fragmentActivity2.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                            FragmentExtensionsKt.dismissDialogSafely(supportFragmentManager2, str3);
                        }
                    }
                    Timber.Forest.e("Error " + ((ErrorState) t0).message);
                } else if (t0 instanceof StartState) {
                    DownloadProgressDialog downloadProgressDialog2;
                    // isDownloading picks the progress dialog; otherwise the plain download dialog
                    // is used.
                    if (((StartState) t0).isDownloading)
                        downloadProgressDialog2 = new DownloadProgressDialog();
                    else
                        downloadProgressDialog2 = new DownloadDialog();
                    final Object objO4 = previewWallpaperListFragment.getMainActivity();
                    if (objO4 instanceof MainActivity)
                        ((MainActivity) objO4).showDialog(downloadProgressDialog2);
                    // The tag is recorded even when the host is not MainActivity and no dialog is
                    // shown. Later lookups then find nothing and skip their dialog steps.
                    previewWallpaperListFragment.pendingArgument = downloadProgressDialog2.getClass().getSimpleName();
                    Timber.Forest.e("Start");
                } else {
                    // Any other state only logs.
                    Timber.Forest.e("Idle");
                }
            }
        } catch (Exception e) {
            // Exceptions from the dialog or fragment calls are printed and swallowed, so the block
            // still returns Unit.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
            final PreviewResultHandler previewResultHandler = new PreviewResultHandler(this.fragment, continuation);
            // Stores the incoming state on the new instance, so each emission is handled by its
            // own object.
            previewResultHandler.result = obj;
            return previewResultHandler;
        }

@Override
public final Object invoke(Object obj, Object obj2) {
            // obj must be an ActionState. Creating a fresh instance per call keeps one state's
            // result from leaking into the next.
            final PreviewResultHandler previewResultHandler = (PreviewResultHandler) create((ActionState) obj, (Continuation) obj2);
            Unit coroutineUnit = Unit.INSTANCE;
        // The body has no suspension points, so it runs to completion here and never returns
        // COROUTINE_SUSPENDED.
        previewResultHandler.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }
}
