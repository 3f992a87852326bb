package app.settings.items;

import java.util.ArrayList;

import app.ads.DebugConfigHandler;

/**
 * One shared list, built once when the class loads. It is mutable and is handed out directly.
 */
public abstract class DefaultItems {
    public static final ArrayList defaults;

    static {
        ArrayList arrayList = new ArrayList();
        defaults = arrayList;
        arrayList.add(new DebugConfigHandler(11));
        arrayList.add(new DebugConfigHandler(12));

        arrayList.add(new DebugConfigHandler(13));
        arrayList.add(new DebugConfigHandler(14));
    }
}
