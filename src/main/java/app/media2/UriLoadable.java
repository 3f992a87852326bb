/*
 * Loads one resource from a URI in a single pass and keeps the parsed result. The constructor
 * builds a fixed data spec for the URI, wraps the data source so bytes read are counted, and takes
 * a load id from a shared counter. load resets that count, opens a stream, parses it against the
 * data source's current URI, and stores the result in a volatile field, so other threads see it
 * once load returns. cancelLoad does nothing.
 */
package app.media2;

import loading.IdGenerator;

import checks.Requirements;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;

import util.Util;

import datasource.DataSource;
import datasource.DataSourceInputStream;
import datasource.DataSpec;
import datasource.StatsDataSource;

public final class UriLoadable implements Loadable {
    public final DataSpec dataSpec;
    public volatile Object result;
    public final StatsDataSource statsDataSource;
    public final int type;

    public UriLoadable(DataSource dataSource, Uri uri, int type, Parser parser) {
        Requirements.requireNonNull(uri, "The uri must be set.");
        this.type = type;
        this.parser = parser;
        this.loadId = IdGenerator.counter.getAndIncrement();
        this.dataSpec = new DataSpec(uri, 0L, 1, null, Collections.emptyMap(), 0L, -1L, null, 1, null);
        this.statsDataSource = new StatsDataSource(dataSource);
    }

    @Override // app.media2.Loadable
    public final void cancelLoad() {
    }

    @Override // app.media2.Loadable
    public final void load() throws IOException {
        StatsDataSource statsDataSource = this.statsDataSource;
        statsDataSource.bytesRead = 0L;
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(statsDataSource, this.dataSpec);
        try {
            dataSourceInputStream.open();
            Uri uri = statsDataSource.dataSource.getUri();
            // getClass acts as a null check on the URI before parsing.
            uri.getClass();
            this.result = this.parser.parse(uri, dataSourceInputStream);
        } finally {
            // Runs in finally, so the stream is closed even when opening or parsing throws.
            Util.closeQuietly(dataSourceInputStream);
        }
    }
    public final long loadId;
    public final Parser parser;
}
