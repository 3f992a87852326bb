package app.fragment;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import app.wallpaper.category.BaseViewModel;

import checks.NullSafetyChecks;

import app.media.codec.CodecUtils;

import collections.EmptyList;
import collections.IterableOps;
import collections.ListOps;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import com.wp3.service.autochanger.AutoChangerWorker;

import continuation.SuspendContinuation;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;

import dispatch.DispatcherHolder;

import durations.DurationUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import launcher.CoroutineLauncher;

import math.MathUtils;

import model.WorkSpecification;

import platform.InputData;
import platform.PeriodicRequest;
import platform.PeriodicRequestBuilder;
import platform.RequestBuilder;
import platform.WorkLogger;

import prefs.LongPreference;

import app.wallpaper.preview.IdleState;

import reflect.DelegatedProperty;

import scheduling.WorkManagerAccess;

import state.MutableLanguageState;
import state.StateHolders;

import timber.log.Timber;

import timing.TimeConstants;

/**
 * Holds auto-changer screen state. wallpapers2 lists every local wallpaper with a flag, and
 * selectedWallpapers holds the chosen Wallpaper objects. scheduleEnabled is null until a schedule
 * attempt, then true or false.
 */
public final class AutoChangerViewModel extends BaseViewModel {
    public final WallpaperManager wallpaperManager;
    public final CodecUtils settingsStore;
    public final Context context;
    public AutoChangeInterval interval;
    public final MutableLanguageState wallpapers2;
    public final MutableLanguageState selectedWallpapers;
    public final MutableLanguageState scheduleEnabled;

    public AutoChangerViewModel(WallpaperManager wallpaperManager, Context context2, WallpaperDAOImpl wallpaperDao, CodecUtils resources, NetworkChecker networkChecker, WallpaperPreferences wallpaperPreferences) {
        super(wallpaperDao, networkChecker, wallpaperPreferences);
        NullSafetyChecks.checkNotNullParameter(networkChecker, "connectivityMonitor");
        NullSafetyChecks.checkNotNullParameter(wallpaperPreferences, "preferences");
        NullSafetyChecks.checkNotNullParameter(wallpaperManager, "wallpaperManager");
        this.wallpaperManager = wallpaperManager;
        this.settingsStore = resources;
        this.context = context2;
        // The interval defaults to one hour until the user picks another row.
        this.interval = AutoChangeInterval._1_HOUR;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.wallpapers2 = StateHolders.create(emptyList);
        this.selectedWallpapers = StateHolders.create(emptyList);
        this.scheduleEnabled = StateHolders.create(null);
        StateHolders.create(IdleState.INSTANCE);
        // Loading starts as soon as the view model is built, on the default dispatcher.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), DispatcherHolder.DEFAULT, null, new StartLoadingCoroutine(this, null), 2);
    }

    // Flips the selection of the given wallpaper and adds it to or removes it from the selected list.
    public static final void toggleSelection(AutoChangerViewModel viewModel, Wallpaper wallpaper) {
        MutableLanguageState wallpapers = viewModel.wallpapers2;
        Object expected;
        ArrayList updated;
        // Rebuilds the list from the latest value until compareAndSet succeeds, so a concurrent
        // change is not overwritten. Every entry with a matching id flips.
        do {
            expected = wallpapers.getValue();
            Iterable iterable = (List) expected;
            updated = new ArrayList<>(IterableOps.collectionSizeOrDefault(iterable, 10));
            for (SelectableWallpaper item : (Iterable<SelectableWallpaper>) iterable) {
                if (item.wallpaper.getId() == wallpaper.getId()) {
                    boolean selected = !item.selected;
                    Wallpaper itemWallpaper = item.wallpaper;
                    NullSafetyChecks.checkNotNullParameter(itemWallpaper, "wallpaper");
                    item = new SelectableWallpaper(itemWallpaper, selected);
                }
                updated.add(item);
            }
        } while (!wallpapers.compareAndSet(expected, updated));
        MutableLanguageState selected;
        Object expectedSelected;
        List selectedList;
        do {
            selected = viewModel.selectedWallpapers;
            expectedSelected = selected.getValue();
            selectedList = (List) expectedSelected;
        } while (!selected.compareAndSet(expectedSelected, selectedList.contains(wallpaper) ? ListOps.minus(selectedList, wallpaper) : ListOps.plus(wallpaper, selectedList)));
    }

    @Override
    public final Object fetchWallpapers(SuspendContinuation continuation) {
        return this.wallpaperDao.getLocalWallpapers(continuation);
    }

