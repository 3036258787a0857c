/*
 * Builds the profile screen for the logged-in user. onCreateView binds the toolbar and logout
 * button through ButterKnife, then initViews finds the user card and shows menu rows by role from
 * UserSession. initToolbar sets the title and scan icon, initMenuItems titles each row, attaches
 * the shared listener and starts the score request, and loadUserInfo fills the name labels from
 * the stored login response. Every click goes through onItemClick, which opens detail screens,
 * confirms logout, or starts the chain of camera permission, scanner, URL check and file viewer.
 * initViews must run first, because the later steps write into the views it looks up.
 */
package com.yy.yfgl.presenter.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwsd.libzxing.activity.CaptureActivity;
import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.data.net.model.QueryMyScoreResp;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.activity.AboutActivity;
import com.yy.yfgl.presenter.activity.ChangeUserPswActivity;
import com.yy.yfgl.presenter.activity.CompanyInfoActivity;
import com.yy.yfgl.presenter.activity.FileOpenActivity;
import com.yy.yfgl.presenter.activity.InfoListActivity;
import com.yy.yfgl.presenter.activity.LoginActivity;
import com.yy.yfgl.presenter.activity.MainFrameActivity2;
import com.yy.yfgl.presenter.bean.CompanyInfoBean;
import com.yy.yfgl.presenter.bean.CompanyInfoItem;
import com.yy.yfgl.storage.MiscUtils;
import com.yy.yfgl.util.CompanyHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.UserSession;


import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements PermissionFragment.OnResultListener so the child permission fragment can call
 * onGranted here once the camera is allowed.
 */
public class MineFragment extends BaseFragment implements PermissionFragment.OnResultListener {
    View rootView;
    /**
     * Set only for enterprise users by loadUserInfo; companyInfo is what openCompanyInfo converts
     * and sends on.
     */
    String companyName;
    CompanyInfo companyInfo;
    /**
     * Starts as the login user name; loadUserInfo then overwrites it with the shortened avatar
     * text.
     */
    String username;
    /**
     * Subtitle of the score row: located in initViews, filled later by the loadTotalScore
     * callback.
     */
    TextView scoreText;
    /**
     * Main name label, showing the company name for enterprise users and the user name for
     * everyone else.
     */
    protected TextView userNameText;
    /**
     * Headless child fragment kept under the tag "PermissionRequestFrag" for the camera permission
     * request.
     */
    private PermissionFragment permissionFragment;
    /**
     * Host activity, cast in onActivityCreated; the update row checks it for null before use.
     */
    private MainFrameActivity2 mainActivity;

    private String result;
    private TextView avatarText;

    /**
     * Second name label, made visible only for enterprise users, where it shows the login user
     * name.
     */
    private TextView userNameView;

    @BindView(R.id.main_toolbar_title)
    protected TextView tv_title;
    @BindView(R.id.main_toolbar_action1)
    protected ImageView view_left_action;
    @BindView(R.id.main_toolbar_action2)
    protected ImageView view_right_action;
    @BindView(R.id.btn_setting_logout)
    protected Button btn_setting_logout;

