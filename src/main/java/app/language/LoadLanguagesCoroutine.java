/*
 * Publishes one unselected row for every registry language, in registry order, into the language
 * view model's StateFlow. The body runs to completion in one invokeSuspend call without
 * suspending. It replaces the whole list, so any earlier selection flags are reset, while
 * selectedLocale is left as it was.
 */
package app.language;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import app.core.LanguageRegistry;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.wp3.screens.language.LanguageFragment;
import com.wp3.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadLanguagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageFragment fragment;

    public LoadLanguagesCoroutine(LanguageFragment languageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = languageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LanguageFragment languageFragment = this.fragment;
        LoadLanguagesCoroutine loadLanguagesCoroutine = new LoadLanguagesCoroutine(languageFragment, continuation);
        return loadLanguagesCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadLanguagesCoroutine loadLanguagesCoroutine = (LoadLanguagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadLanguagesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LanguageViewModel viewModel = (LanguageViewModel) this.fragment.viewModel4.getValue();
        List languages = LanguageRegistry.languages;
        // A List is a Collection, so collectionSizeOrDefault returns its size and the ArrayList is
        // presized. The default of 10 would apply only to non-collections.
        ArrayList modelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(languages, 10));
        Iterator languageIterator = languages.iterator();
        while (languageIterator.hasNext()) {
            modelList.add(new LanguageUtils.LanguageModel((LanguageUtils.Language) languageIterator.next(), false));
        }
        // Setting the value makes the new list visible to StateFlow collectors.
        viewModel.languages.setValue(modelList);
        return Unit.INSTANCE;
    }
}
