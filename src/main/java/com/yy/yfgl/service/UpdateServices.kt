/*
 * Downloads an APK from a URL handed in through the binder, saves it in the cache directory, shows
 * progress in a notification and sends broadcasts when the download starts, completes or fails. A
 * client binds, gets a DownloadBinder, may register a ProgressListener and then calls setUrl.
 * setUrl builds and posts the notification and starts startDownload. That fetch runs on the IO
 * dispatcher, and saveFile streams the body chunk by chunk, reporting progress on each one. The
 * coroutine job, the notification builder, filePath and downloadComplete are shared by all these
 * steps, and the job is created in onCreate and cancelled in onDestroy.
 */
package com.yy.yfgl.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.yy.yfgl.R
import com.yy.yfgl.model.RetrofitClient
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.storage.ApkInstaller
import com.yy.a.util.ToastUtils
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateServices : Service(), CoroutineScope {

    /**
     * Every coroutine launched here is a child of this job, so cancelling it stops pending delayed
     * notifications, and saveFile checks it between chunks to abort the download.
     */
    private lateinit var job: Job
    private val notificationManager: NotificationManagerCompat by lazy {//通知管理器
        NotificationManagerCompat.from(this)
    }

    /**
     * Launched coroutines start on the main thread and switch to IO only for network and file
     * work.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main//主线程


    private var binder: DownloadBinder? = null
    /**
     * Called only when the content length is known, and always on the main thread.
     */
    private var progressListener: ProgressListener? = null//进度回调接口

    private var notificationBuilder: Notification.Builder? = null//notification构造器

    private var url: String? = null//下载链接
    private var apkFileName = "更新版本.apk"//apk文件名称
    /**
     * Reset at the start of each download and set when the completion notification is shown, so
     * later errors in startDownload are reported as completion.
     */
    private var downloadComplete = false//apk下载完成标志
    /**
     * Set in saveFile before the first read, so broadcasts and the install intent always get the
     * path of the file being written.
     */
    private var filePath: String? = null

    /**
     * Besides building the notification, this starts the download, but only after the first
     * notification has been posted.
     */
    private fun createNotificationBuilder(): Notification.Builder? {
        Log.e("dddd", "creatNotificationBuilder")
        val appName = ApkInstaller.getAppName(this)

        notificationBuilder = Notification.Builder(applicationContext)
            .setOngoing(true)
        // Android 8.0 and later need a channel; minimum importance and secret lockscreen
        // visibility keep the notification quiet and hidden on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配Android 8.0+
            val channel =
                    NotificationChannel("20180530", "下载通知", NotificationManager.IMPORTANCE_MIN).apply {
                        lockscreenVisibility = Notification.VISIBILITY_SECRET
                    }
            notificationManager.createNotificationChannel(channel)
            notificationBuilder?.apply {
                setChannelId(channel.id)
            }
        }
        notificationBuilder?.apply {
            setContentTitle(appName + " APP版本更新")
            setSmallIcon(R.mipmap.ic_launcher)
            setWhen(System.currentTimeMillis())
            setContentText("正在下载新版安装包")
            // Every notify in this class uses the same id, so progress, failure and completion
            // replace this one notification instead of stacking.
            notificationManager.notify(20180530, build())//通知
            when {
                // With a null or empty URL only a toast is shown, and the ongoing notification
                // stays.
                url.isNullOrEmpty() -> ToastUtils.showToastText(applicationContext, "链接为null")
                else -> startDownload(url!!)
            }
        }
        return notificationBuilder
    }

    private fun updateProgress(progress: Int, filepath: String?) {//更新进度
        notificationBuilder?.apply {
            // -1 means the length is unknown, so the bar gets max 0 and the text is left
            // unchanged; for 42 the bar shows 42 of 100 and the text shows 42%.
            setProgress(if (progress == -1) 0 else 100, progress, false)
            if (progress != -1) setContentText("下载中:" + progress + "%")
            // At 100% with a path, the completion notification is shown instead of a progress
            // update.
            if (progress >= 100 && !filepath.isNullOrEmpty()) {//下载完成
                showCompleteNotification(this)
            } else {
                notificationManager.notify(20180530, build())
            }
        }
    }

    /**
     * The file name is fixed, so each download overwrites the previous file.
     */
    private suspend fun saveFile(body: ResponseBody) {//保存文件
        val dir = File(cacheDir.absolutePath + "/download")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir.absolutePath + "/" + apkFileName)

        val inputStream = body.byteStream()
        val outputStream = FileOutputStream(file)
        val fileReader = ByteArray(4096)

        // OkHttp returns -1 here when the length is unknown, and the progress callback is skipped
        // in that case.
        val fileSize = body.contentLength()//头部文件总大小
        var fileSizeDownloaded: Float = 0f
        filePath = file.absolutePath

        try {
            var read = 0
            while (read != -1) {
                if (job.isCancelled) throw IOException("手动关闭")//任务取消时中止下载
                read = inputStream.read(fileReader)
                if (read == -1) break//读到末尾
                outputStream.write(fileReader, 0, read)
                fileSizeDownloaded += read
                // This uses Float division, so 2048 of 8192 bytes gives 0.25 × 100 = 25 instead of
                // truncating to 0.
                val progress = ((fileSizeDownloaded / fileSize) * 100).toInt()
                if (fileSize > 0) {
                    withContext(Dispatchers.Main) {
                        progressListener?.onProgress(progress)//回调进度
                    }
                }
                // The notification is updated on every 4096-byte chunk.
                updateProgress(if (fileSize > 0) progress else -1, filePath)//更新进度
            }
            outputStream.flush()
            // This is reached only when the loop ends at end of stream.
            sendDownloadBroadcast("downloadComplete", filePath)//下载完成
        } catch (e: IOException) {
            Log.e("bbbbb", "saveFile error:  " + e.message)
            sendDownloadBroadcast("download_Fail")
        } finally {
            inputStream.close()
            outputStream.close()
        }

    }

    /**
     * The action string is also the broadcast action, and file_path defaults to an empty string.
     * download_start only broadcasts.
     */
    private fun sendDownloadBroadcast(action: String, filePath: String? = "") {//发送广播
        if (action == "download_Fail") {
            notificationBuilder?.setContentText("下载失败，请检查网络后再试")
            notificationBuilder?.setProgress(0, 0, false)
            // The failure text is re-posted after 3 seconds. This runs in a child of the job, so
            // onDestroy cancels it.
            launch {
                withContext(Dispatchers.Main) {
                    delay(3000)
                    notificationManager.notify(
                            20180530,
                            notificationBuilder!!.build()
                    )
                    postNotification(notificationBuilder?.build()!!)
                }
            }
        } else if (action == "downloadComplete") showCompleteNotification(notificationBuilder)
        // Every action is broadcast after the notification has been updated.
        val intent = Intent(action).apply {
            this.putExtra("file_path", filePath)
        }
        sendBroadcast(intent)
    }

    /**
     * downloadComplete is set first, so any exception raised after this point counts as a finished
     * download.
     */
    private fun showCompleteNotification(builder: Notification.Builder?) {
        builder?.apply {
            downloadComplete = true
            setContentText("下载完成，点击安装")
            // Tapping the notification opens the install intent for the saved file.
            setContentIntent(createInstallPendingIntent(filePath))
            notificationManager.notify(20180530, build())
            launch {
                withContext(Dispatchers.Main) {
                    delay(3000)
                    notificationManager.notify(20180530, build())
                }
            }

        }
    }

    /**
     * The install intent uses request code 0 and no flags.
     */
    private fun createInstallPendingIntent(filepath: String?): PendingIntent {
        val file = File(filepath)
        //创建PendingIntent
        return PendingIntent.getActivity(
                this,
                0,
                ApkInstaller.getInstallIntent(file, this), 0
        )
    }

    private fun startDownload(url: String) {
        launch {
            downloadComplete = false
            sendDownloadBroadcast("download_start")
            withContext(Dispatchers.IO) {
                try {
                    val response = RetrofitClient
                            .getClient(this@UpdateServices)
                            .create(ApiServices::class.java)
                            .getEduFileData(url)
                    val data: ResponseBody? = response.body()
                    // With a null body, only the start broadcast is ever sent.
                    if (data != null) saveFile(data)

                } catch (e: Exception) {
                    Log.e("bbbbbb", "startDownload  error: " + e.message)
                    // Errors whose message contains "length=" are broadcast as completion, with
                    // whatever filePath saveFile recorded.
                    if (e.message?.contains("length=") == true) {//含length=的越界异常视为下载完成
                        sendDownloadBroadcast("downloadComplete", filePath)//手动回调已经下载完成的事件
                    } else if (downloadComplete) {
                        sendDownloadBroadcast("downloadComplete", filePath)
                    } else {
                        // Connection-abort and host-resolution messages also show a toast on the
                        // main thread before the failure broadcast.
                        e.message?.run {
                            //网络出错回调
                            if (startsWith("Software caused connection abort") || contains("Unable to resolve host")) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToastText(applicationContext, "网络连接失败")
                                }
                            }
                        }
                        Log.e("rrrr", " startDownload error:" + e.message)
                        sendDownloadBroadcast("download_Fail")//下载失败
                    }
                }
            }
        }
    }

    suspend fun postNotification(notification: Notification) {
        notificationManager.notify(20180530, notification)
    }

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    /**
     * A new binder is created on each bind, and its methods write this service's fields.
     */
    override fun onBind(intent: Intent?): IBinder? {
        binder = DownloadBinder()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("rrrr", "services onDestory:  isCancelled:  ${job.isCancelled}   isActive:${job.isActive} isCompleted: ${job.isCompleted}")
        // This stops a running download at its next chunk check and cancels pending delayed
        // notifications.
        job.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * setUrl starts downloading at once, so a listener must be set before it to receive every
     * progress value.
     */
    inner class DownloadBinder : Binder() {

        fun setProgressListener(listener: ProgressListener) {//注册进度接口
            progressListener = listener
        }

        /**
         * Each call builds a new notification and starts another download.
         */
        fun setUrl(url: String?) {
            this@UpdateServices.url = url
            createNotificationBuilder()
        }

    }

    companion object {
    }

}
