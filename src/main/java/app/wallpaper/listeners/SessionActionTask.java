package app.wallpaper.listeners;

/**
 * Posts callback with the session; both actionType branches do the same thing.
 */
public final class SessionActionTask implements V9.a_2 {
    public final int actionType;
    public final V9.b_2 callback;
    public final AdSession session;


    public SessionActionTask(V9.b_2 callback, AdSession adSession,int i) {
        this.actionType = i;

        this.callback=callback;
        this.session=adSession;
    }

    @Override
    public final Object c() {
        switch (actionType){
            case 0:
                this.callback.invoke(session);
                return J9.x_2.a;
            default:
                this.callback.invoke(this.session);
                return J9.x_2.a;
        }
    }
}
