/*
 * Wraps an already inflated row with a LinearLayout root and finds its two TextViews by id, so
 * callers reach them as fields instead of calling findViewById. The constructor is private, so
 * bind is the only way in; it checks each view in turn and stops at the first one that is absent.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  private CardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView numText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // The id variable is set before each lookup. After a break it still holds the id that failed,
    // so the message below can name that resource.
    missingId: {
      id = R.id.tv_item_card_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_card_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      return new CardItemBinding((LinearLayout) rootView, nameText, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
