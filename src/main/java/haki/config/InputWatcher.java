/*
 * Forwards the final text of an edit field to a target after every change. Mode 0 writes it into
 * the activity's feedbackText, which CrashActionListener reads when building and sending reports.
 * Other modes set it as the value of a state flow, so collectors observe each edit.
 */
package haki.config;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.haki.system.HakiCrashHandlerActivity;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Mode 0 requires a HakiCrashHandlerActivity target, and any other mode the rating dialog's
 * feedback MutableStateFlow, or the cast throws.
 */
public final class InputWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public InputWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.mode) {
            // String.valueOf turns a null Editable into the text "null" rather than failing.
            case 0: {
                ((HakiCrashHandlerActivity) target).feedbackText = String.valueOf(editable);
                break;
            }
            default: {
                ((MutableStateFlow<String>) target).setValue(String.valueOf(editable));
                break;
            }
        }
    }

    /**
     * Only the finished text matters, so the before and during callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
