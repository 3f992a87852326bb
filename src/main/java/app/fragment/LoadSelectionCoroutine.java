/*
 * Runs once for each wallpaper list the view model emits, marking each wallpaper as selected when
 * its id is among the ids saved in WallpaperPreferences. It writes that flagged list to
 * wallpapers2 and then derives selectedWallpapers from the flagged entries. Both lists therefore
 * restart from the saved selection on every emission, replacing any toggles made since the last
 * save.
 */
package app.fragment;

import kotlin.collections.CollectionsKt;

import com.wp3.features.wallpaper.Wallpaper;

import kotlin.coroutines.Continuation;

import app.core.WallpaperPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object wallpapers;
  public final AutoChangerViewModel viewModel;

  public LoadSelectionCoroutine(AutoChangerViewModel autoChangerViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = autoChangerViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    LoadSelectionCoroutine loadSelectionCoroutine = new LoadSelectionCoroutine(this.viewModel, continuation);
    // The emitted list is kept here for invokeSuspend to read.
    loadSelectionCoroutine.wallpapers = obj;
    return loadSelectionCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    LoadSelectionCoroutine loadSelectionCoroutine = (LoadSelectionCoroutine) create((List) obj, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    // invokeSuspend never suspends, so the work completes inside this call.
    loadSelectionCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    Iterable list = (List) this.wallpapers;
    AutoChangerViewModel viewModel = this.viewModel;
    MutableStateFlow wallpapers2 = viewModel.wallpapers2;
    ArrayList destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (Wallpaper wallpaper : (Iterable<Wallpaper>) list) {
      // The saved ids are read again for every wallpaper in the list.
      List ids = WallpaperPreferences.INSTANCE.getAutoChangerWallpaperIds();
      long id = wallpaper.getId();
      boolean contains = ids.contains(Long.valueOf(id));
      // For example, saved ids [3] and a list of wallpapers 1 and 3 give [(1,false),(3,true)].
      destination$iv$iv.add(new SelectableWallpaper(wallpaper, contains));
    }
    wallpapers2.setValue(destination$iv$iv);
    // The selection is derived from the flow's current value rather than the local list.
    // Continuing the example, it becomes [wallpaper 3].
    Iterable $this$filter$iv$iv = (Iterable) viewModel.wallpapers2.getValue();
    ArrayList destination$iv$iv2 = new ArrayList<>();
    for (Object element$iv$iv : $this$filter$iv$iv) {
      if (((SelectableWallpaper) element$iv$iv).selected) {
        destination$iv$iv2.add(element$iv$iv);
      }
    }
    ArrayList destination$iv$iv3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination$iv$iv2, 10));
    for (SelectableWallpaper selectableWallpaper : (ArrayList<SelectableWallpaper>) destination$iv$iv2) {
      destination$iv$iv3.add(selectableWallpaper.wallpaper);
    }
    viewModel.selectedWallpapers.setValue(destination$iv$iv3);
    return Unit.INSTANCE;
  }
}
