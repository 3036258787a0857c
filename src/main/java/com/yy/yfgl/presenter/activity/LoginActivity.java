/*
 * Signs a user in with username and password, then routes by user type. The login button checks
 * the input and the network, shows progress and sends the login request without auth. A successful
 * reply with an access token is saved through SessionManager. Enterprise users then need a second,
 * authorized call for the hidden count before reaching home, while other users go there at once.
 * Every failure after the progress dialog appears dismisses it.
 */
package com.yy.yfgl.presenter.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kidsdynamic.commonlib.utils.ActivityUtils;
import com.yy.activity.BaseActivity;
import com.yy.a.util.NetworkUtils;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.LoginRequest;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.data.net.model.QueryHiddanCountResponse;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.presenter.fragment.PermissionFragment;
import com.yy.yfgl.storage.SessionManager;
import com.yy.yfgl.util.CompanyHelper;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.PushTokenHelper;
import com.yy.yfgl.util.UserSession;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_username)
    protected EditText ed_userName;
    @BindView(R.id.edit_psw)
    protected EditText ed_userPsw;
    private boolean fromSplash = false;
    private PermissionFragment permissionFragment;

    String username;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_login_actv);
        fromSplash = getIntent().getBooleanExtra("isClickSplash",false);
        ActivityUtils.init(this);
        ButterKnife.bind(this);
        ed_userName.setText(LoginHelper.getUserName());

        if(!TextUtils.isEmpty(LoginHelper.getUserName())){
            ed_userPsw.requestFocus();
        }

        ed_userName.setSelection(ed_userName.getText().toString().length()); //光标移到末尾

        requestPermission();

    }

    @OnClick(R.id.btn_login)
    protected void onLoginButtonClick() {

        username = ed_userName.getText().toString().trim();
        String pwd = ed_userPsw.getText().toString().trim();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, R.string.login_param_null);
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(username);
        // The same input is sent in both the username and the mobile fields.
        loginRequest.setMobile(username);
        loginRequest.setAppVersion("3.7.0512");
        loginRequest.setPassword(pwd);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_disconnected_text);
            return;
        }

        showProgress(R.string.wait_label);      //等待提示
        performLogin(loginRequest);
    }

    /**
     * Rejects three cases: a null body, a nonzero status (60010101 has its own message) and a
     * missing access token. The login is saved before branching, so the user-type check runs after
     * the session is stored.
     */
    private void handleLoginResponse(LoginResponse response) {
        if (response == null) {
            ToastUtils.showToast(this, R.string.server_return_data_null);
            dismissProgress();
            return;
        }
        if (response.getStatus() != 0) {
            Log.w(tag, "login fail: " + response.getMessage());
            if (response.getStatus() == 60010101) {
                ToastUtils.showToast(this, R.string.login_err_user_no_reg);
            } else {
                ToastUtils.showFormattedToast(this, R.string.login_error, response.getMessage());
            }
            dismissProgress();
            return;
        }
        if (response.getData() == null ||
                TextUtils.isEmpty(response.getData().getAccessToken())) {
            ToastUtils.showToast(this, R.string.server_return_data_null);
            dismissProgress();
            return;
        }

        SessionManager.saveLogin(ed_userName.getText().toString(),response);       //登录成功  保存信息

        // Non-enterprise users go home at once, and the dictionaries and region list then load in
        // the background.
        if(UserSession.isEnterpriseUser()){
            fetchHiddenCount(response);
        }else {
            dismissProgress();
            SessionManager.saveLogin(ed_userName.getText().toString(),response);       //登录成功  保存信息
            navigateToHome();
            new DictUtils2().loadDictionaries();//加载了所有的字典数据
            CompanyHelper.fetchRegionList();
        }
    }

    /**
     * Only status 0 completes the login. The other branches go through showLoginError, which logs
     * out the session saved in handleLoginResponse.
     */
    private void handleHiddenCountResponse(QueryHiddanCountResponse response, LoginResponse loginResponse) {
        if (response == null) {
            showLoginError(getString(R.string.server_return_data_null));
        }  else if (response.getStatus() != 0) {
            Log.w(tag, "login fail: " + response.getMsg());
            showLoginError(response.getMsg());
        } else {
            SessionManager.saveLogin(ed_userName.getText().toString(),loginResponse);       //登录成功  保存信息
            navigateToHome();
            // The hidden-count summary is stored under the current company id.
            HiddanHelper.saveHiddanBrief(response, UserSession.getCompanyId());
            new DictUtils2().loadDictionaries();//加载了所有的字典数据
        }
        dismissProgress();
    }

    /**
     * Logging out undoes the session saved before the hidden-count call, so a failed second step
     * leaves no stored login.
     */
    private void showLoginError(String errorMessage) {
        SessionManager.logout();
        ToastUtils.showFormattedToast(this, R.string.login_error, errorMessage);
        dismissProgress();
    }

    /**
     * Agent or supervise users land on the company list to choose a company; everyone else opens
     * the main screen. The push token is updated and this screen finishes in both cases.
     */
    private void navigateToHome() {
        if (UserSession.isAgentOrSupervise()) {
            startActivity(new Intent(this, CompanyListActivity.class));
        } else {
            startActivity(new Intent(this, MainFrameActivity2.class));
        }
        PushTokenHelper.updatePushToken(this);
        finish();
    }

    /**
     * A negative company id ends the login before any network call. On a non-200 code or a network
     * failure only the progress is dismissed, and the saved session stays in place.
     */
    private void fetchHiddenCount(LoginResponse loginResponse) {
        Integer companyId = UserSession.getCompanyId();
        if (companyId < 0) {
            showLoginError("企业Id为空");
            return;
        }
        ApiService service = RetrofitClient2.createServiceWithAuth(ApiService.class);
        service.queryHiddanCount(companyId)
                .enqueue(new BaseCallback<QueryHiddanCountResponse>() {
                    @Override
                    public void onFailure(Call<QueryHiddanCountResponse> c, Throwable t) {
                        dismissProgress();
                        super.onFailure(c, t);
                    }

                    @Override
                    public void onResponse(Call<QueryHiddanCountResponse> call,
                                           Response<QueryHiddanCountResponse> response) {
                        if (response.code() == 200) {
                            handleHiddenCountResponse(response.body(), loginResponse);
                        } else {
                            dismissProgress();
                        }
                        super.onResponse(call, response);
                    }
                });
    }

    @OnClick(R.id.textview_forget_psw)
    protected void onForgetPswButtonClick() {
    }

    @OnClick(R.id.tv_register)
    protected void onRegisterButtonClick() {

    }

    /**
     * Uses the client without auth, since no token exists before login.
     */
    private void performLogin(LoginRequest req) {
        ApiService apiService = RetrofitClient2.createServiceWithoutAuth(ApiService.class);
        Call<LoginResponse> call = apiService.login(req);
        call.enqueue(new BaseCallback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                dismissProgress();
                super.onFailure(call, throwable);
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200) {
                    LoginResponse loginResponse = response.body();
                    handleLoginResponse(loginResponse);
                } else {
                    dismissProgress();
                }
                super.onResponse(call, response);
            }
        });
    }

    /**
     * If a fragment with the tag already exists, the same instance is removed and added again in
     * one transaction, so it is attached afresh; otherwise a new one is created for
     * external-storage read and write permissions.
     */
    private void requestPermission() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        permissionFragment = (PermissionFragment) fm.findFragmentByTag("PermissionRequestFrag");
        if (permissionFragment != null) {
            ft.remove(permissionFragment);
        } else {
            permissionFragment = PermissionFragment.Companion.newInstance(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        ft.add(permissionFragment, "PermissionRequestFrag");
        ft.commitNowAllowingStateLoss();
    }
}
