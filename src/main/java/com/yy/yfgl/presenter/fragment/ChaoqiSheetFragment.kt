/*
 * Shows a bottom sheet that pages through a list fetched from the url in its arguments, titled by
 * the given title. Requests go through a ViewModel held in this sheet's own store. Each result
 * comes back on chaoQiLiveData, where it is appended to items and handed to the adapter. Scrolling
 * to the end asks for the next page until a short or empty page ends paging. onStart sizes the
 * sheet and its collapsed height to the screen.
 */
package com.yy.yfgl.presenter.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yy.yfgl.R
import com.yy.yfgl.binding.ChaoqiSheetBinding
import com.yy.yfgl.presenter.bean.MainSheetBeanChaoqi
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_MAIN_SHEET
import com.yy.yfgl.viewmodel.MainFragmentVM
import com.yy.a.util.ToastUtils

class ChaoqiSheetFragment : BottomSheetDialogFragment() {

    private lateinit var bind: ChaoqiSheetBinding
    private var adapter: MultiTypeAdapter<MainSheetBeanChaoqi.DataBean>? = null
    private var url: String? = null
    private var type: String? = null

    /**
     * True while a next-page request is in flight. The scroll listener sets it and any arriving
     * result clears it, so one scroll cannot ask twice.
     */
    private var loading = false

    /**
     * Scoped to this sheet's own ViewModelStore, so it is not shared with the fragment that opens
     * the sheet. The null factory selects the default one.
     */
    private val viewModel: MainFragmentVM by createViewModelLazy(
        MainFragmentVM::class,
        SheetViewModelStoreProvider(SheetFragmentProvider(this)),
        null
    )
    /**
     * page is 1-based and sent as text. pageSize is the full page length, so a result with fewer
     * entries marks the last page.
     */
    private var page = 1
    private var pageSize = 50
    private var hasMore = true
    private var title: String? = ""
    /**
     * Without a url, only a toast is shown and no request is made.
     */
    private fun loadPage() {
        if (url.isNullOrEmpty()) {
            ToastUtils.showToastText(requireContext(), "url为空")
            return
        }
        viewModel.postChaoQiRequest(url!!, RequestBody(page = page.toString()))
    }

    /**
     * Example: a 2000 px tall display gives a 1960 px sheet.
     */
    private fun getSheetHeight(context: Context): Int {
        val screenHeight = context.resources.displayMetrics.heightPixels
        return (screenHeight * 0.98).toInt() // 屏幕高度的98%
    }

    /**
     * The collapsed height is 70% of the display height; for a 2000 px display that is 1400 px.
     */
    private fun getPeekHeight(): Int = (getScreenHeight(requireContext()) * 0.7).toInt()

    private fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height
    }

    /**
     * Each emission is one page, and its results are appended, never replaced. hasMore turns false
     * for a null or empty list, or for a list shorter than pageSize. Example: 30 entries with
     * pageSize 50 stop paging, while 50 entries keep it going. The footer is shown only while more
     * may come.
     */
    private fun observeData() {
        viewModel.chaoQiLiveData.observe(viewLifecycleOwner) {
            loading = false
            if (it.list.isNullOrEmpty()) {
                hasMore = false
            }
            it.list?.let { list ->
                items.addAll(list)
            }
            if ((it.list?.size ?: 0) < pageSize) {
                hasMore = false
            }
            adapter?.setHasFooter(hasMore)
            adapter?.items = items
        }
    }

    private fun setupRecycler() {
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MultiTypeAdapter(requireContext(), TYPE_MAIN_SHEET)
        // The footer is on before any data arrives, so the first page shows it.
        adapter?.setHasFooter(true)
        bind.recyclerView.adapter = adapter
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
             override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                 super.onScrollStateChanged(recyclerView, newState)
                 val lm = recyclerView.layoutManager as? LinearLayoutManager
                 val pos = lm?.findLastVisibleItemPosition()
                 Log.e("xxxxxxxxx", "pos:  $pos")
                 val total = items.size
                 // This fires only when the last visible position equals items.size, one past the
                 // last data row; for example, position 50 with 50 items. The loading flag blocks
                 // repeats until the result arrives.
                 if (pos  == total && hasMore && !loading) {
                     loading = true
                     Log.e("xxxxxxxxx", "scroll :  $pos  我是最后一个")
                     loadNextPage()
                 }
             }
        })
    }

    private fun loadNextPage() {
        // The page is advanced before it is requested, so the first scroll load asks for page 2.
        page++
        loadPage()
    }

    /**
     * Holds every page loaded so far, in order, and is passed to the adapter as the same object
     * each time.
     */
    private val items = ArrayList<MainSheetBeanChaoqi.DataBean>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext())
    }

    /**
     * The order matters here. The adapter must exist before the observer fills it, and page 1 is
     * requested last, once both are in place.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ChaoqiSheetBinding.inflate(inflater)
        url = arguments?.getString("url")
        type = arguments?.getString("type")
        title = arguments?.getString("title")
        bind.titleText.text = title
        setupRecycler()
        observeData()
        loadPage()
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        val sheetHeight = getSheetHeight(context)
        dialog?.setCanceledOnTouchOutside(true)
        // Anchors the dialog window to the bottom of the screen.
        dialog?.window!!.setGravity(Gravity.BOTTOM)
        // 找到 BottomSheet 的容器视图
        val bottomSheet = (dialog as? BottomSheetDialog)
            ?.window!!
            .findViewById<View>(R.id.design_bottom_sheet)

        // 直接修改它的布局参数
        bottomSheet.layoutParams.apply {
            height = sheetHeight
        }
        // Assigning the params back makes the view lay itself out again with the new height.
        bottomSheet.apply { layoutParams = layoutParams }
        // Leaves the container with no background of its own behind the sheet's layout.
        bottomSheet.setBackgroundResource(R.color.transparent)
        // 设置折叠时的高度
        val peek = getPeekHeight()
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(peek)
    }

    /**
     * Builds the sheet with its type, url and title in the arguments, under the same keys that
     * onCreateView reads back.
     */
    companion object Factory {
        fun create(type: String, url: String, title: String?): ChaoqiSheetFragment {
            val fragment = ChaoqiSheetFragment()
            val args = Bundle()
            args.putString("type", type)
            args.putString("url", url)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
