/*
 * Shows one record passed in through intent extras, lets the user set the two radio choices, the
 * fine and the opinion, and submits them through SafetyDataViewModel. The read-only texts and the
 * starting inputs all come from extras. The radio listeners keep inspectResult and siteConditions
 * in step with the groups. The commit button validates, fills requestBody and calls
 * saveOnlineResult, and the saveResult observer then hides the loading view and, on status "0",
 * hands the submitted values back and closes.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.yy.yfgl.R
import com.yy.yfgl.binding.OnLineZhiFaCommitBinding
import com.yy.yfgl.presenter.BaseToolbarActivity
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.viewmodel.SafetyDataViewModel
import com.yy.a.util.ToastUtils

class OnLineZhiFaCommit:BaseToolbarActivity() {
    private lateinit var binding: OnLineZhiFaCommitBinding
    private val viewModel:SafetyDataViewModel by viewModels()

    /**
     * Filled only at commit and read again by the saveResult observer, so the values sent back are
     * the ones that were submitted.
     */
    private var requestBody =RequestBody()

    private val pageLimit=30
    private var pageIndex=1
    private var inspectContent="" //检查内容
    private var inspectRequire =""//检查要求
    private var inspectBasis="" //检查依据
    private var remark="" //备注
    private var inspectResult =""
    /**
     * fine and opinion only seed etFine and etOpinion; the submitted values are read back from
     * those text fields at commit.
     */
    private var fine =""
    private var siteConditions =""
    private var opinion =""
    private var icId=""
    private var companyName=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnLineZhiFaCommitBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Every extra read here must be present, since a missing one makes !! throw and the screen
        // fails to open.
        icId =intent.getStringExtra("icid")!!
        companyName=intent.getStringExtra("name")!!
        initTopBar(companyName, binding.root)

        inspectContent=intent.getStringExtra("检查内容")!!
        inspectRequire=intent.getStringExtra("检查要求")!!
        inspectBasis=intent.getStringExtra("检查依据")!!
        remark=intent.getStringExtra("备注")!!

        inspectResult=intent.getStringExtra("检查结果")!!
        fine=intent.getStringExtra("罚款金额")!!
        siteConditions=intent.getStringExtra("现场情况")!!
        opinion=intent. getStringExtra("改进意见")!!

        binding.tvInspectContent.text =inspectContent
        binding.tvInspectRequire.text =inspectRequire
        binding.tvInspectBasis.text =inspectBasis
        binding.tvRemark.text =remark
        binding.tvCompanyName.text=companyName

        // Only "0" or "1" selects a button; any other value passes -1, which leaves the group
        // unchecked, so commit then asks for a choice.
        binding.rgInspectResult.check(
            if (inspectResult == "0") R.id.rbtn_isHaveProblem_0 else if (inspectResult == "1") R.id.rbtn_isHaveProblem_1 else -1
        )
        binding.rgSiteConditions.check(
            if (siteConditions == "0") R.id.rbtn_result_0 else if (siteConditions == "1") R.id.rbtn_result_1 else -1
        )
        binding.etFine.setText(fine)
        binding.etOpinion.setText(opinion)
        // Listeners are attached after the initial check calls, so seeding the groups does not
        // fire them; any id other than rbtn_isHaveProblem_1 maps to "0".
        binding.rgInspectResult.setOnCheckedChangeListener { _, checkedId ->
            inspectResult = if (checkedId == R.id.rbtn_isHaveProblem_1) "1" else "0"
        }
        // Here the test runs the other way: only rbtn_result_0 gives "0", and any other id gives
        // "1".
        binding.rgSiteConditions.setOnCheckedChangeListener { _, i -> siteConditions = if (i == R.id.rbtn_result_0) "0" else "1" }
        viewModel.saveResult.observe(this) {
            dismissLoading()
            // A null result only hides the loading view; any status other than "0" shows the
            // message and keeps the screen open for another try.
            if (it != null) {
                ToastUtils.showToastText(this, it.message)
                if (it.status == "0") {
                    val intent = Intent()
                    intent.putExtra("改进意见",requestBody.opinion)
                    intent.putExtra("现场情况",requestBody.siteConditions)
                    intent.putExtra("罚款金额",requestBody.fine)
                    intent.putExtra("检查结果",requestBody.inspectResult)
                    intent.putExtra("icid",icId)

                    // A back press also gives RESULT_CANCELED, so the caller tells a save from a
                    // back press by the non-null data.
                    setResult(RESULT_CANCELED,intent)
                    finish()
                }
            }
        }
        binding.btnCommit.setOnClickListener {
            // Checks stop at the first gap, so one tap shows at most one toast, and the request is
            // built only when all four inputs are set.
            if (binding.rgInspectResult.checkedRadioButtonId == -1) {
                ToastUtils.showToastText(this,"请选择检查结果")
                return@setOnClickListener
            } else if (binding.etFine.text.toString().isEmpty()) {
                ToastUtils.showToastText(this,"请输入罚款金额")
                return@setOnClickListener
            } else if (binding.rgSiteConditions.checkedRadioButtonId == -1) {
                ToastUtils.showToastText(this,"请选择现场情况")
                return@setOnClickListener
            } else if (binding.etOpinion.text.toString().isEmpty()) {
                ToastUtils.showToastText(this,"请输入意见")
                return@setOnClickListener
            }
            requestBody.icId = icId
            requestBody.inspectResult = inspectResult
            requestBody.fine = binding.etFine.text.toString()
            requestBody.siteConditions = siteConditions
            requestBody.opinion = binding.etOpinion.text.toString()
            showLoading()
            viewModel.saveOnlineResult(requestBody)
        }
    }

    companion object
}
