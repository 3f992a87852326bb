/*
 * Request body whose bytes come from a provider that is called on each write. contentLength
 * reports the stored length, or -1 when the length is null, and contentType always returns null.
 * writeTo fetches the stream from body, wraps it as a DataSource and copies all of it into the
 * sink. The source is closed on every path, and any failure other than an IOException reaches the
 * caller as StreamAdapterIOException.
 */
package app.http;

import network.MimeType;

import lang.LazyValue;

import errors.ExceptionUtils;

import stream.DataSink;
import stream.DataSource;

import adapters.StreamAdapters;

import functions.ProviderFunction;

import io.ktor.client.engine.okhttp.StreamAdapterIOException;
import io.ktor.utils.io.s_2;

import java.io.IOException;

import request.RequestContent;

import checks.NullSafetyChecks;

public final class InputStreamContent extends RequestContent {
    public final Long length;
    public final ProviderFunction body;

    public InputStreamContent(Long l, ProviderFunction providerFunction) {
        this.length = l;
        this.body = providerFunction;
    }

    @Override
    public final long contentLength() {
        Long l = this.length;
        return l != null ? l.longValue() : -1L;
    }

    @Override
    public final MimeType contentType() {
        return null;
    }

    @Override
    public final void writeTo(DataSink output) {
        try {
            try {
                // body is called once per writeTo call, so each write reads whatever stream the
                // provider hands back at that moment.
                s_2 input = (s_2) body.get();
                LazyValue context = io.ktor.utils.io.jvm.javaio.e_2.a;
                NullSafetyChecks.checkParameter(input, "<this>");
                Throwable failure = null;
                DataSource reader = StreamAdapters.toSource(new io.ktor.utils.io.jvm.javaio.i_2(input, null));
                Long result;
                // copies the whole source into the sink and always closes the source
                read: {
                    try {
                        result = output.writeAll(reader);
                    } catch (Throwable readFailure) {
                        try {
                            reader.close();
                        } catch (Throwable closeFailure) {
                            ExceptionUtils.addSuppressed(readFailure, closeFailure);
                        }
                        // If the copy fails and close fails too, the close failure is attached as
                        // suppressed, so the copy failure is the one rethrown.
                        failure = readFailure;
                        result = null;
                        break read;
                    }
                    try {
                        reader.close();
                    } catch (Throwable closeFailure) {
                        // After a successful copy, a close failure on its own still fails the
                        // write.
                        failure = closeFailure;
                    }
                }
                if (failure != null) {
                    throw failure;
                }
                NullSafetyChecks.checkNotNull(result);
            } catch (IOException exception) {
                // IOExceptions are rethrown unchanged; every other throwable is wrapped in
                // StreamAdapterIOException.
                throw exception;
            } catch (Throwable exception) {
                throw new StreamAdapterIOException(exception);
            }
        } catch (Throwable undeclared) {
            // The helper rethrows the throwable without a checked-exception declaration, because
            // writeTo declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
