/*
 * Receives one value and stores a result stream in the target holder's cached field, overwriting
 * what was there.
 */
package app.wallpaper.wiring;

import messagedata.StoredList;
import streamfunctions.ValueConsumer;
import streams.ResultStream;
import streamsources.EmptyResult;

public final class ResultConsumer implements ValueConsumer {

    public final int kind;

    public final ResultHolder target;

    public ResultConsumer(ResultHolder resultHolder, int kind) {

        this.kind = kind;

        this.target = resultHolder;

    }

    @Override

    public final void accept(Object obj) {

        int i = this.kind;

        ResultHolder resultHolder = this.target;

        // Kind 0 expects a StoredList and caches ResultStream.of on it; every other kind ignores
        // obj and caches EmptyResult.
        switch (i) {

            case 0:

                StoredList storedList = (StoredList) obj;

                // Throws NullPointerException here if the holder is null.
                resultHolder.getClass();

                resultHolder.cached = ResultStream.of(storedList);

                return;

            default:

                // On failure fall back to an empty result.
                resultHolder.cached = EmptyResult.INSTANCE;

                return;

        }

    }
}
