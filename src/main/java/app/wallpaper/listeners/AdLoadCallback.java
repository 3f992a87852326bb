/*
 * Fans each session event out to an array of listeners, then runs an optional hook for four of the
 * events. Visitors are called in array order, null entries are skipped, and a hook always runs
 * after every visitor has been called. The hook fields are public and are set after construction,
 * for example by SessionAction and by AdSlot's load setup. Their names do not match the events
 * that fire them: onStart fires on opened, onFinish on showed, onShowing on show failed and onPaid
 * on dismissed.
 */
package app.wallpaper.listeners;

import java.util.ArrayList;

public final class AdLoadCallback implements AdLoadListener {
    /**
     * May hold null entries, which every event skips; an empty array leaves only the hooks to run.
     */
    public AdLoadListener[] visitors;
    /**
     * Every opened session is appended here, duplicates included; nothing in this class removes
     * entries.
     */
    public final ArrayList sessions;
    public kotlin.jvm.functions.Function1 onStart;
    public kotlin.jvm.functions.Function1 onFinish;
    public kotlin.jvm.functions.Function1 onShowing;
    public kotlin.jvm.functions.Function1 onPaid;

    public AdLoadCallback(AdLoadListener ... visitor) {
        this.visitors = visitor;
        this.sessions = new ArrayList();
    }

    @Override
    public final void onAdShowFailed(AdSession session) {
        // Paid, rewarded and clicked events reach visitors only; they have no hook.
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdShowFailed(session);
            }
        }

        // onShowing runs on a failed show, after every visitor has seen it.
        kotlin.jvm.functions.Function1 onShowing=this.onShowing;
        if (onShowing != null) {
            onShowing.invoke(session);
        }
    }

    @Override
    public final void onAdPaid(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdPaid(session);
            }
        }
    }

    @Override
    public final void onAdRewarded(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdRewarded(session);
            }
        }
    }

    @Override
    public final void onAdOpened(AdSession session) {
        // The session is recorded before any listener runs, so visitors and onStart already find
        // it in the list.
        this.sessions.add(session);
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdOpened(session);
            }
        }
        // Each hook is read into a local once, so the null check and the call use the same value
        // even if the field is reassigned in between.
        kotlin.jvm.functions.Function1 onstart=this.onStart;
        if (onstart != null) {
            onstart.invoke(session);
        }
    }

    @Override
    public final void onAdClicked(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdClicked(session);
            }
        }
    }

    @Override
    public final void onAdShowed(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdShowed(session);
            }
        }

        // onFinish runs once the ad is on screen, after all visitors.
        kotlin.jvm.functions.Function1 onfinish=this.onFinish;
        if (onfinish != null) {
            onfinish.invoke(session);
        }
    }

    @Override
    public final void onAdDismissed(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdDismissed(session);
            }
        }
        // onPaid runs when the ad is dismissed, after all visitors.
        kotlin.jvm.functions.Function1 onpaid=this.onPaid;
        if (onpaid != null) {
            onpaid.invoke(session);
        }
    }

    @Override
    public final String toString() {
        return "AdVisitor(visitors=" + java.util.Arrays.toString(this.visitors) + ")";
    }
}
