/*
 * Reports the height a view takes up, using values from an earlier measure pass.
 */
package routing;

import android.view.View;
import android.widget.ScrollView;

public final class ViewMeasurer {
  public boolean enabled;
  public View view;
  public int cachedHeight;

  public final int measureHeight() {
    final View view = this.view;
    if (view.getVisibility() == View.GONE) {
      return 0; // No height for gone views
    }

    if (view instanceof ScrollView) {
      final ScrollView scrollView = (ScrollView) view;

      final int padding = scrollView.getPaddingBottom() + scrollView.getPaddingTop();
      // A ScrollView reports its first child's full height plus vertical padding, which is the
      // content height rather than the visible viewport. A ScrollView with no child throws
      // NullPointerException here.
      final int height = scrollView.getChildAt(0).getMeasuredHeight();

      return height + padding;
    } else {
      // INVISIBLE views still count here.
      return view.getMeasuredHeight(); // Use the already measured height
    }
  }
}
