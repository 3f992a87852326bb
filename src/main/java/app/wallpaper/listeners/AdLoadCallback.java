package app.wallpaper.listeners;

import java.util.ArrayList;

/**
 * Sends each event to visitors in array order, skipping null entries, then to the matching hook if
 * set.
 */
public final class AdLoadCallback implements AdLoadListener {
    public AdLoadListener[] visitors;
    public final ArrayList sessions;
    public V9.b_2 onStart;
    public V9.b_2 onFinish;
    public V9.b_2 onShowing;
    public V9.b_2 onPaid;

    public AdLoadCallback(AdLoadListener ... visitor) {
        this.visitors = visitor;
        this.sessions = new ArrayList();
    }

    @Override
    public final void onAdDisplayed(AdSession session) {
        // Impression, completed and destroyed events reach visitors only; they have no hook.
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdDisplayed(session);
            }
        }

        // onShowing runs only after every visitor has seen onAdDisplayed.
        V9.b_2 onShowing=this.onShowing;
        if (onShowing != null) {
            onShowing.invoke(session);
        }
    }

    @Override
    public final void onAdImpression(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onAdImpression(session);
            }
        }
    }

    @Override
    public final void onSessionCompleted(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onSessionCompleted(session);
            }
        }
    }

    @Override
    public final void onSessionCreated(AdSession session) {
        // The session is recorded before visitors or onStart run; this list is never trimmed here.
        this.sessions.add(session);
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onSessionCreated(session);
            }
        }
        V9.b_2 onstart=this.onStart;
        if (onstart != null) {
            onstart.invoke(session);
        }
    }

    @Override
    public final void onSessionDestroyed(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onSessionDestroyed(session);
            }
        }
    }

    @Override
    public final void onSessionFailed(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onSessionFailed(session);
            }
        }

        // onFinish fires on failure only, never on a successful load.
        V9.b_2 onfinish=this.onFinish;
        if (onfinish != null) {
            onfinish.invoke(session);
        }
    }

    @Override
    public final void onSessionLoaded(AdSession session) {
        for (AdLoadListener visitor2 : this.visitors) {
            if (visitor2 != null) {
                visitor2.onSessionLoaded(session);
            }
        }
        // onPaid runs when a session loads, after all visitors.
        V9.b_2 onpaid=this.onPaid;
        if (onpaid != null) {
            onpaid.invoke(session);
        }
    }

    @Override
    public final String toString() {
        return "AdVisitor(visitors=" + K9.l_2.d1(this.visitors) + ")";
    }
}
