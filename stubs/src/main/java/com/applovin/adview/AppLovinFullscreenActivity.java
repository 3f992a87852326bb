// Stand-in for the AppLovin SDK's full-screen activity (only checked by type).
package com.applovin.adview;

import android.app.Activity;

/**
 * Empty body: unlike the SDK's activity, it shows no ad.
 */
public class AppLovinFullscreenActivity extends Activity {
}
