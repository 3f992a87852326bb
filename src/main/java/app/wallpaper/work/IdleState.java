/*
 * Idle screen state with no data. Any two IdleState instances are equal, the hash is 0, and
 * toString always prints Idle(data=null).
 */
package app.wallpaper.work;

import kotlin.jvm.internal.Intrinsics;

public final class IdleState extends UiState {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof IdleState && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Idle(data=" + ((Object) null) + ')';
    }
}
