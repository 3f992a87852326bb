package app.language;

import app.checks.ResultUtil;
import app.collections.AdLoadCallback;
import app.core.LanguageRegistry;
import app.coroutines.TaskScope;
import app.functions.SuspendFunction2;
import app.runtime.CoroutineUnit;
import app.suspension.CoroutineState;

import com.wp3.screens.language.LanguageFragment;
import com.wp3.utils.LanguageUtils$Language;
import com.wp3.utils.LanguageUtils$LanguageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Replaces the view model's language list with one unselected model per registry entry, kept in
 * registry order.
 */
public final class LoadLanguagesCoroutine extends P9.i_2 implements SuspendFunction2 {
    public final LanguageFragment fragment;

    public LoadLanguagesCoroutine(LanguageFragment languageFragment, N9.e_2 continuation) {
        this.fragment = languageFragment;
        super(2, continuation);
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        LanguageFragment languageFragment = this.fragment;
        LoadLanguagesCoroutine loadLanguagesCoroutine = new LoadLanguagesCoroutine(languageFragment, continuation);
        return loadLanguagesCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadLanguagesCoroutine loadLanguagesCoroutine = (LoadLanguagesCoroutine) create((TaskScope) obj, (N9.e_2) obj2);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        loadLanguagesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        LanguageViewModel viewModel = (LanguageViewModel) this.fragment.viewModel4.getValue();
        List languages = LanguageRegistry.languages;
        // The list is presized from the registry's size, with 10 as the fallback argument.
        ArrayList modelList = new ArrayList(AdLoadCallback.collectionSizeOrDefault(languages, 10));
        Iterator languageIterator = languages.iterator();
        while (languageIterator.hasNext()) {
            modelList.add(new LanguageUtils$LanguageModel((LanguageUtils$Language) languageIterator.next(), false));
        }
        // Replaces the whole list, so any earlier selection flags are dropped.
        viewModel.languages.setValue(modelList);
        return CoroutineUnit.INSTANCE;
    }
}
