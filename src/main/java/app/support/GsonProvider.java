/*
 * Holds one shared Gson, built once at class load with GsonExclusionStrategy applied.
 */
package app.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonProvider {
    public static final Gson GSON;

    static {
        Gson gson = new GsonBuilder().setExclusionStrategies(new GsonExclusionStrategy()).create();
        GSON = gson;
    }
}
