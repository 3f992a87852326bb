/*
 * Holds the collections for the screen in a state flow that starts as an empty list, and starts
 * loading as soon as it is created. The load runs collectionLoader on the IO dispatcher inside
 * viewModelScope, so it is cancelled when the view model is cleared. collectionLoader receives the
 * view model itself, through which it can reach collectionDao and collections.
 */
package app.home.collections;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.wp3.features.collections.CollectionDAO;
import com.wp3.features.collections.CollectionDAOImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CollectionsViewModel extends ViewModel {
    public final CollectionDAO collectionDao;
    public final MutableStateFlow collections;

    public CollectionsViewModel(CollectionDAOImpl collectionDAOImpl) {
        this.collectionDao = collectionDAOImpl;
        this.collections = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> CollectionLoaderKt.collectionLoader(this, (Continuation) cont));
    }
}
