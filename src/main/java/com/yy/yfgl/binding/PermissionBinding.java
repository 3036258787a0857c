/*
 * Binds the message text, the list and the confirm button of the permission dialog, so dialog code
 * can fill the message, attach an adapter and set a click listener. bind checks the three ids in
 * order and throws on the first one missing. The root is cast to LinearLayout only after all three
 * are found.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of the permission dialog (R.layout.frag_permission).
 */
public final class PermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button confirmButton;

  private PermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView,
      @NonNull RecyclerView recyclerView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.text_view_request_permission;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      // The list uses the id R.id.recylerView exactly as written. Likewise messageView is bound to
      // text_view_request_permission and confirmButton to button_grant_permission, not to ids that
      // match their field names.
      id = R.id.recylerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.button_grant_permission;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      return new PermissionBinding((LinearLayout) rootView, messageView, recyclerView,
          confirmButton);
    }
    // Reached only through a break, so id names the missing view, reported in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
