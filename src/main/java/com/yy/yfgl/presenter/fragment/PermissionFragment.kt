/*
 * Shows a dialog that cannot be cancelled and asks for the storage permissions plus any
 * permissions passed in the arguments, then tells a listener once all of them are held.
 * onActivityCreated merges the argument permissions and checks them. If all are held it calls
 * onGranted at once; otherwise it builds the dialog with a grid of tiles for the missing
 * permission groups. The confirm button starts a request, and onRequestPermissionsResult records
 * the denials, refreshes the tiles and may switch the button to opening the settings page. Coming
 * back from settings starts a new request, so the cycle repeats until nothing is denied.
 */
package com.yy.yfgl.presenter.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.yy.yfgl.R
import com.yy.yfgl.binding.PermissionBinding
import com.yy.yfgl.presenter.bean.GridBeanPermission
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_PERMISSION
import com.yy.yfgl.viewmodel.FlagViewModel

// 加载权限弹窗，只有全部权限都获取到后会自动销毁，不会管有权限有没有关联类型
class PermissionFragment : Fragment() {

    /**
     * Set from the host activity in onActivityCreated; every permission check and view inflation
     * reads it, so none of them may run before that callback.
     */
    private lateinit var instance: Context
    private var permissionDialog: AlertDialog? = null
    private var binding: PermissionBinding? = null
    /**
     * Only ever set to true, so after one permanent denial every later confirm click opens the
     * settings page.
     */
    private var needSettings: Boolean = false
    private var resultListener: OnResultListener? = null
    private var adapter: MultiTypeAdapter<GridBeanPermission>? = null
    /**
     * Argument permissions are appended without removing duplicates, so passing
     * READ_EXTERNAL_STORAGE again puts it in the request twice.
     */
    private val permissions: MutableList<String> = mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Cleared before each request and filled per result round; being empty after a non-empty
     * result means that round granted everything.
     */
    private val deniedPermissions: MutableList<String> = ArrayList()

    private val viewModel: FlagViewModel by viewModels()

    /**
     * Overwritten from the "requestCode" argument and handed back to the listener; newInstance
     * leaves it at 6666.
     */
    private var requestCode = 6666

