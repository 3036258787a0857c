/*
 * Fragment base that gives subclasses three toolbar views, a log tag equal to the concrete class's
 * simple name, and at most one progress dialog at a time. The toolbar fields are filled by
 * BaseFragment_ViewBinding.
 */
package com.yy.yfgl.presenter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.yy.yfgl.R;

public class BaseFragment extends Fragment {

    @BindView(R.id.main_toolbar_title)
    protected TextView tv_title;
    @BindView(R.id.main_toolbar_action1)
    protected ImageView view_left_action;
    @BindView(R.id.main_toolbar_action2)
    protected ImageView view_right_action;

    protected final String appTag = "YFGL";
    protected final String logTag;
    /**
     * Starts false, and no code in this class changes it.
     */
    protected boolean isReady = false;
    private ProgressDialog progressDialog;


    /**
     * Puts the int under the key DATA in a new Bundle, replacing any earlier arguments, and
     * returns the same fragment so creation and arguments fit in one expression.
     */
    public static BaseFragment withData(int data, BaseFragment fragment) {
        Bundle bd = new Bundle();
        bd.putInt("DATA", data);
        fragment.setArguments(bd);
        return fragment;
    }

    /**
     * Does nothing when no dialog has been shown yet or the current one is already hidden.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is indeterminate and not cancelable, so it stays until dismissProgress runs. One
     * still showing is dismissed first, as only the newest is kept.
     */
    public void showProgress(int resId_msg) {
        dismissProgress();
        progressDialog = ProgressDialog.show(getActivity(), null, getString(resId_msg), true, false);
    }

    public BaseFragment() {
        // getClass reports the runtime type, so each subclass gets its own name as the tag.
        logTag = this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
