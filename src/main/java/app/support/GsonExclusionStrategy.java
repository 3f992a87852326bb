/*
 * Gson exclusion rule that never excludes a whole class and excludes any field whose name contains
 * ClassLoader or mFlags.
 */
package app.support;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import kotlin.text.StringsKt;

// Keeps class-loader and flag fields out of serialization.
public final class GsonExclusionStrategy implements ExclusionStrategy {
    @Override
    public final boolean shouldSkipClass(Class clazz) {
        return false;
    }

    @Override
    public final boolean shouldSkipField(FieldAttributes field) {
        String fieldName = field.getName();
        // The third argument true makes the match case-insensitive, so fields named
        // parentclassloader or MFLAGS are skipped too.
        if (!StringsKt.contains(fieldName, "ClassLoader", true)) {
            String otherName = field.getName();
            if (!StringsKt.contains(otherName, "mFlags", true)) {
                return false;
            }
        }
        return true;
    }
}
