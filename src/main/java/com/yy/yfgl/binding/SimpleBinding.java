/*
 * Binds the title of a one-line row, where tv_simple is the only view bind must find.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of a simple title row (R.layout.item_simple_layout). layoutItem is the root
 * itself.
 */
public final class SimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvTitle;

  private SimpleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the row's own root, because getRoot and layoutItem then both return that same
   * object.
   */
  @NonNull
  public static SimpleBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tv_simple is present.
    LinearLayout layoutItem = (LinearLayout) rootView;

    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.tv_simple;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SimpleBinding((LinearLayout) rootView, layoutItem, tvTitle);
    }
    // Only tv_simple can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
