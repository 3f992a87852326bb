package app.language;

import ads.nativead.WallpaperActionHandler;

import android.graphics.Color;
import android.widget.TextView;

import app.checks.ResultUtil;
import app.functions.SuspendFunction2;
import app.runtime.CoroutineUnit;
import app.suspension.CoroutineState;

import com.wp3.databinding.FragmentLanguageBinding;
import com.wp3.screens.language.LanguageFragment;
import com.wp3.utils.LanguageUtils$LanguageModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Runs for each emitted language list. It refreshes the rows, then colors the save text by whether
 * any model is selected.
 */
public final class UpdateSaveButtonCoroutine extends P9.i_2 implements SuspendFunction2 {
    public Object languages;
    public final FragmentLanguageBinding binding;
    public final LanguageFragment fragment;

    public UpdateSaveButtonCoroutine(FragmentLanguageBinding fragmentLanguageBinding, LanguageFragment languageFragment, N9.e_2 continuation) {
        this.binding = fragmentLanguageBinding;
        this.fragment = languageFragment;
        super(2, continuation);
    }

    @Override
    public final N9.e_2 create(Object value, N9.e_2 continuation) {
        FragmentLanguageBinding fragmentLanguageBinding = this.binding;
        LanguageFragment languageFragment = this.fragment;
        UpdateSaveButtonCoroutine updateSaveButtonCoroutine = new UpdateSaveButtonCoroutine(fragmentLanguageBinding, languageFragment, continuation);
        // The emitted list is kept in a field because invokeSuspend receives only Unit.
        updateSaveButtonCoroutine.languages = value;
        return updateSaveButtonCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UpdateSaveButtonCoroutine coroutine = (UpdateSaveButtonCoroutine) create((List) p1, (N9.e_2) p2);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        List languages = (List) this.languages;
        FragmentLanguageBinding fragmentLanguageBinding = this.binding;
        fragmentLanguageBinding.rvLanguage.updateItems(new WallpaperActionHandler(19, languages, this.fragment));
        boolean isCollection = languages instanceof Collection;
        // 1 when any language is selected, 0 otherwise.
        int selectedState = 0;
        // An empty collection skips the scan and leaves selectedState at 0. A non-Collection
        // iterable is always scanned.
        if (!isCollection || !languages.isEmpty()) {
            Iterator it = languages.iterator();
            while (it.hasNext()) {
                if (((LanguageUtils$LanguageModel) it.next()).isSelected()) {
                    selectedState = 1;
                    break;
                }
            }
        }
        TextView tvSave = fragmentLanguageBinding.tvSave;
        int color;
        if (selectedState == 1) {
            // The stops at the first selected model, so one selection is enough.
            color = Color.parseColor("#6F0CEE");
        } else {
            // Unreachable while selectedState is only ever 0 or 1.
            if (selectedState != 0) {
                throw new NoWhenBranchMatchedException();
            }
            // The alpha of 0x73 gives white at about 45% opacity.
            color = Color.parseColor("#73FFFFFF");
        }
        tvSave.setTextColor(color);
        return CoroutineUnit.INSTANCE;
    }
}
