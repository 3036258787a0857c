/*
 * Shows a fixed menu of four policy categories in a RecyclerView and opens KnowledgeListActivity
 * for the tapped entry. onCreate inflates the binding and sets up the toolbar. It creates the
 * adapter and only then loads the sources, because loadSources hands the list to the adapter
 * through a null-safe call that would otherwise do nothing. The click listener reads the same
 * sources list by position, passing its tag as "type" and its title as "title".
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.yfgl.R
import com.yy.yfgl.binding.SecondMenuBinding
import com.yy.yfgl.presenter.bean.SimpleItemBean
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_SIMPLE_CARD

/**
 * 双体系政策要求
 */
class SecondMenuActivity : JZOABaseFragmentActivity() {

    private var adapter: MultiTypeAdapter<SimpleItemBean>? = null
    private lateinit var binding: SecondMenuBinding
    private lateinit var sources: ArrayList<SimpleItemBean>

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(this, TYPE_SIMPLE_CARD)
        // adapter was assigned on the line above, so this check always passes.
        if (adapter != null) adapter!!.setOnItemClickListener(object :
            MultiTypeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@SecondMenuActivity, KnowledgeListActivity::class.java)
                // sources is lateinit and is filled in loadSources, which runs right after this in
                // onCreate and before any item can be tapped. The position indexes the same list
                // given to the adapter.
                intent.putExtra("type", sources[position].tag)
                intent.putExtra("title", sources[position].title)
                startActivity(intent)
            }
        })
        binding.recyclerView.adapter = adapter

    }

    /**
     * 加载数据源
     */
    private fun loadSources() {
        // Each entry pairs a title with a code, and the order here is the order shown.
        sources = ArrayList<SimpleItemBean>()
        sources.add(SimpleItemBean("国家级政策要求", "01"))
        sources.add(SimpleItemBean("省级政策要求", "02"))
        sources.add(SimpleItemBean("地市级政策要求", "03"))
        sources.add(SimpleItemBean("企业制度建设体系", "04"))

        adapter?.items = sources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecondMenuBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.root.findViewById<TextView>(R.id.main_toolbar_title).text = "双体系政策要求"
        binding.root.findViewById<ImageView>(R.id.main_toolbar_action1)
            .setImageResource(R.drawable.ic_back)
        binding.root.findViewById<ImageView>(R.id.main_toolbar_action1).setOnClickListener {
            finish()

        }
        // Only the back action is used on this screen's toolbar.
        binding.root.findViewById<ImageView>(R.id.main_toolbar_action2).visibility = View.GONE

        setupRecycler()
        loadSources()
    }
}
