package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;

import java.util.ArrayList;
import java.util.List;

import checks.NullSafetyChecks;
import navigation.FragmentArgKey;
import results.ResultUtil;

/**
 * Turns a pair of (wallpaper list, selected wallpaper) into adapter items. Every entry equal to
 * the selected one is marked, so duplicates are all marked.
 */
public final class LoadWallpapersCoroutine extends P9.i_2 implements V9.c_2 {
    public final DoubleWallpaperFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J9.i_2 pair = (J9.i_2) obj;
        N9.e_2 continuation = (N9.e_2) obj2;
        LoadWallpapersCoroutine coroutine = new LoadWallpapersCoroutine(this.fragment, continuation);
        coroutine.result = pair;

        return coroutine.invokeSuspend(J9.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O9.a_2 state = O9.a_2.COROUTINE_SUSPENDED;

        ResultUtil.throwOnFailure(obj);

        final J9.i_2 pair = (J9.i_2) result;

        final FragmentArgKey fragmentArgKey = DoubleWallpaperFragment.COMPANION;

        final DoubleWallpaperAdapter adapter = (DoubleWallpaperAdapter) fragment.pagerAdapter.getValue();

        // If selected is null, no entry is marked unless the list itself holds a null.
        List<Wallpaper> list = (List)pair.a;Wallpaper selected = (Wallpaper)pair.b;
        NullSafetyChecks.checkNotNullParameter(list, "it");
        List list2 = new ArrayList(K9.m_2.o0(list, 10));
        for(Wallpaper wallpaper:list){
            list2.add(new WallpaperModel(wallpaper,NullSafetyChecks.areEqual(wallpaper,selected)));
        }
        // A new list is built and submitted on every emission; the earlier list is left unchanged.
        adapter.differ.submitList(list2, null);

        return J9.x_2.a;
    }

    public Object result;

    public LoadWallpapersCoroutine(DoubleWallpaperFragment ssthemefragment, N9.e_2 continuation) {
        super(2, continuation);
        fragment = ssthemefragment;
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        LoadWallpapersCoroutine coroutine = new LoadWallpapersCoroutine(this.fragment, continuation);
        coroutine.result = obj;
        return coroutine;
    }
}
