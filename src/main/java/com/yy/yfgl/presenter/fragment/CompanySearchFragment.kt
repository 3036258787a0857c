/*
 * Drives a company-search filter form and hands the finished query to the hosting
 * CompanyListActivity. Six tag lists are filled from SafetyDataViewModel LiveData, and one is
 * filled from a string array. Clicking a tag or changing one of the five radio groups writes
 * straight into a single shared QueryCompanyListRequest. The free-text fields and the two
 * company-type toggles are copied into that request only when search is clicked. Search and reset
 * both assign the same request object to the activity's queryLiveData, and reset first empties the
 * form, the selections and the request. The binding must exist before setupListeners and initViews
 * run, and each list registers its observer before it starts its load.
 */
package com.yy.yfgl.presenter.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.yy.yfgl.R
import com.yy.yfgl.binding.CompanySearchBinding
import com.yy.yfgl.data.net.model.QueryCompanyListRequest
import com.yy.yfgl.presenter.BaseFragment
import com.yy.yfgl.presenter.activity.CompanyListActivity
import com.yy.yfgl.presenter.bean.GridItemChildBean
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_TEXT_CHILD
import com.yy.yfgl.view.TYPE_GRID_CHILD
import com.yy.yfgl.viewmodel.SafetyDataViewModel

/**
 * Keeps all filter state in fields: the request, the per-list adapters and the company-type map.
 * Selections therefore last as long as this fragment instance, until resetForm clears them.
 */
class CompanySearchFragment: BaseFragment() {

    private lateinit var binding: CompanySearchBinding
    /**
     * Created on first use and reused for every search and reset. The activity therefore receives
     * the same instance each time, and any later tag or radio change mutates the object it already
     * holds.
     */
    private val request by lazy {
        QueryCompanyListRequest()
    }
    /**
     * Scoped to this fragment through viewModels(), so the LiveData lists outlive view recreation
     * but not the fragment itself.
     */
    private val viewModel: SafetyDataViewModel by viewModels()

    /**
     * Each adapter is assigned in its setup method after the observer is registered. The observers
     * use ?. so that a null adapter drops the update instead of throwing. LiveData only delivers
     * once the view lifecycle is started, and by then every adapter has been assigned.
     */
    private var regionAdapter: MultiTypeAdapter<GridItemChildBean>? = null
    private var chemicalAdapter: MultiTypeAdapter<GridItemChildBean>? = null
    private var legalEduAdapter: MultiTypeAdapter<GridItemChildBean>? = null
    private var legalEduMajorAdapter: MultiTypeAdapter<GridItemChildBean>? = null
    private var hazardLevelAdapter: MultiTypeAdapter<GridItemChildBean>? = null
    private var permitTypeAdapter: MultiTypeAdapter<GridItemChildBean>? = null
    private var industryAdapter: MultiTypeAdapter<GridItemChildBean>? = null

