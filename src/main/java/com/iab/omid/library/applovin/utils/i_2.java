/*
 * Instance wrapper that forwards WebView script work to WebViewScriptRunner: one overload
 * evaluates a script string, the other injects it along with a string set and a ScriptListener.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import webscript.ScriptListener;
import webscript.WebViewScriptRunner;

public class i_2 {
    public void a(@NonNull WebView webView, @NonNull String str) {
        WebViewScriptRunner.evaluateScript(webView, str);
    }

    public void a(@NonNull WebView webView, @NonNull String str, @NonNull Set<String> set, @NonNull ScriptListener listener) {
        WebViewScriptRunner.injectScript(webView, str, set, listener);
    }
}
