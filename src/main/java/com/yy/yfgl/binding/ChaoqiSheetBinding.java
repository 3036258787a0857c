/*
 * Binds the title and list of the fragment_chaoqi_sheet layout; its only inflate passes no parent
 * and goes straight to bind, which fails on the first view id it cannot find.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the title and the list of R.layout.fragment_chaoqi_sheet.
 */
public final class ChaoqiSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  private ChaoqiSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaoqiSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams from its layout_
    // attributes and is returned detached.
    return bind(inflater.inflate(R.layout.fragment_chaoqi_sheet, null, false));
  }

  @NonNull
  public static ChaoqiSheetBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // Looked up first, so if both ids are absent the exception names title_text.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rv_main_bottomSheet;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ChaoqiSheetBinding((LinearLayout) rootView, titleText, recyclerView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout id
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
