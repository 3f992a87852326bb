// Stand-in for Firebase Realtime Database's DatabaseReference: reads and writes one path of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private static long lastPushTime;
    private static int pushCount;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A child under a new key; keys sort in the order they were made. */
    public DatabaseReference push() {
        synchronized (database) {
            long now = System.currentTimeMillis();
            pushCount = now == lastPushTime ? pushCount + 1 : 0;
            lastPushTime = now;
            // Keys are a hyphen, the millisecond time in 13 digits and a 4-digit same-millisecond
            // counter, not Firebase's push IDs with their random tail.
            return new DatabaseReference(database, path + "/" + String.format("-%013d%04d", now, pushCount));
        }
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            String[] keys = path.split("/");
            Map<String, Object> node = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(keys[i], child);
                }
                node = (Map<String, Object>) child;
            }
            if (value == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], value);
            }
        }
        // The task is complete at once, with no server round trip, and the value is stored as
        // given, not converted as Firebase does.
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public Task<DataSnapshot> get() {
        synchronized (database) {
            Object node = database.root;
            for (String key : path.split("/")) {
                node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
            }
            return Tasks.forResult(new DataSnapshot(node));
        }
    }
}
