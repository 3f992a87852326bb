package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import callbacks.CommitCallback;
import content.ContentRequest;

/**
 * Wraps an input connection so that rich content commits reach the callback first, and reach the
 * wrapped connection only when the callback returns false.
 */
public final class InputContentConnection extends InputConnectionWrapper {
    public final CommitCallback callback;

    public InputContentConnection(InputConnection inputConnection, CommitCallback commitCallback) {
        // With mutable set to false, the wrapped target can't be replaced after construction.
        super(inputConnection, false);
        this.callback = commitCallback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // With null info or below API 25 the callback still runs, but receives a null request.
        ContentRequest request = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new ContentRequest(new InputContentInfoImpl(inputContentInfo), 9);
        if (this.callback.onCommitContent(request, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
