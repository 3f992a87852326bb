/*
 * Wraps a web message as either a string (type 0) or a byte array (type 1); stringValue is null
 * for the byte form.
 */
package webview;

import androidx.datastore.preferences.protobuf.j_2;

import java.util.Objects;

public final class MessageData {
    public final String stringValue;
    public final int type;

    public MessageData(String str) {
        this.stringValue = str;
        this.type = 0;
    }

    public final String getStringValue() {
        int i = this.type;
        if (i == 0) {
            return this.stringValue;
        }
        // A message built from bytes fails here with IllegalStateException.
        throw new IllegalStateException(j_2.k(new StringBuilder("Wrong data accessor type detected. "), i != 0 ? i != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String"));
    }

    public MessageData(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.stringValue = null;
        this.type = 1;
    }
}
