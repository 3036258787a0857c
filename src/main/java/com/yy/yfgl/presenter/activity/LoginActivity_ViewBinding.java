/*
 * Binds LoginActivity's username and password fields and sends clicks on the login,
 * forgot-password and register views to the activity's handlers through debouncing listeners.
 * unbind reverses each step, clearing the fields and removing the three click listeners.
 */
package com.yy.yfgl.presenter.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.yfgl.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View loginButton;
    private View forgetPswButton;
    private View registerButton;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.ed_userName = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'ed_userName'", EditText.class);
        target.ed_userPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'ed_userPsw'", EditText.class);

        loginButton = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginButtonClick'");
        // The debouncing listener drops a quick second tap, so a double tap does not send two
        // login requests.
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoginButtonClick();
            }
        });

        forgetPswButton = Utils.findRequiredView(source, R.id.textview_forget_psw, "method 'onForgetPswButtonClick'");
        forgetPswButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onForgetPswButtonClick();
            }
        });

        registerButton = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegisterButtonClick'");
        registerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRegisterButtonClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_userName = null;
        target.ed_userPsw = null;

        loginButton.setOnClickListener(null);
        loginButton = null;

        forgetPswButton.setOnClickListener(null);
        forgetPswButton = null;

        registerButton.setOnClickListener(null);
        registerButton = null;
    }
}
