/*
 * Wraps an InputConnection so that committed rich content is offered first to an
 * OnCommitContentListener. Only when the listener returns false does the call reach the wrapped
 * connection.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class InputContentConnection extends InputConnectionWrapper {
    public final OnCommitContentListener callback;

    public InputContentConnection(InputConnection inputConnection, OnCommitContentListener commitCallback) {
        // Passing false makes the wrapper immutable, so its target cannot be swapped later through
        // setTarget.
        super(inputConnection, false);
        this.callback = commitCallback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // Below API 25, or when the info is null, the listener receives null. For example, on API
        // 24 the listener sees null while the fallback super call still gets the original object.
        InputContentInfoCompat request = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : InputContentInfoCompat.wrap(inputContentInfo);
        if (this.callback.onCommitContent(request, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
