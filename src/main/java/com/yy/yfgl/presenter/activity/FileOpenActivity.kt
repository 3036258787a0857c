/*
 * Shows one remote resource (a document, video, image, HTML fragment or web page) in this
 * activity, choosing the route from intent extras read in onCreate. An id is sent to a knowledge
 * query and the returned HTML goes into a WebView. A plain URL loads straight into a WebView. A
 * resource is downloaded into cache/eduFile under its title, or reused if that file already
 * exists, and is then routed by extension to the TBS video player, a WebView or a TbsReaderView.
 * Network work runs on Dispatchers.IO inside coroutines tied to job, which onDestroy cancels
 * together with the dialog and views.
 */
package com.yy.yfgl.presenter.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.TbsVideo
import com.tencent.smtt.sdk.WebView
import com.yy.yfgl.ZApplication
import com.yy.yfgl.binding.ActivityFileOpenBinding
import com.yy.yfgl.config.AppConfig
import com.yy.yfgl.model.RetrofitClient
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.presenter.bean.KnowlegeHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContext reads the lateinit job, so any launch before onCreate assigns it would throw.
 */
class FileOpenActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var binding:ActivityFileOpenBinding
    /**
     * Stays null until a document is opened, so pauseReader can run for every other route.
     */
    private  var readerView: TbsReaderView? = null
    private lateinit var job:Job
    //文件下载
    private lateinit var fileDownloadUrl:String
    /**
     * Set from title only on the download route, and saveFileToDisk names its target from it, so a
     * null value yields no file.
     */
    private var fileName:String? = null
    /**
     * Created lazily and set back to null on dismiss, so the next show builds a fresh dialog.
     */
    private var progressDialog :ProgressDialog? = null
    //内嵌html
    private var webView:WebView? = null
    //直接可用url打开网页
    private var openByWebView = false
    //是否是local html 拼接
    private var fromLocalHtml = false
    /**
     * Third route; when none of the three flags is set, onCreate opens nothing.
     */
    private var loadResource = false
    private var title:String? = null
    companion object{}
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    private val app by lazy {
        ZApplication.getInstance()
    }

    /**
     * Returns the text after the last dot, e.g. "a.b.pdf" gives "pdf"; with no dot, lastIndexOf is
     * -1, so the whole string comes back.
     */
    private fun getExtension(filePath:String?):String?{
        filePath?:return null
        return filePath.substring(filePath.lastIndexOf(".")+1)
    }

    private fun pauseReader(){
        readerView?.onStop()
    }

    private fun exitActivity(){
        app.initX5WebView()
        finish()
    }

    /**
     * Accepts a name only if its canonical path stays inside cache/eduFile: "report.pdf" gives
     * eduFile/report.pdf, while a name containing "../" that leaves the folder, or a null name,
     * gives null.
     */
    private fun resolveEduFile(name: String?): File? {
        name ?: return null
        val dir = File(cacheDir, "eduFile")
        val target = File(dir, name)
        return if (target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) target else null
    }

    /**
     * Runs on the IO dispatcher from fetchEduFile. It copies the body in 2048-byte chunks and
     * returns the absolute path, or null when the name is rejected, the body is missing or a write
     * fails.
     */
    private fun saveFileToDisk(body: ResponseBody?):String?{
        val file = File(cacheDir.absolutePath + "/eduFile")
        if (!file.exists()) {
            file.mkdirs()
        }
        val target = resolveEduFile(fileName) ?: return null
        val fullPath = target.absolutePath
        try {
            // A null body returns before any file is created.
            body?:return null
            body.byteStream().use { input ->
                FileOutputStream(File(fullPath)).use { output->
                    val buffer = ByteArray(2048)
                    var read = input.read(buffer)
                    while (read != -1) {
                        // Rethrowing lets the outer catch delete the partial file.
                        try {
                            output.write(buffer, 0, read)
                            read = input.read(buffer)
                        } catch (e: Throwable) {
                            Log.e("demo", "e:  "+e.message)
                            throw e
                        }
                    }
                    output.flush()
                }
            }
        } catch (e: Exception) {
            Log.e("demo", "e:  "+e.message)
            // A broken download is not kept, so it is neither opened nor taken from the cache later.
            File(fullPath).delete()
            return null
        }
        return  fullPath
    }

    private fun showOpenFailedDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("失败")
        builder.setMessage("打开文件失败，请重新打开")
        builder.setPositiveButton("确认") { dialog, which ->
            exitActivity()
        }
        // Not cancelable, so only the confirm button closes it, and that exits the activity.
        builder.setCancelable(false)
        builder.create().show()
    }

    private fun showProgressDialog(){
        if (progressDialog==null){
            progressDialog = ProgressDialog(this).also {
                it.setTitle("正在下载")
            }
        }
        progressDialog?.show()
    }

    private fun dismissProgressDialog(){
        progressDialog?.dismiss()
        progressDialog = null
    }

    //打开tbs
    private fun initReaderView(){
        // Reader callbacks are ignored.
        readerView = TbsReaderView(this) { _: Int?, _: Any?, _: Any? ->
        }
        binding.container.addView(readerView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    //打开webview
    private fun initWebView(){
        // Every call adds another full-size WebView to the container and replaces the field.
        webView = WebView(this)
        binding.container.addView(webView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT))
        if (webView!=null){
            webView?.settings?.apply {
                allowUniversalAccessFromFileURLs = true
                allowFileAccess=true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                allowFileAccessFromFileURLs = true
            }
        }
    }

    private fun openFile(filePath: String?){
        // Closes the download dialog first, so a null path from a failed download leaves an empty
        // screen without a spinner.
        dismissProgressDialog()
        Log.e("demo", "filePath:  "+filePath)
        filePath ?: return
        //视频  用x5 播放器
        val isVideo = filePath.endsWith(".mp4") or filePath.endsWith(".flv") or filePath.endsWith(".avi") or filePath.endsWith(".ts")
        //图片 ~=~=~=  webview  打开
        val isImage = filePath.endsWith(".jpg") or filePath.endsWith(".png")
        //word ppt 文档
        val isDoc = filePath.endsWith(".docx") or filePath.endsWith(".ppt") or filePath.endsWith(".pdf") or filePath.endsWith(".xlsx") or filePath.endsWith(".xls") or filePath.endsWith(".doc")
        if (isVideo){
            // The activity finishes whether or not the player is available.
            val canUseTbs = TbsVideo.canUseTbsPlayer(this)
            if (canUseTbs) TbsVideo.openVideo(this, filePath, null)
            finish()
            Log.e("demo", "是否能用播放器: $canUseTbs")
        }else if (isImage){
            loadLocalFileUrl(filePath)
        }else if (isDoc){
            openWithTbsReader(filePath)
            return
        }

    }

    private fun loadLocalFileUrl(filePath: String){
        initWebView()
        webView?.loadUrl("file://$filePath")
    }

    private fun loadHtmlData(htmlContent: String?){
        if (htmlContent != null) {
            initWebView()
            // The null base URL means the fragment loads without a page origin.
            webView?.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
        }

    }

    private fun openWebViewByLocal(id:String) {
        // The dialog is shown and dismissed on the main thread around the IO call; a null result
        // shows nothing.
        launch {
            showProgressDialog()
            val data = withContext(Dispatchers.IO){
                queryKnowledge(id)
            }
            dismissProgressDialog()
            loadHtmlData(data?.data?.knowledgeContent)
        }
    }
    //获取对应id的html片段
    private suspend fun queryKnowledge(id:String):KnowlegeHtml? {
        try {
            // The request URL is BASE_URL followed by the id, so id "42" is appended directly. Any
            // exception becomes null.
            val service = RetrofitClient.getClient(applicationContext).create(ApiServices::class.java)
            val url = "${AppConfig.BASE_URL}$id"
            return service.queryKnowledgeById(url).body()
        } catch (e:Exception) {
            Log.e("demo", e.message.toString())
            return null
        }
    }

    private fun openWebViewByUrl(url:String){
        initWebView()
        webView?.loadUrl(url)
    }

    //使用tbsReader   打开文档
    private fun openWithTbsReader(filePath: String){
        initReaderView()
        // The extension comes from the last path segment. preOpen must return true before openFile
        // is called, and a null readerView also leads to the failure dialog.
        val fileName = filePath.split("/").last()
        val bundle = Bundle().apply {
            putString("filePath", filePath)
            putString("tempPath", Environment.getExternalStorageDirectory().path)
        }
        val isSuccess = readerView?.preOpen(getExtension(fileName), false)
        if (isSuccess==true){
            readerView?.openFile(bundle)
        }else{
            showOpenFailedDialog()
        }
    }

    private fun downloadFile(url:String){
        // The cache is keyed by title, not URL, so an existing file is opened without any network
        // call, and two resources with the same title share one file.
        val file = resolveEduFile(title)
        if (file != null && file.exists()){
            openFile(file.absolutePath)
            return
        }
        //获取文件
        launch {
            showProgressDialog()
            val filePath = withContext(Dispatchers.IO){
                fetchEduFile(url)
            }
            Log.e("demo", "SaveFileToDisk:  " + filePath)
            openFile(filePath)
        }
    }
    //获取文件后  文件名字是 标题。。。
    private suspend fun fetchEduFile(url: String):String? {
        // Request errors are only logged; body stays null, saveFileToDisk returns null, and
        // openFile receives null.
        var body:ResponseBody? = null
        try {
            val service = RetrofitClient.getClient(applicationContext).create(ApiServices::class.java)
            body = service.getEduFileData(url).body()
        } catch (e: Throwable) {
            Log.e("demo", e.message)
        }
        return saveFileToDisk(body)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileOpenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        job = Job()
        // The extra is required: a missing value throws here, and an empty one shows a toast and
        // finishes.
        fileDownloadUrl = intent.getStringExtra("FileDownloadUrl")!!
        openByWebView = intent.getBooleanExtra("isOPenByWebView", false)
        fromLocalHtml = intent.getBooleanExtra("isFromLocalHtml", false)
        loadResource = intent.getBooleanExtra("ISLoadResource", false)
        title = intent.getStringExtra("title")
        // Normalised to empty so the bar never shows "null".
        if (title.isNullOrEmpty())title = ""
        setTitle("文件浏览 $title")
        Log.e("demo", "Title:  $title  path:$fileDownloadUrl")
        if (fileDownloadUrl.isEmpty()) {
            Toast.makeText(this, "路径有误", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        // Priority is fromLocalHtml, then openByWebView, then loadResource.
        if (fromLocalHtml) openWebViewByLocal(fileDownloadUrl)
        else if (openByWebView) openWebViewByUrl(fileDownloadUrl)
        else if (loadResource){
            fileName = title
            downloadFile(fileDownloadUrl)
        }
    }

    override fun onDestroy() {
        // Stop the reader and close the dialog before the window goes, and cancel job so pending
        // coroutines don't touch destroyed views.
        pauseReader()
        dismissProgressDialog()
        job.cancel()
        webView?.removeAllViews()
        webView?.destroy()
        binding.container.removeAllViews()
        super.onDestroy()
    }

    /**
     * Home finishes the activity; true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }




}
