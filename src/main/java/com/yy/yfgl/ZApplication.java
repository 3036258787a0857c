/*
 * An Application subclass that publishes itself and its application context through static getters
 * in onCreate. It then starts the app's services in a fixed order: patch loading, local crash
 * logs, remote crash reporting, the X5 web engine, the notification channel, push registration and
 * cache directories. A static block installs the default pull-to-refresh header and footer
 * builders before any instance exists. x5Ready is shared state that other code writes through
 * setX5Ready and reads through isX5Ready.
 */
package com.yy.yfgl;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.taobao.sophix.SophixManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import com.yy.activity.crash.CrashHandler;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.e.LogDirUtils;
import com.yy.yfgl.storage.CacheDirectories;

import java.util.HashMap;

public class ZApplication extends Application {

    private final String TAG = "ZApplication";
    /**
     * The same path goes to both LogDirUtils and CrashHandler, so the directory that is created is
     * the one the handler writes into.
     */
    private String crashLogPath = "/jzoa/crashlog/";

    /**
     * Both are assigned in onCreate, so getInstance and getAppContext return null until then.
     */
    private static ZApplication instance;
    private static Context appContext;

    public static ZApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The creator runs for each layout that builds a default header. Each such header
                // gets white primary colors and hides the last-refresh time.
                layout.setPrimaryColorsId(android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context).setEnableLastTime(false);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }


    /**
     * 初始化crash日志.
     */
    private void initCrashLog() {
        // The log directory is created before the handler is initialised with the same path.
        LogDirUtils.createLogDir(getApplicationContext(), crashLogPath);
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.setEnabled(true);
        crashHandler.init(getApplicationContext(),crashLogPath);
    }

    /**
     * 初始化阿里云崩溃分析
     */
    private void initAliHa() {
        // If the package lookup throws, the exception is swallowed and this fallback is reported
        // as the app version.
        String versionName = "0.0.0";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
        }
        // 构建初始化参数 AliHaConfig
        AliHaConfig config = new AliHaConfig();
        config.appKey = "YOUR_ALI_HA_APP_KEY";
        config.appVersion = versionName;
        config.appSecret = "YOUR_ALI_HA_APP_SECRET";
        config.channel = "main";
        // No user nick is attached, so reports are not tied to a user.
        config.userNick = null;
        config.application = this;
        config.context = getApplicationContext();
        config.isAliyunos = Boolean.valueOf(false);
        // 添加其它插件
        AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter); //注册崩溃分析插件

        // 启动插件
        AliHaAdapter.getInstance().start(config);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //1.获取NotificationManager实例
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //2.NotificationChannel实例化
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is re-created on each launch with id "1". The system keeps an existing
            // channel's importance, lights and vibration, and updates only its name and
            // description.
            NotificationChannel channel = new NotificationChannel("1", "晨飞消息", importance);
            //3.设置描述
            channel.setDescription("晨飞消息通知");
            //4.启动灯光
            channel.enableLights(true);
            //5.设置灯光颜色和角标
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            //6.启动震动
            channel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with the delay
            // before the first vibration: wait 100, vibrate 200, wait 300, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //7.创建/更新通知渠道
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void initPush() {
        // The vendor channels are registered first. The factory is then initialised, and the
        // service is taken from it only after init.
        HuaWeiRegister.register(this);
        MiPushRegister.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        PushServiceFactory.init(getApplicationContext());

        //获取云推送service
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        //注册
        pushService.register(getApplicationContext(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success");
                // On success, the device id, not the callback's response string, is stored under
                // "push_token".
                PrefsHelper.getInstance(getApplicationContext()).putString("push_token", pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failure is only logged. There is no retry, and any earlier push_token stays in
                // place.
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * X5WebView是否准备就绪。
     */
    private boolean x5Ready = false;

    /**
     * x5Ready starts false. The X5 callbacks in this class only log, so the value changes only
     * when setX5Ready is called.
     */
    public boolean isX5Ready() {
        return x5Ready;
    }

    public void initX5WebView() {
        // This local TAG shadows the field, so X5 messages are logged under their own tag.
        final String TAG = "X5WebView";
        Log.e(TAG, "initX5WebView:  version: " + QbSdk.getTbsVersion(getApplicationContext()));
        // Both callbacks only log and never touch x5Ready.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.e(TAG, " 腾讯浏览服务启动" + b);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e(TAG, "onCoreInitFinished:  ");
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // The settings map and the download permission are applied before initX5Environment, so
        // the engine starts with them.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Lets the engine download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initTbsSettings(map);
        // The listener logs download progress and the install and download result codes.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadProgress(int i) {
                Log.e(TAG, "onDownloadProgress:  " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.e(TAG, "onInstallFinish:  " + i);
            }

            @Override
            public void onDownloadFinish(int i) {
                Log.e(TAG, "onDownloadFinish:  " + i);
            }
        });
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    public void setX5Ready(boolean x5Ready) {
        this.x5Ready = x5Ready;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static context and instance are published before any init step, so those steps and
        // whatever they trigger can already use the getters.
        appContext = getApplicationContext();
        instance = this;
        //查询并加载补丁.
        SophixManager.getInstance().queryAndLoadNewPatch();
        // Crash logging is installed before the remaining services start, so failures during their
        // start reach the handler.
        this.initCrashLog();
        this.initAliHa();
        this.initX5WebView();
        this.createNotificationChannel();
        this.initPush();
        // Accessed through Companion, so CacheDirectories is a Kotlin class. Its directories are
        // created last.
        CacheDirectories.Companion.createAppDirs(this);
    }
}
