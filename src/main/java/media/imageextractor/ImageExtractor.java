package media.imageextractor;

import media.extractor.Extractor;
import media.extractor.ExtractorInput;
import media.extractor.ExtractorOutput;
import media.extractor.PositionHolder;
import media.extractor.RawImageExtractor;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Single-image extractor that hands every call except release to a RawImageExtractor chosen by
 * type.
 */
public final class ImageExtractor implements Extractor {
    public final int type;
    public final RawImageExtractor delegate;

    /**
     * Only 1 selects PNG; every other value, zero and negatives included, selects BMP.
     */
    public ImageExtractor(int i2) {
        this.type = i2;
        // Type 1 reads PNG, any other type BMP; the numbers are the files' two-byte signatures.
        if (i2 != 1) {
            this.delegate = new RawImageExtractor(16973, 2, "image/bmp");
            return;
        }
        this.delegate = new RawImageExtractor(35152, 2, "image/png");
    }

    @Override // media.extractor.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        this.delegate.init(extractorOutput);
    }

    /**
     * Does nothing and does not forward to the delegate, unlike the other methods.
     */
    @Override // media.extractor.Extractor
    public final void release() {
    }

    @Override // media.extractor.Extractor
    public final void seek(long j, long j2) {
        this.delegate.seek(j, j2);
    }

    /**
     * The answer depends only on the delegate chosen in the constructor.
     */
    @Override // media.extractor.Extractor
    public final boolean sniff(ExtractorInput extractorInput) {
        return this.delegate.sniff(extractorInput);
    }

    @Override // media.extractor.Extractor
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws ParserException, DataSourceException, CacheDataSink.CacheDataSinkException, EOFException, InterruptedIOException, UnsupportedEncodingException {
        return this.delegate.read(extractorInput, positionHolder);
    }
}
