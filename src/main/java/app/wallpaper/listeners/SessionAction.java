/*
 * Callback whose behaviour is picked by actionType. Type 0 receives an AdLoadCallback and installs
 * its hooks: onFinish (ad showed) gets DebugConfigHandler(5), onShowing (show failed) a type 1
 * action and onPaid (dismissed) a type 2 action. Type 1 posts the callback with the session to the
 * activity. Any other type first unlocks FullscreenAdBase.isShowing and marks the session shown,
 * then posts the same call.
 */
package app.wallpaper.listeners;

import android.app.Activity;

import app.ads.DebugConfigHandler;
import app.utils.AdUtils;

public final class SessionAction implements V9.b_2 {
    public final int actionType;
    public final Activity activity;
    public final V9.b_2 callback;
    public final AdSession session;

    public SessionAction(Activity activity, V9.b_2 callback, AdSession adSession, int i) {
        this.actionType = i;

        this.activity =activity;
        this.callback=callback;
        this.session=adSession;
    }

    public SessionAction(AdSession adSession, Activity activity, V9.b_2 callback) {
        this.actionType = 2;
        session = adSession;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (actionType){
            // Reached for type 2, which the three-argument constructor sets, and for any value
            // other than 0 or 1.
            default:
                FullscreenAdBase.isShowing.unlock();
                session.isShown=true;
                AdUtils.runOnActivity(activity, new SessionActionTask(callback, session,1));
                return J9.x_2.a;
            case 1:
                AdUtils.runOnActivity(activity, new SessionActionTask(callback, session,0));
                return J9.x_2.a;

            case 0:
                final AdLoadCallback visitor = (AdLoadCallback) obj;
                visitor.onFinish = new DebugConfigHandler(5);
                visitor.onShowing = new SessionAction(activity, callback,session,1);
                visitor.onPaid = new SessionAction(session, activity, callback);
                return J9.x_2.a;

        }
    }
}
