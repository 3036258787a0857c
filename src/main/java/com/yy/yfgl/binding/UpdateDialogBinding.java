/*
 * Binds the four text views of the update dialog, so dialog code can show the version and change
 * notes and set click listeners on the cancel and action texts. bind looks up tv_version,
 * tv_content, tv_cancel and tv_action in that order, and stops at the first that is missing.
 */
package com.yy.yfgl.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the version, the change notes and the two buttons of R.layout.update_dialog.
 */
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvAction;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion,
      @NonNull TextView tvContent, @NonNull TextView tvCancel, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cancel and action controls are TextViews, not Buttons, so a cast of them to Button throws.
   * The root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      return new UpdateDialogBinding((LinearLayout) rootView, tvVersion, tvContent, tvCancel, tvAction);
    }
    // id is the last value assigned before the break. For example, it is tv_cancel when the first
    // two views were found and tv_cancel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
