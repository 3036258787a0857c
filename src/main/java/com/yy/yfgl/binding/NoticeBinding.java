/*
 * Binds the notice screen layout: a LinearLayout root with a title bar, two toolbar actions, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the view tree from
 * R.layout.fragment_notice and passes it to bind. bind finds each child id in order and throws a
 * NullPointerException naming the first one that is missing. Unlike the item bindings, this one
 * can create its own views as well as wrap existing ones.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.yfgl.R;

public final class NoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private NoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon,
      @NonNull TextView actionText, @NonNull TextView titleText, @NonNull RelativeLayout titleBar,
      @NonNull SmartRefreshLayout swipeLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root. With true,
    // LayoutInflater would return the parent and bind would search the wrong view. The root still
    // gets layout params from parent when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    // Adding the view afterwards keeps the attachToParent behaviour. A true flag needs a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.main_toolbar_action1;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.main_toolbar_action2;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.normal_title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The refresh container and the recycler are each looked up from the root, so recyclerView
      // is found whether or not it sits inside swipeLayout.
      id = R.id.notice_pull_swipeLayout;
      SmartRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NoticeBinding((LinearLayout) rootView, actionIcon, actionText, titleText,
          titleBar, swipeLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
