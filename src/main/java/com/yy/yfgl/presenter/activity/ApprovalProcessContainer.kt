/*
 * Shows a grid of approval categories, three columns wide. Tapping a cell opens ApprovalProcess
 * with a title built from the cell's label and a type taken from the cell's value. The adapter is
 * created, given this activity as its tag listener, and then handed the item list.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.yy.yfgl.R
import com.yy.yfgl.binding.ActivityApprovalProcessContainerBinding
import com.yy.yfgl.presenter.bean.NineGridItem
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_NINE_GRID_LIST

class ApprovalProcessContainer : JZOABaseFragmentActivity(), MultiTypeAdapter.OnTagClickListener {


    /**
     * Stays null until setupRecycler runs in onCreate, hence the safe calls below.
     */
    private var adapter: MultiTypeAdapter<NineGridItem>? = null
    private var items: ArrayList<NineGridItem> = ArrayList<NineGridItem>()
    private lateinit var bind: ActivityApprovalProcessContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind =
            ActivityApprovalProcessContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(bind.root)
        initToolbar("日常审批", bind.root)
        setupRecycler()
    }

    private fun setupRecycler() {
        adapter = MultiTypeAdapter(this, TYPE_NINE_GRID_LIST)
        // With three columns and two items, both cells sit in the first row and the third cell
        // stays empty.
        bind.recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        bind.recyclerView.adapter = adapter
        items.add(NineGridItem(R.mipmap.ic_huo, "动火", 1))
        items.add(NineGridItem(R.mipmap.ic_weixiu, "检维修", 9))
        // The listener is set before the items are assigned, so the cells can report taps as soon
        // as they are shown.
        adapter?.setOnTagClickListener(this)
        adapter?.items = items
    }

    /**
     * The title is the tapped label followed by the suffix, through a string template. A null
     * content therefore gives "null" plus the suffix. The value is passed through unchanged as
     * "type", and ApprovalProcess only acts on "1" and "9".
     */
    override fun onTagClick(pos: Int, content: String?, value: String?) {
        startActivity(Intent(this, ApprovalProcess::class.java).apply {
            putExtra("topTitle","${content}作业证")
            putExtra("type",value)
        })
    }
}