    /**
     * Maps a company-type view's contentDescription to its visible text. On search the keys become
     * request.companyType. The values are joined for display in tvCompanyType. Because it is an
     * ArrayMap, iteration follows the map's internal ordering, not click order.
     */
    private val selectedItems : MutableMap<String, String> = ArrayMap()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root is attached only by the fragment machinery when
        // it is returned.
        binding = CompanySearchBinding.inflate(inflater)
        if (container != null) {
            if (container.indexOfChild(binding.root) != -1) {
                container.removeView(binding.root)
            }
        }
        // Both calls dereference binding, so they must stay after inflation. Listener setup does
        // not depend on list data and can come first.
        setupListeners()
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds every list only when the region list has no data yet, for example after an
        // empty first load. This creates new adapters, which replaces any selection held in the
        // old ones, and triggers every load again.
        if (viewModel.regionList.value.isNullOrEmpty()) {
            initViews()
        }
    }

    /**
     * The seven setups are independent of each other. Each attaches its own layout manager,
     * adapter and click handler, and all but the legal-edu-major list also start a ViewModel load.
     */
    private fun initViews() {
        setupRegionList()
        setupChemicalList()
        setupLegalEduList()
        setupLegalEduMajorList()
        setupHazardLevelList()
        setupPermitTypeList()
        setupIndustryList()

    }

    private fun setupRegionList() {

        // Observing before calling queryNextRegions means the result reaches updateRegionList
        // whenever the LiveData emits, even if the load finishes quickly.
        viewModel.regionList.observe(viewLifecycleOwner) { items ->
            updateRegionList(items)
        }
        viewModel.queryNextRegions()


        // The flex row wraps tags onto new lines as they fill the width, unlike the three-column
        // grids used for legal-edu-major and hazard level.
        binding.rvRegion.layoutManager = FlexboxLayoutManager(requireActivity(), FlexDirection.ROW)
        regionAdapter = MultiTypeAdapter(requireContext(), TYPE_TEXT_CHILD)
        regionAdapter?.setOnTagClickListener(object : MultiTypeAdapter.OnTagClickListener {
            // Every tag click toggles that position in the adapter, shows the tag name in the
            // section header and stores the tag code in request.regionCode. No request is sent
            // until search is clicked.
            override fun onTagClick(position: Int, name: String?, code: String?,) {
                regionAdapter!!.toggleSelected(position)
                binding.tvRegion.text = name
                request.regionCode = code
            }
        })
        binding.rvRegion.adapter = regionAdapter
    }

    /**
     * Replaces the whole item list. Emissions that arrive while regionAdapter is null are ignored.
     */
    private fun updateRegionList(list: List<GridItemChildBean>) {
        regionAdapter?.items = list
    }

    /**
     * Same observe-then-load pattern as the region list. The chosen code goes to
     * request.chemicalCate.
     */
    private fun setupChemicalList() {
        viewModel.chemicalCategory.observe(viewLifecycleOwner) { items ->
            updateChemicalList(items)
        }
        viewModel.loadChemicalCategories()


        binding.rvChemical.layoutManager = FlexboxLayoutManager(requireActivity(), FlexDirection.ROW)
        chemicalAdapter = MultiTypeAdapter(requireContext(), TYPE_TEXT_CHILD)
        chemicalAdapter?.setOnTagClickListener(object : MultiTypeAdapter.OnTagClickListener {
            override fun onTagClick(position: Int, name: String?, code: String?,) {
                chemicalAdapter!!.toggleSelected(position)
                binding.tvChemical.text = name
                request.chemicalCate = code
            }
        })
        binding.rvChemical.adapter = chemicalAdapter
    }

    private fun updateChemicalList(items: List<GridItemChildBean>) {
        chemicalAdapter?.items = items
    }

    /**
     * Fed by viewModel.park through loadParkList. The chosen tag code is stored in
     * request.industryAddress.
     */
    private fun setupIndustryList() {
        viewModel.park.observe(viewLifecycleOwner) { items ->
            updateIndustryList(items)
        }
        viewModel.loadParkList()

        binding.rvIndustry.layoutManager = FlexboxLayoutManager(requireActivity(), FlexDirection.ROW)
        industryAdapter = MultiTypeAdapter(requireContext(), TYPE_TEXT_CHILD)
        industryAdapter?.setOnTagClickListener(object : MultiTypeAdapter.OnTagClickListener {
            override fun onTagClick(position: Int, name: String?, code: String?,) {
                industryAdapter!!.toggleSelected(position)
                binding.tvIndustry.text = name
                request.industryAddress = code
            }
        })
        binding.rvIndustry.adapter = industryAdapter
    }

    private fun updateIndustryList(items: List<GridItemChildBean>) {
        industryAdapter?.items = items
    }

    /**
     * Education tags come from loadEducationDict. A click sets request.legalEdu and the tvLegalEdu
     * header text.
     */
    private fun setupLegalEduList() {

        viewModel.education.observe(viewLifecycleOwner) { items ->
            updateLegalEduList(items)
        }
        viewModel.loadEducationDict()



        binding.rvLegalEdu.layoutManager = FlexboxLayoutManager(requireActivity(), FlexDirection.ROW)
        legalEduAdapter = MultiTypeAdapter(requireContext(), TYPE_TEXT_CHILD)
        legalEduAdapter?.setOnTagClickListener(object : MultiTypeAdapter.OnTagClickListener {
            override fun onTagClick(position: Int, name: String?, code: String?,) {
                legalEduAdapter!!.toggleSelected(position)
                binding.tvLegalEdu.text = name
                request.legalEdu = code
            }
        })
        binding.rvLegalEdu.adapter = legalEduAdapter
    }

    private fun updateLegalEduList(items: List<GridItemChildBean>) {
        legalEduAdapter?.items = items
    }

    /**
     * Uses no ViewModel: its items come synchronously from loadLegalEduMajors after the adapter is
     * attached. It is shown as a three-column grid with the TYPE_GRID_CHILD item type.
     */
    private fun setupLegalEduMajorList() {
        binding.rvLegalEduMajor.layoutManager = GridLayoutManager(requireActivity(), 3)
        legalEduMajorAdapter = MultiTypeAdapter(requireContext(), TYPE_GRID_CHILD)
        legalEduMajorAdapter?.setOnTagClickListener(object : MultiTypeAdapter.OnTagClickListener {
            override fun onTagClick(position: Int, name: String?, code: String?,) {
                legalEduMajorAdapter!!.toggleSelected(position)
                binding.tvLegalEduMajor.text = name
                request.legalEduMajor = code
            }
        })
        binding.rvLegalEduMajor.adapter = legalEduMajorAdapter
        legalEduMajorAdapter?.items = loadLegalEduMajors()
    }


    /**
     * Danger-level tags are shown in a three-column grid. A click writes request.hazardLevel.
     */
    private fun setupHazardLevelList() {


        viewModel.dangerLevel.observe(viewLifecycleOwner) { items ->
            updateHazardLevelList(items)
        }
        viewModel.loadDangerLevels()


        binding.rvHazardLevel.layoutManager = GridLayoutManager(requireActivity(), 3)
        hazardLevelAdapter = MultiTypeAdapter(requireContext(), TYPE_GRID_CHILD)
        hazardLevelAdapter?.setOnTagClickListener(object : MultiTypeAdapter.OnTagClickListener {
            override fun onTagClick(position: Int, name: String?, code: String?,) {
                hazardLevelAdapter!!.toggleSelected(position)
                binding.tvHazardLevel.text = name
                request.hazardLevel = code
            }
        })
        binding.rvHazardLevel.adapter = hazardLevelAdapter
    }

    private fun updateHazardLevelList(items: List<GridItemChildBean>) {
        hazardLevelAdapter?.items = items
    }

    /**
     * Permit types use the flex-row layout. A click writes request.permitType.
     */
    private fun setupPermitTypeList() {

        viewModel.permitType.observe(viewLifecycleOwner) { items ->
            updatePermitTypeList(items)
        }
        viewModel.loadPermitTypes()

        binding.rvPermitType.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
        permitTypeAdapter = MultiTypeAdapter(requireContext(), TYPE_TEXT_CHILD)
        permitTypeAdapter?.setOnTagClickListener(object : MultiTypeAdapter.OnTagClickListener {
            override fun onTagClick(position: Int, name: String?, code: String?,) {
                permitTypeAdapter!!.toggleSelected(position)
                binding.tvPermitType.text = name
                request.permitType = code
            }
        })
        binding.rvPermitType.adapter = permitTypeAdapter
    }

    private fun updatePermitTypeList(items: List<GridItemChildBean>) {
        permitTypeAdapter?.items = items
    }




    /**
     * Wires the search and reset buttons, the two company-type toggles, the twelve collapsible
     * section headers and the five radio groups. None of these handlers run until the user
     * interacts.
     */
    private fun setupListeners() {
        binding.tvSearch.setOnClickListener { onSearchClick(it) }
        binding.tvReset.setOnClickListener { onResetClick(it) }
        binding.tvCompanyTypeFirst.setOnClickListener { toggleCompanyTypeFirst(it) }
        binding.tvCompanyTypeSecond.setOnClickListener { toggleCompanyTypeSecond(it) }


        binding.layoutRegion.setOnClickListener { toggleRegionSection(it) }
        binding.layoutChemical.setOnClickListener { toggleChemicalSection(it) }
        binding.layoutLegalEdu.setOnClickListener { toggleLegalEduSection(it) }
        binding.layoutHazardousChemical.setOnClickListener { toggleHazardousChemicalGroup(it) }
        binding.layoutHazardousProcess.setOnClickListener { toggleHazardousProcessGroup(it) }
        binding.layoutHazardLevel.setOnClickListener { toggleHazardLevelSection(it) }
        binding.layoutNarcotics.setOnClickListener { toggleNarcoticsGroup(it) }
        binding.layoutToxic.setOnClickListener { toggleToxicGroup(it) }
        binding.layoutLegalEduMajor.setOnClickListener { toggleLegalEduMajorSection(it) }
        binding.layoutPermitType.setOnClickListener { togglePermitTypeSection(it) }
        binding.layoutExplosive.setOnClickListener { toggleExplosiveGroup(it) }
        binding.layoutIndustry.setOnClickListener { toggleIndustrySection(it) }

        // Each radio group maps its checked button to a "1"/"0" flag in the request and updates a
        // header label.
        binding.rgHazardousChemical.setOnCheckedChangeListener { group, checkedId -> onHazardousChemicalChanged(group, checkedId) }
        binding.rgHazardousProcess.setOnCheckedChangeListener { group, checkedId -> onHazardousProcessChanged(group, checkedId) }
        binding.rgToxic.setOnCheckedChangeListener { group, checkedId -> onToxicChanged(group, checkedId) }
        binding.rgNarcotics.setOnCheckedChangeListener { group, checkedId -> onNarcoticsChanged(group, checkedId) }
        binding.rgExplosive.setOnCheckedChangeListener { group, checkedId -> onExplosiveChanged(group, checkedId) }
    }

    /**
     * Completes the request from the text fields at click time and publishes it. An empty EditText
     * yields "" rather than null, so cleared fields send empty strings.
     */
    private fun onSearchClick(it: View) {
        hideKeyboard()
        request.companyName = binding.etCompanyName.text.toString()
        request.legalMan = binding.etLegalMan.text.toString()
        request.legalManPhone = binding.etLegalManPhone.text.toString()
        request.mainDutyMan = binding.etMainDutyMan.text.toString()
        request.permitRange = binding.etPermitRange.text.toString()

        // Joins the selected keys with a trailing comma. For example, keys A and B give "A,B,",
        // and no selection gives "".
        var companyType = StringBuilder()
        selectedItems.entries.forEach {
            companyType.append(it.key).append(",")
        }
        request.companyType = companyType.toString()
        (activity as? CompanyListActivity)?.queryLiveData?.value = request
    }

    /**
     * Clears everything first and then publishes the request, so the activity's observer receives
     * the request in its emptied state.
     */
    private fun onResetClick(it: View) {
        resetForm()
        hideKeyboard()
        (activity as? CompanyListActivity)?.queryLiveData?.value = request
    }

    /**
     * A tag value of "1" means selected. Any other tag value, including null on the first click,
     * is treated as unselected and flipped to "1". For example, a null tag becomes "1", the view
     * gets the selected background and its entry is added. A second click sets the tag to "0",
     * restores the normal background and removes the entry. The contentDescription cast throws if
     * that attribute is null or not a String.
     */
    private fun toggleCompanyTypeFirst(it: View) {
        val tag = binding.tvCompanyTypeFirst.tag
        Log.e("wwwww","back:   $tag")
        binding.tvCompanyTypeFirst.tag = if (tag == "1") "0" else "1"
        binding.tvCompanyTypeFirst.setBackgroundResource(if (tag == "1") R.drawable.shape_grid_item_normal else R.drawable.shape_gird_item_selected)

        if (tag == "1") {
            selectedItems.remove(binding.tvCompanyTypeFirst.contentDescription as String)
        } else {
            selectedItems.put(binding.tvCompanyTypeFirst.contentDescription as String, binding.tvCompanyTypeFirst.text.toString())
        }

        // Rebuilds the summary from every value in the map, not only the clicked one, so the
        // header reflects both toggles. Each value is followed by a comma.
        val builder = StringBuilder() // 创建一个 StringBuilder 实例用于构建字符串
        for ((key, value) in selectedItems) {
            builder.append(value)
            builder.append(",")
        }
        binding.tvCompanyType.text = builder.toString()
    }


    /**
     * Same rules as toggleCompanyTypeFirst, for the second company-type view.
     */
    private fun toggleCompanyTypeSecond(it: View) {
        // Reads the old tag once, and every later branch tests that old value, not the flipped
        // one.
        val tag = binding.tvCompanyTypeSecond.tag
        binding.tvCompanyTypeSecond.tag = if (tag == "1") "0" else "1"
        binding.tvCompanyTypeSecond.setBackgroundResource(if (tag == "1") R.drawable.shape_grid_item_normal else R.drawable.shape_gird_item_selected)

        if (tag == "1") {
            selectedItems.remove(binding.tvCompanyTypeSecond.contentDescription as String)
        } else {
            selectedItems.put(binding.tvCompanyTypeSecond.contentDescription as String, binding.tvCompanyTypeSecond.text.toString())
        }

        val builder = StringBuilder() // 创建一个 StringBuilder 实例用于构建字符串
        for ((key, value) in selectedItems) {
            builder.append(value)
            builder.append(",")
        }
        binding.tvCompanyType.text = builder.toString()
    }

    /**
     * Flips between VISIBLE and GONE, and any other state such as INVISIBLE becomes VISIBLE. The
     * arrow reads the visibility just assigned, so it must run after the flip.
     */
    private fun toggleRegionSection(it: View) {
        binding.rvRegion.visibility = if (binding.rvRegion.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivRegionArrow.setImageResource(if (binding.rvRegion.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    private fun toggleChemicalSection(it: View) {
        binding.rvChemical.visibility = if (binding.rvChemical.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivChemicalArrow.setImageResource(if (binding.rvChemical.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    private fun toggleLegalEduSection(it: View) {
        binding.rvLegalEdu.visibility = if (binding.rvLegalEdu.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivLegalEduArrow.setImageResource(if (binding.rvLegalEdu.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    /**
     * Collapses a RadioGroup rather than a RecyclerView, but follows the same flip-then-arrow
     * order.
     */
    private fun toggleHazardousChemicalGroup(it: View) {
        binding.rgHazardousChemical.visibility = if (binding.rgHazardousChemical.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivHazardousChemicalArrow.setImageResource(if (binding.rgHazardousChemical.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    private fun toggleHazardousProcessGroup(it: View) {
        binding.rgHazardousProcess.visibility = if (binding.rgHazardousProcess.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivHazardousProcessArrow.setImageResource(if (binding.rgHazardousProcess.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    private fun toggleHazardLevelSection(it: View) {
        binding.rvHazardLevel.visibility = if (binding.rvHazardLevel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivHazardLevelArrow.setImageResource(if (binding.rvHazardLevel.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    private fun toggleNarcoticsGroup(it: View) {
        binding.rgNarcotics.visibility = if (binding.rgNarcotics.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivNarcoticsArrow.setImageResource(if (binding.rgNarcotics.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    private fun toggleToxicGroup(it: View) {
        binding.rgToxic.visibility = if (binding.rgToxic.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivToxicArrow.setImageResource(
            if (binding.rgToxic.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down,
        )
    }

    private fun toggleLegalEduMajorSection(it: View) {
        binding.rvLegalEduMajor.visibility = if (binding.rvLegalEduMajor.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivLegalEduMajorArrow.setImageResource(
            if (binding.rvLegalEduMajor.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down,
        )
    }

    private fun togglePermitTypeSection(it: View) {
        binding.rvPermitType.visibility = if (binding.rvPermitType.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivPermitTypeArrow.setImageResource(
            if (binding.rvPermitType.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down,
        )
    }

    private fun toggleExplosiveGroup(it: View) {
        binding.rgExplosive.visibility = if (binding.rgExplosive.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivExplosiveArrow.setImageResource(
            if (binding.rgExplosive.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down,
        )
    }

    private fun toggleIndustrySection(it: View) {
        binding.rvIndustry.visibility = if (binding.rvIndustry.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivIndustryArrow.setImageResource(if (binding.rvIndustry.visibility == View.VISIBLE) R.mipmap.ic_drop_up else R.mipmap.ic_drop_down)
    }

    /**
     * Only the first button yields "1". Any other id gives "0", including the -1 that RadioGroup
     * reports when clearCheck empties the group.
     */
    private fun onHazardousChemicalChanged(group: RadioGroup, checkedId: Int) {
        request.haveHazardousChemicals = if (checkedId == R.id.rbtn_weixianhuaxuepin_1) "1" else "0"
        binding.tvHazardousChemical.text = if (checkedId == R.id.rbtn_weixianhuaxuepin_1) "是" else "否"
    }

    /**
     * Same mapping for the hazardous-process group. The header text switches with it.
     */
    private fun onHazardousProcessChanged(group: RadioGroup, checkedId: Int) {
        request.haveHazardousProcess = if (checkedId == R.id.rbtn_weixianhuaxuepingongyi_1) "1" else "0"
        binding.tvHazardousProcess.text = if (checkedId == R.id.rbtn_weixianhuaxuepingongyi_1) "是" else "否"
    }

    /**
     * Same mapping for the toxic group, setting request.haveToxic.
     */
    private fun onToxicChanged(group: RadioGroup, checkedId: Int) {
        request.haveToxic = if (checkedId == R.id.rbtn_juduwupin_1) "1" else "0"
        binding.tvToxic.text = if (checkedId == R.id.rbtn_juduwupin_1) "是" else "否"
    }

    /**
     * Same mapping for the narcotics group, setting request.haveNarcotics.
     */
    private fun onNarcoticsChanged(group: RadioGroup, checkedId: Int) {
        request.haveNarcotics = if (checkedId == R.id.rbtn_isyouduwupin_1) "1" else "0"
        binding.tvNarcotics.text = if (checkedId == R.id.rbtn_isyouduwupin_1) "是" else "否"
    }

    /**
     * Same mapping for the explosive group, written to the request field havaExplosive as it is
     * spelled.
     */
    private fun onExplosiveChanged(group: RadioGroup, checkedId: Int) {
        request.havaExplosive = if (checkedId == R.id.rbtn_iszhibao_1) "1" else "0"
        binding.tvExplosive.text = if (checkedId == R.id.rbtn_iszhibao_1) "是" else "否"
    }

    /**
     * Clears the adapters, text fields, radio groups, header labels, company-type toggles and
     * finally the request. The clearCheck calls fire the change listeners, which write "0" flags
     * into the request and set header text. That is why the header labels are blanked after the
     * radio groups and request.clear() comes last.
     */
    private fun resetForm() {
        regionAdapter?.clearSelection()
        permitTypeAdapter?.clearSelection()
        legalEduMajorAdapter?.clearSelection()
        legalEduAdapter?.clearSelection()
        hazardLevelAdapter?.clearSelection()
        chemicalAdapter?.clearSelection()
        industryAdapter?.clearSelection()

        // Setting empty text leaves fields that onSearchClick later reads back as "".
        binding.etCompanyName.setText("")
        binding.etLegalMan.setText("")
        binding.etLegalManPhone.setText("")
        binding.etMainDutyMan.setText("")
        binding.etPermitRange.setText("")
        binding.rgHazardousChemical.clearCheck()
        binding.rgHazardousProcess.clearCheck()
        binding.rgNarcotics.clearCheck()
        binding.rgToxic.clearCheck()
        binding.rgHazardousChemical.clearCheck()




        binding.tvRegion.setText("")
        binding.tvChemical.setText("")
        binding.tvLegalEdu.setText("")
        binding.tvHazardousChemical.setText("")
        binding.tvHazardousProcess.setText("")
        binding.tvHazardLevel.setText("")
        binding.tvNarcotics.setText("")
        binding.tvToxic.setText("")
        binding.tvLegalEduMajor.setText("")
        binding.tvPermitType.setText("")
        binding.tvIndustry.setText("")
        binding.rgExplosive.clearCheck()
        binding.tvExplosive.setText("")
        binding.tvCompanyType.setText("")
        // Restores the normal background directly, because the toggle methods are not called here.
        binding.tvCompanyTypeSecond.background = activity?.resources?.getDrawable(R.drawable.shape_grid_item_normal)
        binding.tvCompanyTypeFirst.background = activity?.resources?.getDrawable(R.drawable.shape_grid_item_normal)
        // Keep the company type selection state in line with the reset backgrounds
        binding.tvCompanyTypeFirst.tag = "0"
        binding.tvCompanyTypeSecond.tag = "0"
        // Emptying the map makes the next search send an empty companyType and makes the next
        // toggle rebuild the summary from scratch.
        selectedItems.clear()

        request.clear()
    }

    private fun hideKeyboard() {
        // The safe cast yields null, and the keyboard is left alone, if the service is
        // unavailable.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null && imm.isActive) {
            // Any view in this window provides a usable token, and etCompanyName is used only as a
            // view that is always present. The flag 0 requests no special hide behaviour.
            imm.hideSoftInputFromWindow(binding.etCompanyName.applicationWindowToken, 0)
        }
    }

    private fun loadLegalEduMajors(): List<GridItemChildBean> {
        // Reads the fixed list of legal-edu majors from resources. Each call returns new beans.
        val items = requireActivity().resources.getStringArray(R.array.faren_zhuanye)
        // Each entry becomes a bean with the string itself and false. Its third argument is "1"
        // only for the one entry equal to the literal tested and "0" for every other entry.
        return items.map { GridItemChildBean(it, false, if (it == "化工类") "1" else "0") }
    }

}
