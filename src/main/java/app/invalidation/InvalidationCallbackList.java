package app.invalidation;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

import checks.NullSafetyChecks;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        NullSafetyChecks.checkNotNull((InvalidationCallback) iInterface, "callback");
        NullSafetyChecks.checkNotNull(obj, "cookie");
        // The cookie must be an Integer or this cast throws. It is the key removed from service.b.
        this.service.b.remove((Integer) obj);
    }
}
