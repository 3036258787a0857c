/*
 * Collects three inputs and submits them through SafetyDataViewModel: an industry type picked from
 * a horizontal list that the caller passes in, a company picked in CompanyListActivity, and an
 * inspection date from DateTimePickerFragment. The company id and the date timestamp are kept in
 * the tags of their TextViews. onActivityResult and onDateTimePicked write those tags, and
 * onSubmitClick reads them back and checks them. Submitting shows a loading indicator, and the
 * saveResult observer hides it again, shows the returned message and closes the screen on success.
 * onCreate fills industryList before initRecyclerView runs, because the adapter takes the list at
 * that moment.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.yfgl.binding.ActivityAddNewOnlineBinding
import com.yy.yfgl.presenter.BaseToolbarActivity
import com.yy.yfgl.presenter.bean.DateTimePickBean
import com.yy.yfgl.presenter.bean.HorizontalRvItemBean
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.presenter.bean.ResponseResultBean
import com.yy.yfgl.presenter.fragment.DateTimePickerFragment
import com.yy.yfgl.presenter.fragment.DateTimePickerFragment.OnDateTimePickListener
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_MCAT_BTN
import com.yy.yfgl.viewmodel.SafetyDataViewModel
import com.yy.a.util.ToastUtils

class AddNewOnlineZhiFa : BaseToolbarActivity() , OnDateTimePickListener{

    private lateinit var binding: ActivityAddNewOnlineBinding
    private val viewModel: SafetyDataViewModel by viewModels()
    private var industryList: MutableList<HorizontalRvItemBean.Data>? = null
    /**
     * -1 means no industry is chosen; onSubmitClick refuses to submit while it stays -1.
     */
    private var selectedIndex = -1
    private var adapter: MultiTypeAdapter<HorizontalRvItemBean.Data>? = null
    /**
     * One instance is reused for every submit, and its three fields are overwritten before each
     * call.
     */
    private var requestBody = RequestBody()

    /**
     * A null result only hides the loading indicator; no message is shown and the screen stays
     * open.
     */
    private fun handleSubmitResult(resultBean: ResponseResultBean?) {
        dismissLoading()
        resultBean?.apply {
            ToastUtils.showToastText(this@AddNewOnlineZhiFa, message)
            // Only status "0" closes the screen, so any other status leaves the form filled in for
            // another try.
            if (status == "0") finish()
        }
    }

    private fun onSubmitClick(view: View) {
        if (selectedIndex == -1){
            ToastUtils.showToastText(this,"请选择行业类型")
            return
        }
        // The tag is empty until a company comes back from the picker; as? String turns a missing
        // tag into null, which is rejected below.
        val companyId = binding.tvCompany.getTag() as? String
        if (companyId == null || companyId.isEmpty()) {
            ToastUtils.showToastText(this, "请选择企业")
            return
        }
        val inspectTime = binding.tvCheckDate.getTag() as? String
        if (inspectTime.isNullOrEmpty()) {
            ToastUtils.showToastText(this, "请选择日期")
            return
        }
        // selectedIndex is an adapter position, and the adapter was filled from industryList, so it
        // indexes the same list.
        val industryType = industryList?.get(selectedIndex)?.getTag()
        requestBody.companyId = companyId
        requestBody.industryType = industryType
        requestBody.inspectTime = inspectTime

        showLoading()
        viewModel.saveOnlineResult(requestBody)
    }

    private fun initRecyclerView() {
        adapter = MultiTypeAdapter(this, TYPE_MCAT_BTN)
        binding.rvIndustryType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvIndustryType.adapter = adapter
        adapter?.items = industryList
        adapter?.setOnItemClickListener(object : MultiTypeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val dataList = adapter?.items
                // Clears the previous item's pressed flag before setting the new one, so at most
                // one item shows as pressed; assigning items again passes the changed list back to
                // the adapter.
                if (selectedIndex != -1) {
                    dataList?.get(selectedIndex)?.isPressed = false
                }
                dataList?.get(position)?.isPressed = true
                selectedIndex = position
                adapter?.items = dataList
            }
        })
    }

    private fun onDateClick(view: View){
        // 10001: request id of the inspection date picker
        DateTimePickerFragment.show(true, "检查日期", 0L, 10001, supportFragmentManager, this)
    }

    private fun onCompanyClick(view: View) {
        val intent = Intent(this, CompanyListActivity::class.java)
        intent.putExtra(CompanyListActivity.fromTypeKey, CompanyListActivity.changeSelectGetCompanyIdAction)
        // 10002: request code of the company picker
        startActivityForResult(intent, 10002)
    }

    override fun onDateTimePicked(id: Int, resultBean: DateTimePickBean) {
        if (id == 10001){
            binding.tvCheckDate.text = resultBean.dateStr
            // The timestamp is stored as a string; a null timestamp is stored as "", which
            // onSubmitClick rejects as no date chosen.
            binding.tvCheckDate.setTag(if(resultBean.timeStamp == null) "" else resultBean.timeStamp.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that carries no Intent is ignored, and the current company stays as it was.
        if (data == null)return
        when (requestCode) {
            10002 -> {
                val companyId = data.getStringExtra("companyId")
                val companyName = data.getStringExtra("companyName")
                binding.tvCompany.text = companyName
                // getStringExtra can return null here, so the tag may be null and submit will then
                // ask for a company again.
                binding.tvCompany.setTag(companyId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewOnlineBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        initTopBar("新增执法内容", binding.root)
        binding.tvCheckDate.setOnClickListener(this::onDateClick)
        // Every element is cast to HorizontalRvItemBean.Data, and any other type throws
        // ClassCastException. If the extra is missing, industryList stays null and the list shows
        // nothing.
        val rvArray = intent.getParcelableArrayExtra("companyList")
        rvArray?.let {
            industryList = mutableListOf()
            for (item in rvArray) {
                industryList?.add(item as HorizontalRvItemBean.Data)
            }
        }
        binding.tvCompany.setOnClickListener { onCompanyClick(it) }
        initRecyclerView()
        viewModel.saveResult.observe(this, this::handleSubmitResult)
        binding.btnSubmit.setOnClickListener(this::onSubmitClick)
    }

    companion object
}
