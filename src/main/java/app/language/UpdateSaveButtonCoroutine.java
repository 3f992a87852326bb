/*
 * Renders one emitted list of language rows. It rebuilds the recycler's models with a row click
 * handler for each language, then colors the save text by whether any row is selected. Each
 * emission gets its own instance from create, which stores the list in languages before
 * invokeSuspend reads it.
 */
package app.language;

import com.wp3.screens.language.LanguageItemModel;

import android.graphics.Color;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.wp3.databinding.FragmentLanguageBinding;
import com.wp3.screens.language.LanguageFragment;
import com.wp3.utils.LanguageUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class UpdateSaveButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted list, set only by create and read in invokeSuspend.
     */
    public Object languages;
    public final FragmentLanguageBinding binding;
    public final LanguageFragment fragment;

    public UpdateSaveButtonCoroutine(FragmentLanguageBinding fragmentLanguageBinding, LanguageFragment languageFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = fragmentLanguageBinding;
        this.fragment = languageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FragmentLanguageBinding fragmentLanguageBinding = this.binding;
        LanguageFragment languageFragment = this.fragment;
        UpdateSaveButtonCoroutine updateSaveButtonCoroutine = new UpdateSaveButtonCoroutine(fragmentLanguageBinding, languageFragment, continuation);
        updateSaveButtonCoroutine.languages = value;
        return updateSaveButtonCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to List, so callers must pass the row list.
        UpdateSaveButtonCoroutine coroutine = (UpdateSaveButtonCoroutine) create((List) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List languages = (List) this.languages;
        FragmentLanguageBinding fragmentLanguageBinding = this.binding;
        // withModels replaces the rows. Each row gets a new LanguageClickCallback with kind 3,
        // which handles the tap through its default branch.
        fragmentLanguageBinding.rvLanguage.withModels(controller -> {
            for (Object model : languages) {
                controller.add(new LanguageItemModel((LanguageUtils.LanguageModel) model, new LanguageClickCallback(this.fragment, 3)));
            }
            return Unit.INSTANCE;
        });
        boolean isCollection = languages instanceof Collection;
        // 1 when any language is selected, 0 otherwise.
        int selectedState = 0;
        // A List is always a Collection, so an empty list skips the loop and selectedState stays
        // 0.
        if (!isCollection || !languages.isEmpty()) {
            Iterator it = languages.iterator();
            while (it.hasNext()) {
                // Stops at the first selected row. Example: rows [off, on, off] give 1 after two
                // steps.
                if (((LanguageUtils.LanguageModel) it.next()).isSelected()) {
                    selectedState = 1;
                    break;
                }
            }
        }
        TextView tvSave = fragmentLanguageBinding.tvSave;
        int color;
        if (selectedState == 1) {
            // "#6F0CEE" marks the save text as active, and the other color, white with partial
            // alpha, shows it dimmed.
            color = Color.parseColor("#6F0CEE");
        } else {
            // selectedState is only ever 0 or 1, so this throw is never reached.
            if (selectedState != 0) {
                throw new NoWhenBranchMatchedException();
            }
            color = Color.parseColor("#73FFFFFF");
        }
        tvSave.setTextColor(color);
        return Unit.INSTANCE;
    }
}
