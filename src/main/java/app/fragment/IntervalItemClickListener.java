/*
 * Turns a click on an interval list row into the matching AutoChangeInterval on the view model.
 */
package app.fragment;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import com.wp3.screens.autochanger.AutoChangerFragment;

import java.util.Iterator;

/**
 * Sets the auto change interval whose position was clicked on the fragment's view model.
 */
public final class IntervalItemClickListener implements AdapterView.OnItemClickListener {
  public final AutoChangerFragment fragment;

  public IntervalItemClickListener(AutoChangerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
    int i2 = AutoChangerFragment.DEFAULT_POSITION;
    AutoChangerFragment this$0 = this.fragment;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    AutoChangerViewModel autoChangerViewModel = this$0.getViewModel();
    // Searches ENTRIES for the entry whose ordinal equals the clicked position. For example,
    // position 2 selects the third entry.
    Iterator iterator = AutoChangeInterval.ENTRIES.iterator();
    Object selected;
    do {
      if (!iterator.hasNext()) {
        selected = null;
        break;
      }
      selected = iterator.next();
    } while (((AutoChangeInterval) selected).ordinal() != i);
    // A position with no matching entry leaves selected null, and this check then throws
    // NullPointerException.
    Intrinsics.checkNotNull(selected);
    // Only the field changes; nothing is rescheduled until scheduleAutoChange runs.
    autoChangerViewModel.interval = (AutoChangeInterval) selected;
  }
}
