// Stand-in for Firebase Realtime Database's DataSnapshot: the value a path held when it was read.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A stored value, or a map of child keys for a parent node; null where nothing is stored. */
    public Object getValue() {
        return value;
    }
}