    // 权限与图标资源ID的映射
    private val permissionIcons: Map<String, Int> = mapOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE to R.mipmap.ic_file_root,
            Manifest.permission.READ_EXTERNAL_STORAGE to R.mipmap.ic_file_root,
            Manifest.permission.CAMERA to R.mipmap.ic_camera,
            Manifest.permission.ACCESS_COARSE_LOCATION to R.mipmap.ic_location,
            Manifest.permission.ACCESS_FINE_LOCATION to R.mipmap.ic_location,
            Manifest.permission.CALL_PHONE to R.mipmap.ic_call
    )

    // 权限与名称的映射
    private val permissionNames: Map<String, String> = mapOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
            Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
            Manifest.permission.CAMERA to "相机",
            Manifest.permission.ACCESS_COARSE_LOCATION to "位置",
            Manifest.permission.ACCESS_FINE_LOCATION to "位置",
            Manifest.permission.CALL_PHONE to "电话"
    )

    /**
     * The return from this page reaches onActivityResult, which requests again whatever code comes
     * back.
     */
    private fun openAppSettings() {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", instance.packageName, null)
        intent.data = uri
        startActivityForResult(intent, 1111)
    }

    /**
     * One tile per distinct display name among denied permissions, so denied read and write
     * storage give a single "存储" tile; permissions with no name mapping get no tile.
     */
    private fun refreshPermissionList() {
        if (adapter == null) adapter = MultiTypeAdapter(instance, TYPE_PERMISSION)
        var permissionStr: MutableList<String> = ArrayList<String>()
        var tiles: MutableList<GridBeanPermission> = ArrayList<GridBeanPermission>()
        for (per: String in permissions) {
            val name: String? = permissionNames.get(per)
            val state: Int = ContextCompat.checkSelfPermission(instance, per)
            if (name != null && !permissionStr.contains(name) && state == PackageManager.PERMISSION_DENIED) {
                permissionStr.add(name)
                val icon: Int? = permissionIcons.get(per)
                tiles.add(GridBeanPermission(name, icon))
            }
        }
        // For example, 1 tile gives 1 column, 3 tiles give 3, 6 tiles give 4, and 0 tiles give 1,
        // because a grid needs at least one span.
        var columns: Int =
                if (tiles.size > 4) 4 else if (tiles.size > 0) tiles.size else 1
        binding?.recyclerView?.let {
            it.layoutManager = GridLayoutManager(instance, columns)
            it.adapter = adapter
        }
        adapter?.items = tiles
    }

    /**
     * needSettings decides whether the button opens the settings page or asks the system again.
     */
    private fun onConfirmClick(v: View) {
        if (needSettings)
            openAppSettings()
        else
            askPermissions(permissions, requestCode)
    }

    private fun askPermissions(permissions: List<String>, requestCode: Int) {
        // Reset first, so the result check looks only at this round's denials.
        deniedPermissions.clear()
        requestPermissions(permissions.toTypedArray(), requestCode)
    }

    /**
     * Counts entries that are not denied; an empty list gives 0 == 0 and counts as fully granted.
     */
    private fun hasAllPermissions(permissions: List<String>, requestCode: Int): Boolean {
        var num = 0
        for (permission in permissions) {
            // An entry counts as held unless it returns PERMISSION_DENIED.
            if (ContextCompat.checkSelfPermission(instance,permission)!=PackageManager.PERMISSION_DENIED){
                num++
            }
        }
        return if (num==permissions.size){
            return true
        }else{
            return false
        }
    }

    fun setOnResultListener(listener: OnResultListener) {
        resultListener = listener
    }

    /**
     * 只涉及空间交互及权限申请
     */

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity is the context for checks, inflation and the dialog builder.
        instance = activity as Context

        /*
        * 调用方传入的权限追加到申请列表
        */
        arguments?.getStringArray("bundle_permission")?.let { permissions.addAll(it) }
        // A missing key or missing arguments both fall back to 6666.
        requestCode = arguments?.getInt("requestCode", 6666) ?: 6666

        var hasGranted = hasAllPermissions(permissions, requestCode)
        Log.e("ddddd",hasGranted.toString())
        if (hasGranted) {
            // 如果已有全部权限，直接调用正确
            resultListener?.onGranted(requestCode)
        } else {
            // The dialog and binding are built once; later calls only show the dialog again.
            if (permissionDialog == null) {
                binding =
                        PermissionBinding.bind(LayoutInflater.from(instance).inflate(R.layout.frag_permission, null))
                // The confirm button is the dialog's only control, since no cancel button is
                // added.
                binding?.confirmButton?.setOnClickListener(this::onConfirmClick)

                refreshPermissionList()

                val builder = AlertDialog.Builder(instance)
                        .setTitle("权限申请")
                        .setCancelable(false)
                // 不添加取消按钮，避免未授权
                permissionDialog = builder.setView(binding!!.root).create()
            }
            // Avoids calling show on a dialog that is already visible.
            if (permissionDialog?.isShowing == false) permissionDialog?.show()
        }
    }

    // 申请结果
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for ((i, v) in grantResults.withIndex()) {
            // A denied permission for which no rationale should be shown means the user chose not
            // to be asked again; only the settings page can grant it now.
            if (v == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissions[i])
                // 拒绝并且选择不再询问
                if (!shouldShowRequestPermissionRationale(permissions[i])) needSettings = true
            }
        }
        // The tiles show only the permissions still missing.
        refreshPermissionList()
        // The message changes only in settings mode; otherwise the layout's own text stays.
        if (needSettings) {
            binding?.messageView?.let {
                it.text = "需要开启权限才能正常使用APP，是否立即跳转到设置页面打开权限？"
            }
        }

        // The dialog is dismissed only when nothing was denied in this round. Otherwise it stays
        // up, because it cannot be cancelled. An interrupted request brings no results and
        // grants nothing.
        if (grantResults.isNotEmpty() && deniedPermissions.isEmpty()) {
            // 已授权全部权限
            resultListener?.onGranted(requestCode)
            // Also signals success through the fragment-scoped FlagViewModel, in addition to the
            // listener.
            viewModel.getFlagLiveData().setValue(true)
            permissionDialog?.dismiss()
        }
    }

    /**
     * Any activity result, not only the settings one, starts a new request with the stored code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 由设置页面返回
        askPermissions(permissions, this.requestCode)
    }

    /**
     * Called with the request code once every requested permission is held, either at once or
     * after a fully granted round.
     */
    interface OnResultListener {
        fun onGranted(requestCode: Int)
    }

    companion object {

        /**
         * Permissions travel as a string array under "bundle_permission" and are appended to the
         * storage defaults.
         */
        fun newInstanceWithRequestCode(requestCode: Int, vararg permiss: String): PermissionFragment {
            val bundle = Bundle()
            bundle.putStringArray("bundle_permission", permiss)
            bundle.putInt("requestCode", requestCode)
            val fragment = PermissionFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Without a code, the listener receives 6666.
         */
        fun newInstance(vararg permiss: String): PermissionFragment {
            val bundle = Bundle()
            bundle.putStringArray("bundle_permission", permiss)
            val fragment = PermissionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Prevents the dialog from staying on screen after the fragment is gone.
        permissionDialog?.dismiss()
    }
}
