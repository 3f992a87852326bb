/*
 * Gives a view a ripple foreground each time the view lays out: every layout change builds a new
 * ColorStateList and RippleDrawable from the stored drawable and color resource, and replaces the
 * view's current foreground. The color is read through the static MainApplication.appContext
 * rather than the view's own context.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.wp3.MainApplication;

import java.util.ArrayList;

public final class RippleOnLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int colorRes;
    public final Drawable drawable;
    public final View view;

    public RippleOnLayoutChangeListener(Drawable drawable, View view, int colorRes) {
        this.drawable = drawable;
        this.view = view;
        this.colorRes = colorRes;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view = this.view;
        z6.c_2.l(view, "$this_setOnClickRippleListener");
        // Eight state sets, each paired by index with a color in colorInts; the ColorStateList
        // constructor needs both arrays to line up.
        int[][] stateSets = {new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_window_focused}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_activated}, new int[]{android.R.attr.state_accelerated}, new int[]{android.R.attr.state_drag_can_accept}, new int[]{android.R.attr.state_drag_hovered}};
        // One ripple color per state set
        ArrayList colors = new ArrayList(8);
        // Every entry receives the same color from colorRes, so the ripple looks the same in each
        // listed state.
        for (int i = 0; i < 8; i++) {
            int[] states = stateSets[i];
            Context context = MainApplication.appContext;
            z6.c_2.i(context);
            colors.add(Integer.valueOf(context.getResources().getColor(this.colorRes, null)));
        }
        // The boxed colors are unboxed into the int array that the ColorStateList constructor
        // takes.
        Integer[] colorValues = (Integer[]) colors.toArray(new Integer[0]);
        z6.c_2.l(colorValues, "<this>");
        int[] colorInts = new int[colorValues.length];
        for (int i = 0; i < colorValues.length; i++) {
            colorInts[i] = colorValues[i];
        }
        // The stored drawable becomes the ripple's content, and no mask is given.
        RippleDrawable rippleDrawable = new RippleDrawable(new ColorStateList(stateSets, colorInts), this.drawable, null);
        view.setForeground(rippleDrawable);
    }
}
