/*
 * Reads a typed launch argument for a fragment or an activity as a read-only property delegate.
 * Each read takes the fragment's arguments or the activity's intent extras, then chooses a Bundle
 * getter from the declared type. When the key is missing or its value comes back null, the default
 * is returned, and with no default the read fails. Nothing is cached, so every access reads the
 * bundle again.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ArgumentDelegate<T> implements ReadOnlyProperty<Object, T> {
    public final Object defaultValue;
    public final String key;
    /**
     * Decides which Bundle getter is used, by the branch order in getValue.
     */
    public final Class type;

    public ArgumentDelegate(String key, Object defaultValue, Class type) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public final T getValue(Object thisRef, KProperty property) {
        Bundle bundle;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = null;
        // Fragments read their arguments, activities their intent extras
        if (thisRef instanceof Fragment) {
            bundle = ((Fragment) thisRef).getArguments();
        } else {
            // Any other owner type fails at its first read, not when the delegate is built.
            if (!(thisRef instanceof Activity)) {
                throw new IllegalStateException("ArgumentDelegate can only be used in Fragment or Activity".toString());
            }
            Intent intent = ((Activity) thisRef).getIntent();
            bundle = intent != null ? intent.getExtras() : null;
        }
        String key = this.key;
        if (bundle != null && bundle.containsKey(key)) {
            Class intType = Integer.TYPE;
            Class type = this.type;
            // The primitive checks match only the primitive class itself, so int.class reads
            // getInt while a boxed Integer.class falls through to the Serializable branch. A
            // supertype of String, such as Object, CharSequence or Serializable, is read with
            // getString.
            if (type.isAssignableFrom(intType)) {
                value = Integer.valueOf(bundle.getInt(key));
            } else if (type.isAssignableFrom(Long.TYPE)) {
                value = Long.valueOf(bundle.getLong(key));
            } else if (type.isAssignableFrom(Float.TYPE)) {
                value = Float.valueOf(bundle.getFloat(key));
            } else if (type.isAssignableFrom(Double.TYPE)) {
                value = Double.valueOf(bundle.getDouble(key));
            } else if (type.isAssignableFrom(Boolean.TYPE)) {
                value = Boolean.valueOf(bundle.getBoolean(key));
            } else if (type.isAssignableFrom(String.class)) {
                value = bundle.getString(key);
            } else if (Parcelable.class.isAssignableFrom(type)) {
                value = bundle.getParcelable(key);
            } else {
                if (!Serializable.class.isAssignableFrom(type)) {
                    throw new IllegalArgumentException("Unsupported argument type: " + type);
                }
                value = bundle.getSerializable(key);
            }
        }
        // Primitive getters never yield null here, so for them only an absent key leads to the
        // default; for example, key "id" of type int.class with no "id" entry and default 5
        // returns 5.
        if (value == null) {
            value = this.defaultValue;
            if (value == null) {
                throw new IllegalStateException("Argument '" + key + "' is missing and no default value provided");
            }
        }
        return (T) value;
    }
}