    /**
     * One listener is shared by the menu rows, scan icon, name label and logout button, so all
     * dispatch happens by view id in onItemClick.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onItemClick(v);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(
            R.layout.fragment_mine2, container, false);
        // Binding must come before initViews and initToolbar, which use btn_setting_logout and
        // view_right_action.
        ButterKnife.bind(this, rootView);
        initViews(rootView);
        initToolbar(rootView);

        initMenuItems(rootView);
        // Runs last, because it writes into userNameView and avatarText, which initViews located.
        loadUserInfo();

        return rootView;
    }

    /**
     * Requests the user's total score with auth. On HTTP 200 and status 0 the score text goes into
     * scoreText, while another status shows the server message as a toast. Other HTTP codes and
     * network failures only dismiss progress.
     */
    private void loadTotalScore() {
        RetrofitClient2.createServiceWithAuth(ApiService.class).queryMyScore().enqueue(new BaseCallback<QueryMyScoreResp>() {
            @Override
            public void onFailure(Call<QueryMyScoreResp> call, Throwable t) {
                super.onFailure(call, t);
                dismissProgress();
            }

            @Override
            public void onResponse(Call<QueryMyScoreResp> call, Response<QueryMyScoreResp> response) {
                super.onResponse(call, response);
                // Only a 200 response has its body read; any other code leaves the score row
                // unchanged.
                if (response.code() == 200) {
                    QueryMyScoreResp resp = response.body();
                    if (resp.getStatus() == 0) {
                        String totalScore = resp.getData().getTotalScore();
                        scoreText.setText(totalScore);
                    } else {
                        ToastUtils.showToastText(getActivity(), resp.getMessage());
                    }
                }

                dismissProgress();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast fails at runtime if this fragment is hosted by any other activity type.
        mainActivity = (MainFrameActivity2) getActivity();
    }


    @JavascriptInterface
    public String getResult() {
        return result;
    }

    /**
     * Turns the company from the login response into a CompanyInfoBean and hands it to
     * CompanyInfoActivity under that activity's extra key.
     */
    private void openCompanyInfo() {
        CompanyInfoBean bean = CompanyHelper.toCompanyInfoBean(companyInfo);
        Intent it = new Intent(getActivity(), CompanyInfoActivity.class);
        it.putExtra(CompanyInfoActivity.Companion.getExtraKey(), bean);
        startActivity(it);

    }

    /**
     * Reads the agent company list from the session. If CollectionUtils reports it empty, the user
     * gets a toast asking them to log in again and nothing opens. Otherwise InfoListActivity opens
     * with the list and a title.
     */
    private void openAgentInfo() {
        ArrayList<CompanyInfoItem> items = UserSession.getAgentCompanyItems();
        if (CollectionUtils.isEmpty(items)) {
            ToastUtils.showToastText(getActivity(), "代理人信息为空，请重新登录");
            return;
        }
        Intent it = new Intent(getContext(), InfoListActivity.class);
        it.putExtra(InfoListActivity.Companion.getListKey(), items);
        it.putExtra(InfoListActivity.Companion.getTitleKey(), "代理人信息");
        startActivity(it);


    }

    /**
     * Same flow as openAgentInfo, but with the supervisor company list and its own title and
     * toast.
     */
    private void openSupervisorInfo() {
        ArrayList<CompanyInfoItem> items = UserSession.getSuperviseCompanyItems();
        if (CollectionUtils.isEmpty(items)) {
            ToastUtils.showToastText(getActivity(), "监管人信息为空，请重新登录");
            return;
        }

        Intent it = new Intent(getContext(), InfoListActivity.class);
        it.putExtra(InfoListActivity.Companion.getListKey(), items);
        it.putExtra(InfoListActivity.Companion.getTitleKey(), "监管人信息");
        startActivity(it);

    }


    /**
     * Returns early with a toast when the session is invalid, leaving the labels as the layout set
     * them.
     */
    private void loadUserInfo() {
        if (UserSession.isLoginInvalid()) {
            ToastUtils.showToastText(getActivity(), "用户信息为空，请重新登录 ");
            return;
        }

        LoginResponse loginResponse = LoginHelper.getLoginResponse();
        username = loginResponse.getData().getUser().getUsername();

        // Enterprise users see the company name on the main label and the user name on the second
        // label, which is made visible.
        if (UserSession.isEnterpriseUser()) {
            companyInfo = loginResponse.getData().getCompany();
            companyName = loginResponse.getData().getCompany().getCompanyName();
            userNameText.setText(companyName);
            userNameView.setText(username);
            userNameView.setVisibility(View.VISIBLE);
        } else {
            userNameText.setText(username);
        }

        // Derives the avatar text. Names of three or more characters go through
        // MiscUtils.normalizeSupervise. A two-character name such as "ab" is kept whole, because
        // substring(0, 2) is the full string. A one-character name is used as is. An empty name
        // leaves the avatar untouched.
        if (!TextUtils.isEmpty(username)) {
            if (username.length() >= 3) {
                username = MiscUtils.normalizeSupervise(username);
            } else if (username.length() >= 2 && username.length() < 3) {
                username = username.substring(username.length() - 2, username.length());
            }
            avatarText.setText(username);
        }

    }

    /**
     * Gives each of the seven rows its title and the shared listener; the score row takes its
     * title from str_menu.
     */
    private void initMenuItems(View rootView) {
        // Looks up the same label that initViews already assigned, so the field ends up pointing
        // at the same view.
        userNameText = rootView.findViewById(R.id.view_user_info).findViewById(R.id.user_name_tv);
        setupMenuItem(rootView, R.id.view_company_info, R.string.str_mine_company);
        setupMenuItem(rootView, R.id.view_daili_info, R.string.str_mine_daili);
        setupMenuItem(rootView, R.id.view_jianguan_info, R.string.str_mine_jianguan);

        setupMenuItem(rootView, R.id.view_change_psw, R.string.str_change_psw);

        setupMenuItem(rootView, R.id.view_support, R.string.str_support);

        setupMenuItem(rootView, R.id.view_update, R.string.str_update);
        setupMenuItem(rootView, R.id.view_jifen, R.string.str_menu);

        // 加载总积分
        loadTotalScore();
    }

    /**
     * Dispatches by view id. Each case opens a screen, shows the logout dialog, delegates to the
     * host, or starts the scan flow.
     */
    private void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.main_toolbar_action2:
                // 弹出扫描功能页面
                requestCameraPermission();
                break;
            case R.id.view_company_info:
                openCompanyInfo();
                break;
            case R.id.view_daili_info:
                openAgentInfo();
                break;
            case R.id.view_jianguan_info:
                openSupervisorInfo();
                break;
            case R.id.view_change_psw:
                startActivity(new Intent(getActivity(), ChangeUserPswActivity.class));
                break;
            case R.id.view_support:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            // Logout needs confirmation: the positive button calls logout() and the negative
            // button only dismisses the dialog.
            case R.id.btn_setting_logout:
                new AlertDialog.Builder(getContext())
                    .setTitle("退出登录")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            logout();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();


                break;

            case R.id.view_update:
                // Skipped when the host activity has not been captured yet.
                if (mainActivity != null)
                    mainActivity.showUpdateDialog(getChildFragmentManager(),true);
                break;
        }
    }

    /**
     * Every row layout must contain a user_item_title_name TextView, because the cast and setText
     * run unchecked. The returned row is not used by the callers here.
     */
    private View setupMenuItem(View rootView, int id, int titleId) {
        View view = rootView.findViewById(id);
        ((TextView) view.findViewById(R.id.user_item_title_name)).setText(titleId);
        view.setOnClickListener(clickListener);
        return view;
    }

    /**
     * Looks up tv_title again after ButterKnife has bound it. The right action gets the QR icon
     * and the shared listener, which leads to requestCameraPermission.
     */
    private void initToolbar(View v) {
        tv_title = v.findViewById(R.id.main_toolbar_title);
        tv_title.setText(R.string.tab_mine);

        view_right_action.setImageResource(R.mipmap.iv_qr);
        view_right_action.setVisibility(View.VISIBLE);
        view_right_action.setOnClickListener(clickListener);
    }

    //------------------------------------------------------
    //绑定viiew和点击事件。
    private void initViews(View rootView) {
        // Sets row icons and picks row visibility by user role. It also stores the name, avatar
        // and score views that later steps write into.
        View view_user_info = rootView.findViewById(R.id.view_user_info);
        userNameText = view_user_info.findViewById(R.id.user_name_tv);
        userNameView = view_user_info.findViewById(R.id.userName);
        avatarText = view_user_info.findViewById(R.id.user_avatar_iv);
        userNameText.setOnClickListener(clickListener);

        View view_company_info = rootView.findViewById(R.id.view_company_info);
        ((ImageView) view_company_info.findViewById(R.id.user_item_icon)).setImageResource(R.mipmap.ic_company);

        View view_daili_info = rootView.findViewById(R.id.view_daili_info);
        ((ImageView) view_daili_info.findViewById(R.id.user_item_icon)).setImageResource(R.mipmap.ic_company);

        View view_jianguan_info = rootView.findViewById(R.id.view_jianguan_info);

        //积分
        View view_jifen = rootView.findViewById(R.id.view_jifen);

        ((ImageView) view_jianguan_info.findViewById(R.id.user_item_icon)).setImageResource(R.mipmap.ic_company);

        // 根据用户类型，显示不同的菜单项
        if (UserSession.isEnterpriseUser()) { // 企业用户
            // Enterprise users see only the company row, and the score row keeps the layout's
            // default. Agents and supervisors see only their own row, and the score row is hidden.
            // A user matching none of the roles keeps every row's layout default.
            view_company_info.setVisibility(View.VISIBLE);
            view_daili_info.setVisibility(View.GONE);
            view_jianguan_info.setVisibility(View.GONE);
        } else if (UserSession.isAgent()) { // 代理人
            view_company_info.setVisibility(View.GONE);
            view_daili_info.setVisibility(View.VISIBLE);
            view_jianguan_info.setVisibility(View.GONE);
            view_jifen.setVisibility(View.GONE);
        } else if (UserSession.isSupervise()) { // 监管人
            view_company_info.setVisibility(View.GONE);
            view_daili_info.setVisibility(View.GONE);
            view_jianguan_info.setVisibility(View.VISIBLE);
            view_jifen.setVisibility(View.GONE);
        }

        View view_change_psw = rootView.findViewById(R.id.view_change_psw);
        ((ImageView) view_change_psw.findViewById(R.id.user_item_icon)).setImageResource(R.mipmap.ic_password);

        View view_support = rootView.findViewById(R.id.view_support);
        ((ImageView) view_support.findViewById(R.id.user_item_icon)).setImageResource(R.mipmap.ic_jishuzhichi);

        View view_update = rootView.findViewById(R.id.view_update);
        ((ImageView) view_update.findViewById(R.id.user_item_icon)).setImageResource(R.mipmap.ic_update);
        // The update row shows a fixed version label as its subtitle.
        TextView subTitle = view_update.findViewById(R.id.subTitle);
        subTitle.setVisibility(View.VISIBLE);
        subTitle.setText("v3.7.0512");


        ((ImageView) view_jifen.findViewById(R.id.user_item_icon)).setImageResource(R.mipmap.ic_jifen);
        // Reuses the score row's subtitle view: made visible now, with its text arriving later
        // from loadTotalScore.
        scoreText = view_jifen.findViewById(R.id.subTitle);
        scoreText.setVisibility(View.VISIBLE);

        // 退出登录
        btn_setting_logout.setOnClickListener(clickListener);
    }

    private void requestCameraPermission() {
        // Removes any fragment already under the tag and re-adds it in the same transaction; if
        // there is none, creates one with request code 1000 for the camera. The listener is set to
        // this either way. commitNowAllowingStateLoss runs the change at once, even after the
        // state has been saved.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        permissionFragment = (PermissionFragment) getChildFragmentManager().findFragmentByTag("PermissionRequestFrag");

        if (permissionFragment != null) {
            ft.remove(permissionFragment);
        } else {
            permissionFragment = PermissionFragment.Companion.newInstanceWithRequestCode(1000, "android.permission.CAMERA");
        }
        permissionFragment.setOnResultListener(this);
        ft.add(permissionFragment, "PermissionRequestFrag");
        ft.commitNowAllowingStateLoss();
    }

    private void logout() {
        // Calls the server logout. Only an HTTP 200 clears the local login and moves to the login
        // screen. On failure, progress is dismissed and the user stays logged in.
        RetrofitClient2.createServiceWithAuth(ApiService.class).logout().enqueue(new BaseCallback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                dismissProgress();
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.code() == 200) {
                    // Runs before super.onResponse, so the local session is cleared first.
                    exitToLogin(false);
                }
                super.onResponse(call, response);
            }
        });


    }

    /**
     * Dismisses progress, clears the stored login data passing isExit through, opens LoginActivity
     * and finishes the host so Back does not return to it.
     */
    public void exitToLogin(boolean isExit) {

        dismissProgress();
        LoginHelper.clearLoginData(isExit);

        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);

        getActivity().finish();
    }

    @Override
    public void onGranted(int requestCode) {
        Log.e("ddddddddd", "permissionGranTed:  " + requestCode);
        // 1000 matches the code used in requestCameraPermission; the scanner is launched with
        // request code 2000.
        if (requestCode == 1000) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result carrying data is read as a scan, using the "result" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getExtras().getString("result");

                // 校验结果，只有规定域名下的二维码扫描才可以通过
                if (!result.startsWith(AppConfig.BASE_URL)) {
                    Toast.makeText(getContext(), "非法二维码", Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.e("demo", data.getExtras().getString("result"));
                // An accepted URL goes to FileOpenActivity as FileDownloadUrl, with
                // isOPenByWebView set to true.
                Intent it = new Intent(getContext(), FileOpenActivity.class);
                it.putExtra("FileDownloadUrl", result);
                it.putExtra("isOPenByWebView", true);
                startActivity(it);
            }
        }
    }
}