    // Stores the chosen interval and selection, then enqueues the periodic AutoChangerWorker.
    public final void scheduleAutoChange(boolean isUsingLiveWallpaper) {
        MutableLanguageState ok = this.scheduleEnabled;
        WallpaperPreferences preferences = WallpaperPreferences.INSTANCE;
        long intervalMillis = interval.millis;
        LongPreference autoChangerDuration = WallpaperPreferences.autoChangerDuration;
        DelegatedProperty[] properties = WallpaperPreferences.$$delegatedProperties;
        autoChangerDuration.setValue(intervalMillis, properties[15]);
        long currentTimeMillis = System.currentTimeMillis();
        LongPreference lastTimeAutoChanger = WallpaperPreferences.lastTimeAutoChanger;
        lastTimeAutoChanger.setValue(currentTimeMillis, properties[14]);
        RequestBuilder autoChangerRequest;
        // API 26 and up also sets the flex interval from TimeConstants. Older builds pass only the
        // repeat interval.
        if (Build.VERSION.SDK_INT >= 26) {
            Duration repeatInterval = Duration.ofMillis(interval.millis);
            NullSafetyChecks.checkNotNullExpressionValue(repeatInterval, "ofMillis(...)");
            Duration flexInterval = TimeConstants.flexInterval();
            NullSafetyChecks.checkNotNullExpressionValue(flexInterval, "ofMinutes(...)");
            autoChangerRequest = new PeriodicRequestBuilder(AutoChangerWorker.class);
            autoChangerRequest.workSpec.setPeriodic(DurationUtils.toMillis(repeatInterval), DurationUtils.toMillis(flexInterval));
        } else {
            autoChangerRequest = new PeriodicRequestBuilder(AutoChangerWorker.class, interval.millis, TimeUnit.MILLISECONDS);
        }
        Map map = new LinkedHashMap<>();
        // This key must match the one the worker reads.
        map.put("is_using_live_wallpaper", isUsingLiveWallpaper);
        InputData data2 = new InputData(map);
        WorkManagerAccess.validateData(data2);
        autoChangerRequest.workSpec.input = data2;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        NullSafetyChecks.checkNotNullParameter(timeUnit, "timeUnit");
        // With an initial delay of 0, the first run is due at once.
        autoChangerRequest.workSpec.initialDelay = timeUnit.toMillis(0L);
        // Start time plus initial delay must not pass Long.MAX_VALUE. With a delay of 0 this check
        // passes.
        long remaining = Long.MAX_VALUE - System.currentTimeMillis();
        WorkSpecification workSpec = autoChangerRequest.workSpec;
        if (remaining <= workSpec.initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
        }
        autoChangerRequest.backoffCriteriaSet = true;
        workSpec.backoffPolicy = 2;
        long millis = timeUnit.toMillis(300000L);
        String tag = WorkSpecification.TAG;
        if (millis > 18000000L) {
            WorkLogger.get().warning(tag, "Backoff delay duration exceeds maximum value");
        }
        if (millis < 10000L) {
            WorkLogger.get().warning(tag, "Backoff delay duration less than minimum value");
        }
        // 300000 ms is 5 minutes, inside the 10000 ms to 18000000 ms range (10 s to 5 h). Neither
        // warning fires and the delay stays 300000.
        workSpec.backoffDelayDuration = MathUtils.clamp(millis, 10000L, 18000000L);
        PeriodicRequest build = (PeriodicRequest) autoChangerRequest.build();
        WallpaperManager wallpaperManager = this.wallpaperManager;
        // When wallpapers can't be set, nothing is enqueued, no ids are saved and scheduleEnabled
        // stays unchanged. The duration and last-run time above are still written.
        if (wallpaperManager.isWallpaperSupported() && wallpaperManager.isSetWallpaperAllowed()) {
            Iterable $this$map$iv = (Iterable) selectedWallpapers.getValue();
            ArrayList destination$iv$iv = new ArrayList<>(IterableOps.collectionSizeOrDefault($this$map$iv, 10));
            for (Wallpaper wallpaper : (Iterable<Wallpaper>) $this$map$iv) {
                destination$iv$iv.add(Long.valueOf(wallpaper.getId()));
            }
            // The selected ids are saved before the work is enqueued, in the order of
            // selectedWallpapers.
            preferences.setAutoChangerWallpaperIds(destination$iv$iv);
            try {
                // The unique name is the worker's class name, so each reschedule targets the same
                // periodic job.
                WorkManagerAccess.getInstance(context).enqueueUniquePeriodicWork(AutoChangerWorker.class.getName(), 4, build);
                Object value;
                do {
                    value = ok.getValue();
                } while (!ok.compareAndSet(value, Boolean.TRUE));
            } catch (Exception e) {
                Timber.Forest.e(e);
                Object value;
                do {
                    value = ok.getValue();
                } while (!ok.compareAndSet(value, Boolean.FALSE));
            }
        }
    }
}
