/*
 * Keeps the auto changer screen's state: the full list of local wallpapers with a selection flag,
 * the list of selected wallpapers, the chosen interval and the outcome of the last scheduling
 * attempt. On construction it starts loading on the default dispatcher. For every list the base
 * class emits, LoadSelectionCoroutine rebuilds both lists from the saved wallpaper ids.
 * toggleSelection changes both lists as the user taps. scheduleAutoChange saves the interval,
 * start time and selected ids to preferences, enqueues a periodic AutoChangerWorker and reports
 * success or failure through scheduleEnabled.
 */
package app.fragment;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import app.wallpaper.category.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.media.codec.CodecUtils;

import kotlin.collections.CollectionsKt;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import com.wp3.service.autochanger.AutoChangerWorker;

import kotlin.coroutines.Continuation;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;

import kotlinx.coroutines.Dispatchers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.wallpaper.preview.IdleState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

import timing.TimeConstants;

public final class AutoChangerViewModel extends BaseViewModel {
    public final WallpaperManager wallpaperManager;
    public final CodecUtils settingsStore;
    public final Context context;
    /**
     * Written directly by IntervalItemClickListener and read only when scheduleAutoChange runs, so
     * a change has no effect until the next schedule.
     */
    public AutoChangeInterval interval;
    public final MutableStateFlow<List<SelectableWallpaper>> wallpapers2;
    public final MutableStateFlow<List<Wallpaper>> selectedWallpapers;
    /**
     * Starts as null. scheduleAutoChange sets TRUE after enqueueing and FALSE when enqueueing
     * throws, and SaveWallpaperCoroutine puts it back to null.
     */
    public final MutableStateFlow<Boolean> scheduleEnabled;

