/*
 * Callback interface with one method that receives an AdEvent to dispatch.
 */
package app.ads.callback;

import event.AdEvent;

public interface AdEventListener {

    void dispatch(AdEvent event);

}
