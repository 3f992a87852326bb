/*
 * Exposes a pending message as an InputStream that serializes it only when read. While message is
 * set, available() reports its i(null) count, and reads either let k() write straight into the
 * caller's array or copy j() into a ByteArrayInputStream held in buffer. Either path clears
 * message, so later calls see only buffer, and get -1 once both fields are null.
 */
package app.proto;

import com.google.protobuf.A_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.o_2;
import com.google.protobuf.q_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import x8.B_2;
import x8.P_2;

public final class ProtoInputStream extends InputStream implements B_2, P_2 {
    public ByteArrayInputStream buffer;
    public com.google.protobuf.b_2 message;
    public final d0_2 schema;

    @Override
    public final int available() {
        com.google.protobuf.b_2 pending = message;
        if (pending != null) {
            return ((A_2) pending).i(null);
        }
        ByteArrayInputStream inputStream = this.buffer;
        if (inputStream != null) {
            return inputStream.available();
        }
        return 0;
    }

    @Override
    public final int read() {
        // A single-byte read always turns the whole message into buffer first, then serves bytes
        // from it one at a time.
        if (message != null) {
            buffer = new ByteArrayInputStream(message.j());
            message = null;
        }
        ByteArrayInputStream inputStream = this.buffer;
        if (inputStream != null) {
            return inputStream.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] bytes, int start, int len) throws IOException {
        com.google.protobuf.b_2 pending = message;
        if (pending != null) {
            int i = ((A_2) pending).i(null);
            // A zero count ends the stream at once and clears both fields, so every later read
            // also returns -1.
            if (i == 0) {
                message = null;
                buffer = null;
                return -1;
            } else if (len >= i) {

                Logger logger = q_2.d;
                // When len covers the whole count, k() writes into bytes from start; e.g. count 20
                // with len 64 fills bytes[start..start+19] and returns 20, and the next call
                // returns -1.
                o_2 output = new o_2(bytes, start, i);
                message.k(output);
                // A nonzero V() after k() means fewer bytes were written than the count promised.
                if (output.V() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                buffer = null;
                return i;
            } else {
                // A len smaller than the count falls back to buffer, so the message can be drained
                // over several reads.
                buffer = new ByteArrayInputStream(message.j());
                message = null;
            }
        }

        ByteArrayInputStream inputStream = this.buffer;
        if (inputStream != null) {
            return inputStream.read(bytes, start, len);
        }
        return -1;
    }

    public ProtoInputStream(com.google.protobuf.b_2 message, d0_2 schema) {
        this.message = message;
        this.schema = schema;
    }
}
