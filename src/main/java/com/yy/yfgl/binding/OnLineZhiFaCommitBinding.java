/*
 * Binds the activity_online_zhifa_commit layout: five TextViews, two RadioGroups each followed by
 * an EditText, and a Button. inflate produces the LinearLayout root, optionally attaches it and
 * passes it to bind. bind resolves ten ids in a fixed order and throws a NullPointerException
 * naming the first that is absent. Field names differ from the ids they come from, so the mapping
 * in bind is the only link between, for example, rgInspectResult and rbtn_isHaveProblem.
 */
package com.yy.yfgl.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.yfgl.R;

/**
 * Holds the views of R.layout.activity_online_zhifa_commit: one inspection item and its result form.
 */
public final class OnLineZhiFaCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvInspectContent;

  @NonNull
  public final TextView tvInspectRequire;

  @NonNull
  public final TextView tvInspectBasis;

  @NonNull
  public final TextView tvRemark;

  /**
   * Bound from the id rbtn_isHaveProblem. No RadioButtons are held, so a caller reads the choice
   * from the group itself.
   */
  @NonNull
  public final RadioGroup rgInspectResult;

  @NonNull
  public final EditText etFine;

  /**
   * Bound from rbtn_result; like rgInspectResult, only the group is exposed.
   */
  @NonNull
  public final RadioGroup rgSiteConditions;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final Button btnCommit;

  private OnLineZhiFaCommitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName, @NonNull TextView tvInspectContent, @NonNull TextView tvInspectRequire, @NonNull TextView tvInspectBasis, @NonNull TextView tvRemark, @NonNull RadioGroup rgInspectResult, @NonNull EditText etFine, @NonNull RadioGroup rgSiteConditions, @NonNull EditText etOpinion, @NonNull Button btnCommit) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvInspectContent = tvInspectContent;
    this.tvInspectRequire = tvInspectRequire;
    this.tvInspectBasis = tvInspectBasis;
    this.tvRemark = tvRemark;
    this.rgInspectResult = rgInspectResult;
    this.etFine = etFine;
    this.rgSiteConditions = rgSiteConditions;
    this.etOpinion = etOpinion;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnLineZhiFaCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnLineZhiFaCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView means the root is added to parent at most once, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_zhifa_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnLineZhiFaCommitBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged on break, so the message below names
    // the failing view. If tv_company_name and btn_commit are both missing, it names
    // tv_company_name, because that lookup comes first.
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_checkContent;
      TextView tvInspectContent = rootView.findViewById(id);
      if (tvInspectContent == null) {
        break missingId;
      }

      id = R.id.tv_checkRequire;
      TextView tvInspectRequire = rootView.findViewById(id);
      if (tvInspectRequire == null) {
        break missingId;
      }

      id = R.id.tv_checkYiJu;
      TextView tvInspectBasis = rootView.findViewById(id);
      if (tvInspectBasis == null) {
        break missingId;
      }

      id = R.id.tv_checkremark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.rbtn_isHaveProblem;
      RadioGroup rgInspectResult = rootView.findViewById(id);
      if (rgInspectResult == null) {
        break missingId;
      }

      // A view under edtv_checkfine that is not an EditText fails here with ClassCastException
      // rather than with the NullPointerException below.
      id = R.id.edtv_checkfine;
      EditText etFine = rootView.findViewById(id);
      if (etFine == null) {
        break missingId;
      }

      id = R.id.rbtn_result;
      RadioGroup rgSiteConditions = rootView.findViewById(id);
      if (rgSiteConditions == null) {
        break missingId;
      }

      id = R.id.edtv_checkCommon;
      EditText etOpinion = rootView.findViewById(id);
      if (etOpinion == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null views.
      return new OnLineZhiFaCommitBinding((LinearLayout) rootView, tvCompanyName, tvInspectContent, tvInspectRequire, tvInspectBasis, tvRemark, rgInspectResult, etFine, rgSiteConditions, etOpinion, btnCommit);
    }
    // For an id absent from the resources, getResourceName itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
