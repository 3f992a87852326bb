// Stand-in for the AdMob SDK's AdActivity: the SDK's full-screen activity (only checked by type).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
