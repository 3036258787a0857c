/*
 * Binds the label and the check box of a selectable row, with the row's root also serving as
 * layoutItem. bind casts the root first, then looks up the title and the check box in order. It
 * throws on the first one that is missing.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of a row with a check box (R.layout.item_simple_choose_layout). layoutItem is
 * the root itself.
 */
public final class SimpleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final CheckBox cbChoose;

  private SimpleChooseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvText, @NonNull CheckBox cbChoose) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvText = tvText;
    this.cbChoose = cbChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleChooseBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a wrong root type fails with ClassCastException before
    // any missing id is reported.
    LinearLayout layoutItem = (LinearLayout) rootView;

    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // tvText is bound to item_simpleLayout_title and cbChoose to item_simpleLayout_checkBox, and
      // both ids must exist in the row layout.
      id = R.id.item_simpleLayout_title;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.item_simpleLayout_checkBox;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      return new SimpleChooseBinding((LinearLayout) rootView, layoutItem, tvText, cbChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
