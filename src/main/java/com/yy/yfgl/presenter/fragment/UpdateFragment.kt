/*
 * Runs the in-app update flow from a fragment with no visible view of its own; everything the user
 * sees is in a separate Dialog. The static show() adds the fragment under the "UpdateDialog" tag,
 * and onResume asks AppUpdateViewModel for version info. The observed AppVersionInfo either closes
 * the fragment or fills the dialog and calls refreshActionState. The action button installs a
 * ready APK, opens the unknown-sources settings, or binds UpdateServices and passes it the
 * download URL. Service progress and the start, fail and complete broadcasts update apkReady,
 * downloading, actionText and apkPath, and each update relabels the button.
 */
package com.yy.yfgl.presenter.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.yy.yfgl.R
import com.yy.yfgl.binding.UpdateDialogBinding
import com.yy.yfgl.data.net.model.yfgl.AppVersionInfo
import com.yy.yfgl.presenter.activity.MainFrameActivity2
import com.yy.yfgl.service.UpdateServices
import com.yy.yfgl.storage.ApkInstaller
import com.yy.yfgl.viewmodel.AppUpdateViewModel
import com.yy.a.util.ToastUtils
import java.io.File

class UpdateFragment : Fragment() {
    /**
     * Set only from the "file_path" extra of the downloadComplete broadcast; once it is non-empty,
     * refreshActionState treats the package as ready.
     */
    private var apkPath: String? = null

    private var downloadUrl: String? = null
    /**
     * When true, handleAction installs the file at apkPath instead of downloading.
     */
    private var apkReady = false
    /**
     * Starts true and is re-read only on API 26 and above, in onCreate and in refreshActionState.
     */
    private var canInstallPackages = true

    private lateinit var binding: UpdateDialogBinding
    private lateinit var receiver: UpdateReceiver
    private var dialog: Dialog? = null
    /**
     * One connection instance is used for both the bind and the unbind, because unbindService must
     * receive the same object that bindService got.
     */
    private val serviceConnection = UpdateServiceConnection()
    private lateinit var serviceIntent: Intent
    /**
     * Stays null until onServiceConnected runs; downloadApk checks for null to decide whether to
     * bind or to reuse the binder.
     */
    private var updateBinder: UpdateServices.DownloadBinder? = null
    /**
     * Holds the bindService result so that onDestroy unbinds only after a successful bind.
     */
    private var serviceBound = false
    private val viewModel by viewModels<AppUpdateViewModel>()

    private fun onInstallClick(view: View) {
        handleAction()
    }

    private fun onDismissClick(view: View) {
        dismissFragment()
    }

    /**
     * On the first click the service is bound and the URL is handed over later, in
     * onServiceConnected; on later clicks the URL goes straight to the binder that is already
     * connected.
     */
    private fun downloadApk() {
        if (downloadUrl.isNullOrEmpty()) {
            ToastUtils.showToastText(
                requireContext().applicationContext,
                "下载地址为null"
            )
        } else {
            if (null == updateBinder) {
                serviceBound = requireContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                updateBinder?.setUrl(downloadUrl!!)
            }
        }
    }

