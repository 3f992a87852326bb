/*
 * Holds two fixed arrays of theme attribute resource ids: five haki color attributes and fifteen
 * ad style attributes, listed in alphabetical order of name.
 */
package app.ads;

import com.wp3.R;

public abstract class ResourceIds {
   public static final int[] colorAttrs = new int[]{R.attr.hakiColor1, R.attr.hakiColor2, R.attr.hakiColor3, R.attr.hakiColor4, R.attr.hakiColor5};
   public static final int[] styleAttrs = new int[]{R.attr.adType, R.attr.enable, R.attr.frequency, R.attr.nativeBodyColor, R.attr.nativeButtonBackground, R.attr.nativeButtonBackgroundColor, R.attr.nativeButtonTextColor, R.attr.nativeCardBackgroundColor, R.attr.nativeCardBorderColor, R.attr.nativeCardRadius, R.attr.nativeLayout, R.attr.nativeTitleColor, R.attr.network, R.attr.placementId, R.attr.unitId};
}
