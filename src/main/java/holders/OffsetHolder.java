/*
 * A Kotlin Lambda of the given arity that carries a mutable byteCount.
 */
package holders;

import kotlin.jvm.internal.Lambda;

public final class OffsetHolder extends Lambda {
    public long byteCount;

    public OffsetHolder(int i) {
        super(i);
    }
}