    public AutoChangerViewModel(WallpaperManager wallpaperManager, Context context2, WallpaperDAOImpl wallpaperDao, CodecUtils resources, NetworkChecker networkChecker, WallpaperPreferences wallpaperPreferences) {
        super(wallpaperDao, networkChecker, wallpaperPreferences);
        Intrinsics.checkNotNullParameter(networkChecker, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(wallpaperPreferences, "preferences");
        Intrinsics.checkNotNullParameter(wallpaperManager, "wallpaperManager");
        this.wallpaperManager = wallpaperManager;
        this.settingsStore = resources;
        this.context = context2;
        this.interval = AutoChangeInterval._1_HOUR;
        List emptyList = CollectionsKt.emptyList();
        this.wallpapers2 = StateFlowKt.MutableStateFlow(emptyList);
        this.selectedWallpapers = StateFlowKt.MutableStateFlow(emptyList);
        this.scheduleEnabled = StateFlowKt.MutableStateFlow(null);
        StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        // startLoadingCoroutine runs on Dispatchers.Default in the view model scope, so it is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> StartLoadingCoroutineKt.startLoadingCoroutine(this, (Continuation) cont));
        // Each loaded list is paired with the saved selection (LoadSelectionCoroutine).
        FlowKt.launchIn(FlowKt.onEach(getWallpapers(), new LoadSelectionCoroutine(this, null)), ViewModelKt.getViewModelScope(this));
    }

    // Flips the selection of the given wallpaper and adds it to or removes it from the selected list.
    public static final void toggleSelection(AutoChangerViewModel viewModel, Wallpaper wallpaper) {
        MutableStateFlow wallpapers = viewModel.wallpapers2;
        Object expected;
        ArrayList updated;
        // compareAndSet fails if another writer replaced the list after it was read, and the loop
        // then rebuilds from the newer value. If no id matches, the new list equals the old one
        // and the StateFlow emits nothing.
        do {
            expected = wallpapers.getValue();
            Iterable iterable = (List) expected;
            // Items are matched by id and replaced with new ones rather than changed. For example,
            // toggling id 2 in [(1,false),(2,true)] yields [(1,false),(2,false)].
            updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (SelectableWallpaper item : (Iterable<SelectableWallpaper>) iterable) {
                if (item.wallpaper.getId() == wallpaper.getId()) {
                    boolean selected = !item.selected;
                    Wallpaper itemWallpaper = item.wallpaper;
                    Intrinsics.checkNotNullParameter(itemWallpaper, "wallpaper");
                    item = new SelectableWallpaper(itemWallpaper, selected);
                }
                updated.add(item);
            }
        } while (!wallpapers.compareAndSet(expected, updated));
        MutableStateFlow selected;
        Object expectedSelected;
        List selectedList;
        // The selected list is updated in a second, separate step, so a collector can see the
        // flags change before this list does. The check uses Wallpaper equality, not ids: a
        // present wallpaper is removed once with minus, and an absent one is appended with plus.
        do {
            selected = viewModel.selectedWallpapers;
            expectedSelected = selected.getValue();
            selectedList = (List) expectedSelected;
        } while (!selected.compareAndSet(expectedSelected, selectedList.contains(wallpaper) ? CollectionsKt.minus(selectedList, wallpaper) : CollectionsKt.plus(selectedList, wallpaper)));
    }

    @Override
    public final Object fetchWallpapers(Continuation continuation) {
        return getWallpaperDao().getLocalWallpapers(continuation);
    }

    // Stores the chosen interval and selection, then enqueues the periodic AutoChangerWorker.
    public final void scheduleAutoChange(boolean isUsingLiveWallpaper) {
        MutableStateFlow ok = this.scheduleEnabled;
        WallpaperPreferences preferences = WallpaperPreferences.INSTANCE;
        // Duration and start time are saved before the support check below, so they are stored
        // even when nothing is enqueued.
        long intervalMillis = interval.millis;
        preferences.setAutoChangerDurationPref(intervalMillis);
        long currentTimeMillis = System.currentTimeMillis();
        preferences.setLastTimeAutoChangerPref(currentTimeMillis);
        PeriodicWorkRequest.Builder autoChangerRequest;
        // API 26 and up build the request from java.time.Duration values with a flex window from
        // TimeConstants.flexInterval(). Older versions use the millisecond constructor, which sets
        // no flex window.
        if (Build.VERSION.SDK_INT >= 26) {
            Duration repeatInterval = Duration.ofMillis(interval.millis);
            Intrinsics.checkNotNullExpressionValue(repeatInterval, "ofMillis(...)");
            Duration flexInterval = TimeConstants.flexInterval();
            Intrinsics.checkNotNullExpressionValue(flexInterval, "ofMinutes(...)");
            autoChangerRequest = new PeriodicWorkRequest.Builder(AutoChangerWorker.class, repeatInterval, flexInterval);
        } else {
            autoChangerRequest = new PeriodicWorkRequest.Builder(AutoChangerWorker.class, interval.millis, TimeUnit.MILLISECONDS);
        }
        Map map = new LinkedHashMap<>();
        // The worker receives whether the live wallpaper is in use under the key
        // is_using_live_wallpaper.
        map.put("is_using_live_wallpaper", isUsingLiveWallpaper);
        Data data2 = new Data.Builder().putAll(map).build();
        autoChangerRequest.setInputData(data2);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // A zero initial delay lets the first period start as soon as WorkManager runs the
        // request.
        autoChangerRequest.setInitialDelay(0L, timeUnit);
        // Start time plus initial delay must not pass Long.MAX_VALUE. With a delay of 0 this check
        // passes.
        // 300000 ms is 5 minutes, inside the 10000 ms to 18000000 ms range (10 s to 5 h). Neither
        // warning fires and the delay stays 300000.
        autoChangerRequest.setBackoffCriteria(BackoffPolicy.LINEAR, 300000L, timeUnit);
        PeriodicWorkRequest build = autoChangerRequest.build();
        WallpaperManager wallpaperManager = this.wallpaperManager;
        // When the device does not support wallpapers or forbids setting them, nothing is
        // enqueued, no ids are saved and scheduleEnabled keeps its value.
        if (wallpaperManager.isWallpaperSupported() && wallpaperManager.isSetWallpaperAllowed()) {
            Iterable $this$map$iv = (Iterable) selectedWallpapers.getValue();
            ArrayList destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
            for (Wallpaper wallpaper : (Iterable<Wallpaper>) $this$map$iv) {
                // Only ids are stored. For example, selected wallpapers with ids 5 and 9 are saved
                // as [5, 9], which LoadSelectionCoroutine later matches against the loaded list.
                destination$iv$iv.add(Long.valueOf(wallpaper.getId()));
            }
            preferences.setAutoChangerWallpaperIds(destination$iv$iv);
            try {
                // The unique name is the worker's class name, and CANCEL_AND_REENQUEUE replaces
                // any schedule already under that name, so there is at most one auto changer
                // schedule at a time.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(AutoChangerWorker.class.getName(), ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, build);
                Object value;
                do {
                    value = ok.getValue();
                } while (!ok.compareAndSet(value, Boolean.TRUE));
            } catch (Exception e) {
                // The error is logged and reported as FALSE rather than rethrown.
                Timber.Forest.e(e);
                Object value;
                do {
                    value = ok.getValue();
                } while (!ok.compareAndSet(value, Boolean.FALSE));
            }
        }
    }
}
