/*
 * Adapts the platform InputContentInfo to ContentInfo2. It either casts an existing instance
 * passed as Object or builds a new one from a content URI, a description and a link URI, and every
 * accessor reads that wrapped info.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements ContentInfo2 {
    public final InputContentInfo info;

    public InputContentInfoImpl(Object obj) {
        // The cast throws ClassCastException for anything that is not an InputContentInfo, such as
        // a compat wrapper. Passing the result of getUnwrapped works.
        this.info = (InputContentInfo) obj;
    }

    @Override // app.inputcontent.ContentInfo2
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override // app.inputcontent.ContentInfo2
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override // app.inputcontent.ContentInfo2
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override // app.inputcontent.ContentInfo2
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override // app.inputcontent.ContentInfo2
    public final Object getUnwrapped() {
        // Hands back the same platform object the accessors read, so it can be passed back into
        // the Object constructor.
        return this.info;
    }

    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
