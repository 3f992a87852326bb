/*
 * Bundles many small callbacks into one class: the callback method that is invoked, together with
 * the kind fixed at construction, picks the branch that runs. The branches log in-app messaging
 * events, map stored lists and campaign messages into streams, encode report events to bytes,
 * build components for the dependency container, react to completed tasks and pad a view by its
 * insets. Kinds a method does not list fall into its default branch, so the same kind value can
 * mean unrelated things in different methods. The only state shared across calls is the lazily
 * created version registry used by create.
 */
package app.wallpaper.wiring;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import callbacks.CallbackSource;
import callbacks.CallbackTarget;
import campaigns.CampaignMessage;
import checks.NullSafetyChecks;
import componentmodel.InstanceFactory;
import componentmodel.LazyInstance;
import componentmodel.QualifiedType;
import componentruntime.DependencyContainer;
import app.core.WallpaperPreferences;
import coroutinesupport.CoroutineLauncher;
import app.di2.MainActivityBase;
import app.di2.MainActivityDelegates;
import dispatch.DispatcherHolder;
import encoding.StreamEncoder;
import enums.EnumIndex;
import events.ReportEvent;
import executors.ImmediateExecutor;
import geometry.EdgeInsets;
import handlers.ValueHandler;
import insets.InsetsListener;
import insets.InsetsState;
import listeners.ValueListener;
import messagedata.CampaignsResponse;
import messagedata.ListContainer;
import messagedata.StoredList;
import messaging.MessagingLog;
import records.ValueHolder;
import app.remoteconfig.RemoteConfigStore;
import app.remoteconfig.SyncAllPrefsTask;
import reporting.ReportEncoders;
import reporting.ReportState;
import results.StepResult;
import streamchecks.ObjectChecks;
import streamfunctions.Condition;
import streamfunctions.Mapper;
import streamfunctions.Step;
import streamfunctions.ValueConsumer;
import streamresults.CompletedResult;
import streams.ResultStream;
import streamsources.EmptyResult;
import streamsources.IterableSource;
import success.SuccessCompanion;
import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.wp3.MainApplication;
import com.wp3.dialog.RatingDialogFragment;
import com.wp3.screens.home.HomeWallpaperFragment;
import com.wp3.screens.search.SearchFragment;
import com.wp3.screens.success.SuccessFragment;
import com.wp3.screens.wallpaper.CategoryWallpaperFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class SpanSizeLambda implements ValueConsumer, Step, Mapper, Condition, ValueListener, Continuation, SuccessContinuation, InsetsListener, OnFailureListener, com.airbnb.epoxy.F_2, OnCompleteListener, InstanceFactory, ValueHandler {

    /**
     * Set once by either constructor and read by every method that switches; onApplyInsets,
     * onFailure and then(Object) ignore it.
     */
    public final int kind;

    public SpanSizeLambda(int i) {

        this.kind = i;

    }

    public SpanSizeLambda(CallbackSource callbackSource, String label, long first, long second, int i) {

        this.kind = i;

    }

    // Every span size callback keeps the size it is given.
    @Override

    public int a(int i) {

        // Each case reads a static value from a fragment class and discards it, so the returned
        // span size equals the argument for any kind; a(3) returns 3.
        switch (kind) {

            case 20:

                int homeStability = HomeWallpaperFragment.stability;

                return i;

            case 21:

                int homeStability2 = HomeWallpaperFragment.stability;

                return i;

            case 23:

                int searchStability = SearchFragment.stability;

                return i;

            case 24:

                int searchStability2 = SearchFragment.stability;

                return i;

            case 25:

                SuccessCompanion successCompanion = SuccessFragment.Companion;

                return i;

            case 26:

                SuccessCompanion successCompanion2 = SuccessFragment.Companion;

                return i;

            case 27:

                int categoryStability = CategoryWallpaperFragment.stability;

                return i;

            case 28:

                int categoryStability2 = CategoryWallpaperFragment.stability;

                return i;

            default:

                int categoryStability3 = CategoryWallpaperFragment.stability;

                return i;

        }

    }

    @Override

    public void accept(Object obj) {

        // Every branch only logs; obj is cast to the type that branch expects, so passing, say, a
        // String to kind 4 throws ClassCastException.
        switch (kind) {

            case 0:

                Log.e("FIAM.Headless", "Impression store write failure");

                return;

            case 1:

                Log.e("FIAM.Headless", "Rate limiter client write failure");

                return;

            case 2:

                MessagingLog.debug("Event Triggered: " + ((String) obj));

                return;

            case 3:

                CampaignsResponse cachedResponse = (CampaignsResponse) obj;

                MessagingLog.debug("Fetched from cache");

                return;

            case 4:

                // getMessage can be null; string concatenation then logs the literal text null.
                MessagingLog.warn("Cache read error: " + ((Throwable) obj).getMessage());

                return;

            case 5:

                MessagingLog.warn("Impressions store read fail: " + ((Throwable) obj).getMessage());

                return;

            case 6:

                MessagingLog.info("App foreground rate limited ? : " + ((Boolean) obj));

                return;

            case 7:

                CampaignsResponse fetchedResponse = (CampaignsResponse) obj;

                Locale locale = Locale.US;

                // The count is the size of the response's message list, e.g. three messages logs
                // Successfully fetched 3 messages from backend.
                MessagingLog.info("Successfully fetched " + fetchedResponse.getMessages().size() + " messages from backend");

                return;

            case 8:

                MessagingLog.warn("Service fetch error: " + ((Throwable) obj).getMessage());

                return;

            case 9:

                MessagingLog.warn("Cache write error: " + ((Throwable) obj).getMessage());

                return;

            // Any kind outside 0 to 9 ends here and treats obj as a Throwable.
            default:

                MessagingLog.warn("Impression store read fail: " + ((Throwable) obj).getMessage());

                return;

        }

    }

    @Override

    public Object apply(Object obj) {

        // Unlisted kinds such as 0, 5 or 12 reach the default branch and cast obj to ValueHolder.
        switch (kind) {

            case 1:

                return ((StoredList) obj).getEntries();

            case 2:

                List list = (List) obj;

                ObjectChecks.requireNonNull(list, "source is null");

                return new IterableSource(list, 1);

            case 3:

                return ((ListContainer) obj).getItems();

            case 4:

                CampaignMessage campaignMessage = (CampaignMessage) obj;

                // The content's type code is turned into an ordinal; ordinals 0 to 3 pass, e.g.
                // ordinal 2 yields ResultStream.of(message) while ordinal 5 is logged and yields
                // EmptyResult.
                int typeIndex = EnumIndex.ordinalOf(campaignMessage.getContent().getTypeCode());

                // Only the first four content types can be displayed.
                if (typeIndex == 0 || typeIndex == 1 || typeIndex == 2 || typeIndex == 3) {

                    return ResultStream.of(campaignMessage);

                }

                MessagingLog.debug("Filtering non-displayable message");

                EmptyResult emptyResult = EmptyResult.INSTANCE;

                return emptyResult;

            case 9:

                // Ignores obj and returns the shared completed result.
                return CompletedResult.INSTANCE;

            case 11:

                // Returns the same array; a non-byte[] input throws ClassCastException.
                return (byte[]) obj;

            case 14:

                ReportEvent reportEvent = (ReportEvent) obj;

                // The getClass calls throw NullPointerException for a null event or encoder before
                // anything is written.
                reportEvent.getClass();

                StreamEncoder encoder = ReportEncoders.ENCODER;

                encoder.getClass();

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                // If encode throws IOException, the exception is dropped and whatever bytes were
                // written so far are returned, possibly an empty array.
                try {

                    encoder.encode(reportEvent, byteArrayOutputStream);

                } catch (IOException ignored) {
                    // an in-memory stream is not expected to fail
                }

                return byteArrayOutputStream.toByteArray();

            default:

                return ((ValueHolder) obj).toValue();

        }

    }

    @Override

    public Object create(DependencyContainer container) {

        // Kinds 1 to 4 ignore the container: 1 to 3 return the value of a registrar field cast to
        // ScheduledExecutorService, and 4 returns the shared immediate executor; every other kind
        // passes the container on, with unlisted kinds going to the default sessions factory.
        switch (kind) {

            case 0:

                return AbtRegistrar.a(container);

            case 1:

                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ExecutorsRegistrar.a.get();

                return scheduledExecutorService;

            case 2:

                ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) ExecutorsRegistrar.c.get();

                return scheduledExecutorService2;

            case 3:

                ScheduledExecutorService scheduledExecutorService3 = (ScheduledExecutorService) ExecutorsRegistrar.b.get();

                return scheduledExecutorService3;

            case 4:

                LazyInstance lazyInstance = ExecutorsRegistrar.a;

                return ImmediateExecutor.INSTANCE;

            case 5:

                return DatabaseRegistrar.a(container);

            case 6:

                return TransportRegistrar.c(container);

            case 7:

                return TransportRegistrar.b(container);

            case 8:

                return TransportRegistrar.a(container);

            case 9:

                return FirestoreRegistrar.a(container);

            case 10:

                return FirebaseInstallationsRegistrar.a(container);

            case 11:

                return FirebasePerfRegistrar.a(container);

            case 12:

                // Asks the container for the set of VersionEntry components.
                Set versionEntries = container.setOf(QualifiedType.of(VersionEntry.class));

                // Lazily create the shared registry with double-checked locking.
                VersionRegistry registry = VersionRegistry.instance;

                if (registry == null) {

                    synchronized (VersionRegistry.class) {

                        // The second read inside the lock stops two racing threads from each
                        // creating a registry; the later one sees the instance the earlier one
                        // stored.
                        registry = VersionRegistry.instance;

                        if (registry == null) {

                            registry = new VersionRegistry(0);

                            VersionRegistry.instance = registry;

                        }

                    }

                }

                // Each call builds a new publisher, and publishers built here share the registry
                // held in VersionRegistry.instance.
                return new VersionPublisher(versionEntries, registry);

            case 13:

                return FirebaseSessionsRegistrar.b(container);

            default:

                return FirebaseSessionsRegistrar.a(container);

        }

    }

    @Override

    public void invoke(Object obj) {

        int i = kind;

        CallbackTarget callbackTarget = (CallbackTarget) obj;

        // Both branches only dereference the target, throwing NullPointerException when it is
        // null, and do nothing else.
        switch (i) {

            case 0:

                callbackTarget.getClass();

                return;

            default:

                callbackTarget.getClass();

                return;

        }

    }

    // Pads the view by the bottom inset.
    @Override

    public InsetsState onApplyInsets(View view, InsetsState insetsState) {

        int stability = MainActivityBase.stability;

        NullSafetyChecks.checkParameter(view, "v");

        EdgeInsets edgeInsets = insetsState.impl.getInsets(7);

        NullSafetyChecks.checkValue(edgeInsets, "getInsets(...)");

        // Left, top and right padding are set to zero, replacing any padding the view had; only
        // the bottom takes the inset, e.g. a bottom inset of 48 gives padding (0, 0, 0, 48).
        view.setPadding(0, 0, 0, edgeInsets.bottom);

        return insetsState;

    }

    @Override

    public void onComplete(Task task) {

        // Kinds 0 and 1 act only when the task succeeded and return silently otherwise; any other
        // kind passes the task to the rating dialog whatever its outcome.
        switch (kind) {

            case 0:

                NullSafetyChecks.checkParameter(task, "it");

                if (!task.isSuccessful()) {

                    return;

                }

                RemoteConfigStore.INSTANCE.getInstance().i("Remote config fetchAndActivate thành công!");

                // Runs only after the success check, so a failed fetch never starts the preference
                // sync.
                CoroutineLauncher.launch(com.bumptech.glide.d_2.a(DispatcherHolder.background), null, null, new SyncAllPrefsTask(null, null), 3);

                return;

            case 1:

                MainActivityDelegates mainActivityDelegates = MainApplication.delegates;

                NullSafetyChecks.checkParameter(task, "task");

                if (!task.isSuccessful()) {

                    return;

                }

                WallpaperPreferences.INSTANCE.getClass();

                // The topic-registration flag is written only on success, so after a failed task
                // it keeps its previous value.
                WallpaperPreferences.isRegisterTopicPref.setValue(Boolean.TRUE, WallpaperPreferences.delegatedProperties[3]);

                return;

            default:

                RatingDialogFragment.onFeedbackTaskComplete(task);

                return;

        }

    }

    @Override

    public void onFailure(Exception exc) {

        // Ignores kind: every instance used as a failure listener forwards the exception to the
        // rating dialog's error logger.
        RatingDialogFragment.logFeedbackError(exc);

    }

    @Override

    public void run() {

        // Kind 0 logs a rate limiter write success; every other kind logs a cache write.
        switch (kind) {

            case 0:

                MessagingLog.debug("Rate limiter client write success");

                return;

            default:

                MessagingLog.debug("Wrote to cache");

                return;

        }

    }

    @Override

    public boolean test(Object obj) {

        int i = kind;

        boolean result = true;

        // Kind 6 and the default branch both pass when the Boolean is false; a null Boolean throws
        // NullPointerException on unboxing.
        switch (i) {

            case 6:

                return !((Boolean) obj).booleanValue();

            case 7:

                AppState appState = (AppState) obj;

                // TextUtils.isEmpty is true for null or zero-length text, so the state passes only
                // when both key and details.value have content; key x with an empty value gives
                // false.
                boolean keyEmpty = TextUtils.isEmpty(appState.key);

                if (keyEmpty || TextUtils.isEmpty(appState.details.value)) {

                    result = false;

                }

                return result;

            default:

                return !((Boolean) obj).booleanValue();

        }

    }

    @Override

    public Task then(Object obj) {

        // The input is only cast, throwing ClassCastException if it is not a StepResult; the
        // returned task is already complete with a null result.
        StepResult stepResult = (StepResult) obj;

        return Tasks.forResult(null);

    }

    @Override

    public Object then(Task task) {

        // The task is never read; kind 12 returns the boxed value 403 and any other kind returns
        // -1, and the lock object is read but not synchronized on.
        switch (kind) {

            case 12: {

                Object lock = ReportState.LOCK;

                return 403;

            }

            default: {

                Object lock = ReportState.LOCK;

                return -1;

            }

        }

    }
}
