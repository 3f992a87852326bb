/*
 * Turns a pair of a wallpaper list and a selected wallpaper into WallpaperModel items and submits
 * them to the pager adapter of a DoubleWallpaperFragment. Each invoke or create builds a fresh
 * instance holding the pair in result, and invokeSuspend finishes without suspending.
 */
package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class LoadWallpapersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DoubleWallpaperFragment fragment;

    /**
     * invoke runs the body straight away on a new instance, so this instance's own result is never
     * touched.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Continuation continuation = (Continuation) obj2;
        LoadWallpapersCoroutine coroutine = new LoadWallpapersCoroutine(this.fragment, continuation);
        coroutine.result = pair;

        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // result must hold a Pair whose first element is the wallpaper list and whose second is
        // the selected wallpaper; any other type fails the casts.
        final Pair pair = (Pair) result;

        final DoubleWallpaperAdapter adapter = (DoubleWallpaperAdapter) fragment.pagerAdapter.getValue();

        List<Wallpaper> list = (List)pair.getFirst();Wallpaper selected = (Wallpaper)pair.getSecond();
        Intrinsics.checkNotNullParameter(list, "it");
        // The new list is sized to the input; each model flags whether its wallpaper equals
        // selected, e.g. [A, B, C] with B selected gives false, true, false, and a null selected
        // leaves every non-null entry unflagged.
        List list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for(Wallpaper wallpaper:list){
            list2.add(new WallpaperModel(wallpaper,Intrinsics.areEqual(wallpaper,selected)));
        }
        // The whole list is replaced on each run, with no commit callback.
        adapter.differ.submitList(list2, null);

        return Unit.INSTANCE;
    }

    public Object result;

    public LoadWallpapersCoroutine(DoubleWallpaperFragment ssthemefragment, Continuation continuation) {
        super(2, continuation);
        fragment = ssthemefragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadWallpapersCoroutine coroutine = new LoadWallpapersCoroutine(this.fragment, continuation);
        coroutine.result = obj;
        return coroutine;
    }
}
