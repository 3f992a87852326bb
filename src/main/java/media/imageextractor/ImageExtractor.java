package media.imageextractor;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import java.io.IOException;

/**
 * Single-image extractor that hands every call except release to a SingleSampleExtractor chosen by
 * type.
 */
public final class ImageExtractor implements Extractor {
    public final int type;
    public final SingleSampleExtractor delegate;

    /**
     * Only 1 selects PNG; every other value, zero and negatives included, selects BMP.
     */
    public ImageExtractor(int i2) {
        this.type = i2;
        // Type 1 reads PNG, any other type BMP; the numbers are the files' two-byte signatures.
        if (i2 != 1) {
            this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
            return;
        }
        this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
    }

    @Override // androidx.media3.extractor.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        this.delegate.init(extractorOutput);
    }

    /**
     * Does nothing and does not forward to the delegate, unlike the other methods.
     */
    @Override // androidx.media3.extractor.Extractor
    public final void release() {
    }

    @Override // androidx.media3.extractor.Extractor
    public final void seek(long j, long j2) {
        this.delegate.seek(j, j2);
    }

    /**
     * The answer depends only on the delegate chosen in the constructor.
     */
    @Override // androidx.media3.extractor.Extractor
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        return this.delegate.sniff(extractorInput);
    }

    @Override // androidx.media3.extractor.Extractor
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        return this.delegate.read(extractorInput, positionHolder);
    }
}
