/*
 * Receives a posted web message with its source origin, main-frame flag and reply proxy.
 */
package webview;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    void onPostMessage(WebView view, MessageData messageData, Uri sourceOrigin, boolean isMainFrame, AdListener2 replyProxy);
}
