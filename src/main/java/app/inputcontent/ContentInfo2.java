/*
 * Accessors for committed input content and its wrapped platform object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo2 {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getUnwrapped();

    void requestPermission();
}
