package app.invalidation;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        Intrinsics.checkNotNull((IMultiInstanceInvalidationCallback) iInterface, "callback");
        Intrinsics.checkNotNull(obj, "cookie");
        // The cookie must be an Integer or this cast throws. It is the key removed from the service's client names.
        this.service.getClientNames$room_runtime_release().remove((Integer) obj);
    }
}
