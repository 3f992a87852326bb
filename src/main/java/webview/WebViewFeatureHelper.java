/*
 * Static helpers that reach WebView features through the support-library boundary interface.
 * addWebMessageListener and removeWebMessageListener first check that the web-message-listener
 * feature is supported and throw UnsupportedOperationException if it is not. They then call the
 * matching boundary method on the provider from createWebViewProvider. getWebViewPackageInfo reads
 * the loaded WebView package by reflection.
 */
package webview;

import webfeature.FeatureSet;
import webfeature.ProviderAdapter;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.facebook.ads.internal.dynamicloading.f_2;

import adapters.ContentRequest;

import util.BoundaryHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewFeatureHelper {
    public static final int NONE = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Copies the origin-rule set into a String array and wraps the listener before passing it to
     * the provider. The same name str is what removeWebMessageListener passes.
     */
    public static void addWebMessageListener(WebView webView, String str, Set set, WebMessageListener webMessageListener) {
        if (!FeatureSet.WEB_MESSAGE_LISTENER.isSupported()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        ((WebViewProviderBoundaryInterface) createWebViewProvider(webView).value).addWebMessageListener(str, (String[]) set.toArray(new String[0]), new f_2(new ContentRequest(webMessageListener, 19), 1));
    }

    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Calls the static getLoadedPackageInfo of android.webkit.WebViewFactory by reflection
        // with a null receiver; lookup or call failures surface as the declared checked
        // exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }

    public static BoundaryHolder createWebViewProvider(WebView webView) {
        // Builds a new wrapper on every call from the shared factory's provider; callers cast its
        // value to the boundary interface.
        return new BoundaryHolder(ProviderAdapter.factory.createWebView(webView), 18);
    }

    public static void removeWebMessageListener(WebView webView, String str) {
        if (!FeatureSet.WEB_MESSAGE_LISTENER.isSupported()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        ((WebViewProviderBoundaryInterface) createWebViewProvider(webView).value).removeWebMessageListener(str);
    }
}
