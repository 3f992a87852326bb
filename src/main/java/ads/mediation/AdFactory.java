package ads.mediation;

import app.analytics.Logger;

import runtime.NullSafetyChecks;

import text.StringBuilders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Equality, hash and string form depend only on mediations. The constructor keeps the passed list
 * itself, so later changes to that list change equality and hash.
 */
public final class AdFactory {
    public static final AdFactoryCompanion Companion = new AdFactoryCompanion();

    public static final Logger logger = new Logger("HakiAdFactory");
    public static final LinkedHashMap registry = new LinkedHashMap();

    public final List mediations;

    public AdFactory(ArrayList mediations) {
        this.mediations = mediations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdFactory)) {
            return false;
        }
        AdFactory adFactory = (AdFactory) obj;
        return NullSafetyChecks.areEqual(this.mediations, adFactory.mediations);
    }

    @Override
    public final int hashCode() {
        return this.mediations.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("AdFactory(mediations="), this.mediations, ')');
    }
}
