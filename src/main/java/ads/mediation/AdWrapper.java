package ads.mediation;

import android.content.Context;

import app.wallpaper.listeners.Ad;
import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the per-format wrappers: everything goes to the wrapped unit; companion is the
 * same-network ad kept beside it (the plain banner for the banner variants).
 */
public abstract class AdWrapper implements Ad {
    /**
     * Every Ad call below goes to unit alone; in this class only toString reads companion.
     */
    public final Ad unit;
    public final Ad companion;

    public AdWrapper(Ad unit, Ad companion) {
        this.unit = unit;
        this.companion = companion;
    }

    /**
     * Only unit is destroyed here; companion is left as it is.
     */
    @Override
    public void destroy() {
        unit.destroy();
    }

    @Override
    public String getId() {
        return unit.getId();
    }

    @Override
    public Network getNetwork() {
        return unit.getNetwork();
    }

    @Override
    public void load(Context context, AdRequestConfig request, AdLoadListener listener, Function1<? super AdSession, Unit> callback) {
        unit.load(context, request, listener, callback);
    }

    /**
     * The format comes from the subclass, not from unit.type().
     */
    @Override
    public abstract AdType type();

    /** The slot's default unit. */
    public Ad getFirst() {
        return unit;
    }

    /** The slot itself, the fallback of a placement that brings its own unit id. */
    public Ad getSecond() {
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(unit=" + unit + ", companion=" + companion + ")";
    }
}
