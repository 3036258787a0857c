/*
 * Base Retrofit callback that turns transport failures and non-200 HTTP statuses into toasts.
 * onFailure maps a timeout or connection-failure message to fixed texts and shows any other
 * message as it is. onResponse logs the status, does nothing for 200, sends 401 to
 * handleUnauthorized, which parses the error body and logs out only for one server code, and shows
 * a generic error carrying the status for anything else.
 */
package com.yy.yfgl.e.e;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kidsdynamic.commonlib.utils.LogcatDumper;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.data.net.model.ErrorResponse;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.util.LoginHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // A null or empty message returns without any toast, so such failures pass silently.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            return;
        }

        if ("timeout".equals(throwable.getMessage())) {
            ToastUtils.showToastText(ZApplication.getAppContext(), "请求超时");
        } else if (throwable.getMessage().startsWith("Failed to connect to")) {
            ToastUtils.showToastText(ZApplication.getAppContext(), "无法连接到服务器");
        } else {
            ToastUtils.showToastText(ZApplication.getAppContext(), "" + throwable.getMessage());
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        int httpStatus = response.code();
        LogcatDumper.getInstance().log("base callback onResponse status: " + httpStatus);

        switch (httpStatus) {
            // Only exactly 200 is quiet; other success codes such as 201 or 204 fall through to
            // the error toast.
            case 200:
                break;
            case HttpCodes.UNAUTHORIZED_CODE:
                this.handleUnauthorized(response);
                break;
            default:
                ToastUtils.showFormattedToast(ZApplication.getAppContext(),
                        R.string.net_execute_error, "" + httpStatus);
        }
    }

    private void handleUnauthorized(Response<T> response) {
        ResponseBody errorBody = response.errorBody();

        if (errorBody != null) {
            Gson gson = new Gson();
            ErrorResponse errorResponse = null;
            try {
                // charStream consumes the error body, so it cannot be read a second time after
                // this point.
                errorResponse = gson.fromJson(errorBody.charStream(), ErrorResponse.class);
            } catch (JsonParseException e) {
                // An error body that is not JSON (a gateway's HTML page) carries no server code.
            }

            // Only this server code shows the re-login prompt and logs out; any other code, an
            // unparsable body or a missing body all end in the same 401 error toast.
            if (errorResponse != null && errorResponse.getCode() == 60001002) {
                ToastUtils.showToast(ZApplication.getAppContext(), R.string.str_re_login);
                LoginHelper.logout();
            } else {
                ToastUtils.showFormattedToast(ZApplication.getAppContext(),
                        R.string.net_execute_error, "401");
            }
        } else {
            ToastUtils.showFormattedToast(ZApplication.getAppContext(),
                    R.string.net_execute_error, "401");
        }
    }
}
