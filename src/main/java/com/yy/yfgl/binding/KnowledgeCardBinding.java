/*
 * Binds a card item whose root is a CardView holding an image, a state view and four TextViews.
 * bind first casts the root to CardView, then finds each child id in order. It throws a
 * NullPointerException naming the first id that is missing. The resulting binding exposes the root
 * twice, through getRoot() and through the public cardView field.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

public final class KnowledgeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, since both come from the one root passed to bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView knowledgeImage;

  @NonNull
  public final View stateView;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView publicPersonText;

  @NonNull
  public final TextView publicTimeText;

  private KnowledgeCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView knowledgeImage, @NonNull View stateView, @NonNull TextView describeText,
      @NonNull TextView titleText, @NonNull TextView publicPersonText,
      @NonNull TextView publicTimeText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.knowledgeImage = knowledgeImage;
    this.stateView = stateView;
    this.describeText = describeText;
    this.titleText = titleText;
    this.publicPersonText = publicPersonText;
    this.publicTimeText = publicTimeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeCardBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CardView fails with
    // ClassCastException before the child ids are checked.
    CardView cardView = (CardView) rootView;

    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups run in this order. When several views are absent, the message names only the
      // first, so img_konwledge is reported ahead of tv_msg_title.
      id = R.id.img_konwledge;
      ImageView knowledgeImage = rootView.findViewById(id);
      if (knowledgeImage == null) {
        break missingId;
      }

      id = R.id.img_state;
      // Stored as a plain View, so the lookup only needs some view with this id.
      View stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_msg_describe;
      TextView describeText = rootView.findViewById(id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_public_person;
      TextView publicPersonText = rootView.findViewById(id);
      if (publicPersonText == null) {
        break missingId;
      }

      id = R.id.tv_public_time;
      TextView publicTimeText = rootView.findViewById(id);
      if (publicTimeText == null) {
        break missingId;
      }

      return new KnowledgeCardBinding((CardView) rootView, cardView, knowledgeImage, stateView,
          describeText, titleText, publicPersonText, publicTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
