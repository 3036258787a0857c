/*
 * Binds a message card: a CardView root with three TextViews and an ImageView. bind casts the root
 * first, then checks each child id in order. It throws a NullPointerException naming the first id
 * that is absent, and builds the binding only when all four views exist. cardView and getRoot()
 * return the same object.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

public final class MessageCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView repairIcon;

  private MessageCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView describeText, @NonNull TextView timeText, @NonNull TextView typeText,
      @NonNull ImageView repairIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.describeText = describeText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.repairIcon = repairIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCardBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before any
    // child lookup.
    CardView cardView = (CardView) rootView;

    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // This uses the same id, tv_msg_describe, as KnowledgeCardBinding. Each bind searches only
      // inside the root it is given, so the two do not clash.
      id = R.id.tv_msg_describe;
      TextView describeText = rootView.findViewById(id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_repair_type;
      // The view under R.id.tv_repair_type is read as an ImageView and stored as repairIcon.
      ImageView repairIcon = rootView.findViewById(id);
      if (repairIcon == null) {
        break missingId;
      }

      return new MessageCardBinding((CardView) rootView, cardView, describeText, timeText, typeText,
          repairIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