    /**
     * Picks one of three actions in order: install when apkReady, otherwise download when installs
     * are allowed, otherwise send the user to grant the permission.
     */
    private fun handleAction() {
        if (apkReady) {
            ApkInstaller.Installer.install(File(apkPath), requireContext())
        } else {

            if (canInstallPackages) {
                downloadApk()
            } else {
                val uri = Uri.parse("package:" + requireContext().packageName)
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The result is not read here; on return, onResume runs refreshActionState (once
                // versionChecked is true), and that re-reads canRequestPackageInstalls.
                startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * downloading and actionText keep the label from the last broadcast, so a refresh mid-download
     * does not reset the button to its idle text.
     */
    private var downloading: Boolean = false
    private var actionText: String = "下载"

    /**
     * Shows the dialog with a label based on permission, apkPath and downloading. For example,
     * with permission, no apkPath and no download running, it shows "下载". With an apkPath it sets
     * apkReady and shows the toast again on every call.
     */
    private fun refreshActionState() {
        // Below API 26 installing needs no permission, so canInstallPackages keeps true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canInstallPackages = requireContext().packageManager.canRequestPackageInstalls()
        }
        if (canInstallPackages) {
            if (apkPath.isNullOrEmpty()) {
                showDialog(
                    if (downloading) {
                        actionText
                    } else {
                        "下载"
                    }
                )
            } else {
                apkReady = true
                showDialog(
                    if (downloading) {
                        actionText
                    } else {
                        "安装"
                    }
                )
                ToastUtils.showToastText(
                    requireContext().applicationContext,
                    "安装包下载完成，请在通知栏中进行安装"
                )
            }
        } else {
            // The label is "开启权限" unless a download is running, and the dialog text is replaced
            // with the permission hint.
            showDialog(
                if (downloading) {
                    actionText
                } else {
                    "开启权限"
                },
                true,
                "手机未开启安装权限，请开启权限"
            )
        }
    }

    private fun observeVersionInfo() {
        // Observed on viewLifecycleOwner from onCreateView, so updates stop when the fragment's
        // view is destroyed.
        viewModel.updateLiveData.observe(viewLifecycleOwner) {
            onVersionInfo(it)
        }
    }

    private fun onVersionInfo(data: AppVersionInfo) {
        Log.e("cfAndroid", "网络请求")
        downloadUrl = data.updateUrl
        // The server's appVersion is compared with a hard-coded version string; only an exact
        // match counts as up to date.
        if ("3.7.0512" != data.appVersion) {
            // A forceUpdate value of 1 hides the cancel button, so the dialog can only be closed
            // through the action button.
            binding.tvCancel.visibility = if (1 == data.forceUpdate) View.GONE else View.VISIBLE
            binding.tvVersion.text = "v".plus(data.appVersion)
            updateContent = data.updateContent
            binding.tvContent.text = data.updateContent
            // Setting versionChecked makes later onResume calls refresh the dialog instead of
            // requesting version info again.
            versionChecked = true
            refreshActionState()
        } else {
            // 最新版本
            versionChecked = false
            if (showLatestToast) {
                ToastUtils.showToastText(requireActivity(), "当前为最新版")
            }
            Log.e("cfAndroid", "最新版")
            dismissFragment()
        }
    }

    /**
     * Closes the dialog first, then removes the tagged fragment through the companion's manager
     * with commitNow; any exception from the transaction is only logged.
     */
    private fun dismissFragment() {
        dialog?.dismiss()
        try {
            Log.e("cfAndroid", "dismissFragment")
            dialogManager?.apply {
                val transaction = beginTransaction()
                findFragmentByTag("UpdateDialog")?.run {
                    transaction.remove(this).commitNow()
                }
            }
        } catch (e: Exception) {
            Log.e("cfAndroid", e.message)
        }
    }

    /**
     * Real metrics include the system bars; if there is no default display, DisplayMetrics keeps
     * its width of 0.
     */
    private fun getScreenWidth(activity: FragmentActivity): Int {
        val dm = DisplayMetrics()
        val defaultDisplay = activity.windowManager.defaultDisplay
        if (null != defaultDisplay) {
            defaultDisplay.getRealMetrics(dm)
        }
        return dm.widthPixels
    }

    /**
     * Listens for the three download actions; on API 33 and above the receiver is registered as
     * not exported.
     */
    private fun registerDownloadReceiver() {
        receiver = UpdateReceiver()
        IntentFilter().apply {
            addAction("downloadComplete")
            addAction("download_start")
            addAction("download_Fail")
            // androidx core 1.3.1 has no ContextCompat.registerReceiver; the platform call does the same.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireContext().registerReceiver(receiver, this, Context.RECEIVER_NOT_EXPORTED)
            } else {
                requireContext().registerReceiver(receiver, this)
            }
        }
    }

    /**
     * Builds the Dialog once, reusing binding.root, and wires the buttons only at that time. Label
     * and enabled state are applied on every call, and content text is replaced only when
     * non-empty. For example, a 1080-pixel screen gives a dialog 864 pixels wide.
     */
    private fun showDialog(label: String = "更新", enable: Boolean = true, update: String? = updateContent) {
        if (null == dialog) {
            dialog = Dialog(requireContext()).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setContentView(binding.root)
                window?.setLayout((0.8 * getScreenWidth(requireActivity())).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            binding.tvAction.setOnClickListener {
                onInstallClick(it)
            }
            binding.tvCancel.setOnClickListener {
                onDismissClick(it)
            }
        }

        if (dialog?.isShowing == false) {
            dialog?.show()
        }
        binding.tvAction.isEnabled = enable
        binding.tvAction.text = label
        if (!update.isNullOrEmpty()) {
            binding.tvContent.text = update
        }
    }

    companion object {
        /**
         * Stores the toast flag and the manager in the companion. If a fragment with the tag
         * already exists, it is removed and re-added in the same transaction; otherwise a new one
         * is created. commitNow attaches it synchronously.
         */
        fun show(fragmentManager: FragmentManager, showLatestToast: Boolean) {
            this.showLatestToast = showLatestToast
            UpdateFragment.dialogManager = fragmentManager
            dialogManager?.run {
                val tag = "UpdateDialog"
                beginTransaction().apply {
                    var dialog = this@run.findFragmentByTag(tag)
                    if (null == dialog) {
                        dialog = UpdateFragment()
                    } else {
                        remove(dialog)
                    }
                    add(dialog, tag)
                }.commitNow()
                Log.e("cfAndroid", "showFargamnt")
            }
        }

        /**
         * Shared by all instances; dismissFragment reads it, and onDestroy clears it only when it
         * still refers to this fragment's parent manager.
         */
        private var dialogManager: FragmentManager? = null
        private var showLatestToast: Boolean = false
    }

    private lateinit var hostContext: Context

    private var mainActivity: MainFrameActivity2? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hostContext = activity as Context
        // The as? cast leaves mainActivity null when the host is another activity.
        mainActivity = requireContext() as? MainFrameActivity2
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e("cfAndroid", "onAttach:")
    }

    /**
     * serviceIntent and the receiver must exist before any click or broadcast. The binding is
     * inflated without a parent because the Dialog, not the fragment's view, hosts it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceIntent = Intent(requireContext(), UpdateServices::class.java)
        registerDownloadReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canInstallPackages = requireContext().packageManager.canRequestPackageInstalls()
        }
        binding = UpdateDialogBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.update_dialog, null)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("cfAndroid", "onCreateView")
        observeVersionInfo()
        // The fragment's own view is an empty layout; the visible UI is the Dialog built in
        // showDialog.
        return inflater.inflate(R.layout.null_layout, container, false)

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("cfAndroid", "onDestroy")
        // Pairs with the registration in onCreate; this must run once per instance, or the
        // receiver would be unregistered twice.
        requireContext().unregisterReceiver(receiver)
        if (serviceBound) {
            requireContext().unbindService(serviceConnection)
        }
        dialog?.dismiss()
        if (dialogManager === parentFragmentManager) dialogManager = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e("cfAndroid", "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("cfAndroid", "onDetach")
    }

    override fun onPause() {
        super.onPause()
        // Pending requests are cancelled when the fragment pauses; onResume asks again while
        // versionChecked is still false.
        viewModel.cancelRequests()
    }

    /**
     * True only after a newer version has been shown; the up-to-date path resets it to false.
     */
    private var versionChecked: Boolean = false

    override fun onResume() {
        super.onResume()
        if (!versionChecked) {
            viewModel.checkForUpdate()
        } else {
            refreshActionState()
        }
    }

    /**
     * Default dialog text, used by showDialog when the server supplies no content.
     */
    private var updateContent: String = "1.修复已知问题,建议更新"

    inner class UpdateServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {}
        /**
         * The binder is cast with as?, so a binder of another type leaves updateBinder null. Each
         * progress callback disables the button with a label such as "下载中: 42 %". The URL is set
         * last, after the listener is in place.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            updateBinder = service as? UpdateServices.DownloadBinder
            updateBinder?.setProgressListener(object : UpdateServices.ProgressListener {
                override fun onProgress(progress: Int) {
                    showDialog("下载中: $progress %", false)
                }
            })
            updateBinder?.setUrl(downloadUrl)
        }
    }

    inner class UpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A start hides cancel and disables the button. A failure re-enables it as a retry.
            // Completion stores the path and marks the APK ready, so the next click installs it.
            when (intent.action) {
                "download_start" -> {
                    downloading = true
                    actionText = "正在下载，请稍后"
                    binding.tvCancel.visibility = View.GONE
                    showDialog(actionText, false)
                }
                "download_Fail" -> {
                    downloading = false
                    actionText = "重新下载"
                    showDialog(actionText, true)
                }
                "downloadComplete" -> {
                    apkPath = intent.getStringExtra("file_path")
                    apkReady = true
                    downloading = true
                    actionText = "安装"
                    showDialog(actionText)
                }
            }
        }
    }
}
