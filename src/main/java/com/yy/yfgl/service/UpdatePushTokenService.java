/*
 * Uploads a push token to the backend in the background, and clears the helper's pending-update
 * flag once the server accepts it. Callers go through startUpdate, which packs the token into an
 * explicit intent. onStartCommand builds the request from that extra and enqueues it on the
 * authenticated Retrofit client. Each callback stops only the start that produced it.
 */
package com.yy.yfgl.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.data.net.model.UpdatePushTokenRequest;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.util.PushTokenHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends this device's push token to the server (/api/updateToken) for the logged-in user.
 */
public class UpdatePushTokenService extends Service {

    private static final String EXTRA_TOKEN = "push_token";

    public static void startUpdate(Context context, String token) {
        Intent intent = new Intent(context, UpdatePushTokenService.class);
        intent.putExtra(EXTRA_TOKEN, token);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdatePushTokenRequest request = new UpdatePushTokenRequest();
        // A null intent sends an empty token instead of throwing.
        request.setPushToken(intent == null ? "" : intent.getStringExtra(EXTRA_TOKEN));
        RetrofitClient2.createServiceWithAuth(ApiService.class).updatePushToken(request)
                .enqueue(new BaseCallback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        super.onResponse(call, response);
                        // Status 0 in the body counts as success. Any other status, or an empty
                        // body, leaves the pending-update flag set.
                        if (response.body() != null && response.body().getStatus() == 0) {
                            PushTokenHelper.setNeedUpdatePushToken(false);
                        }
                        // stopSelf(startId) stops the service only if no newer start has arrived,
                        // so an overlapping upload keeps it alive until that upload's own callback
                        // runs; the failure path behaves the same.
                        stopSelf(startId);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                        super.onFailure(call, throwable);
                        stopSelf(startId);
                    }
                });
        // Not sticky: if the process dies with the request in flight, the system does not restart
        // the service to send it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
