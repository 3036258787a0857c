package com.yy.yfgl.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yy.yfgl.data.net.model.QueryUnreadMsgCountResp;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.util.MessageBroadcaster;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server for the number of unread messages and broadcasts it
 * (MessageBroadcaster.ACTION_UNREAD_MSG_COUNT).
 */
public class GetUnReadMsgCountService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RetrofitClient2.createServiceWithAuth(ApiService.class).queryUnreadMessageCount()
                .enqueue(new BaseCallback<QueryUnreadMsgCountResp>() {
                    @Override
                    public void onResponse(Call<QueryUnreadMsgCountResp> call, Response<QueryUnreadMsgCountResp> response) {
                        super.onResponse(call, response);
                        QueryUnreadMsgCountResp body = response.body();
                        if (body != null && body.getStatus() == 0) {
                            MessageBroadcaster.sendUnreadCount(getApplicationContext(), body.getData());
                        }
                        stopSelf(startId);
                    }

                    @Override
                    public void onFailure(Call<QueryUnreadMsgCountResp> call, Throwable throwable) {
                        super.onFailure(call, throwable);
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
