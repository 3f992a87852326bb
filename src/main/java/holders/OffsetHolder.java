package holders;

import base.AdRequest2;

public final class OffsetHolder extends AdRequest2 {
    /**
     * Starts at zero until a caller writes it.
     */
    public long byteCount;

    public OffsetHolder(int i) {
        super(i);
    }
}
