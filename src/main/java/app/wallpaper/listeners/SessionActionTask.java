/*
 * Function0 that SessionAction posts to an activity; when run, it passes the stored session to the
 * stored callback. Both actionType branches make the same call, so the type value does not change
 * the outcome.
 */
package app.wallpaper.listeners;

public final class SessionActionTask implements kotlin.jvm.functions.Function0 {
    public final int actionType;
    public final kotlin.jvm.functions.Function1 callback;
    public final AdSession session;


    public SessionActionTask(kotlin.jvm.functions.Function1 callback, AdSession adSession,int i) {
        this.actionType = i;

        this.callback=callback;
        this.session=adSession;
    }

    @Override
    public final Object invoke() {
        switch (actionType){
            case 0:
                this.callback.invoke(session);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.session);
                return kotlin.Unit.INSTANCE;
        }
    }
}
