/*
 * Shows a dashboard of five risk counters, a count and a list of cards, all fed by a ViewModel
 * scoped to this fragment. A pull-to-refresh asks the ViewModel to reload. The results come back
 * through LiveData observers that fill the views and stop the refresh. Tapping the overdue entry,
 * or a tag on a card, opens ChaoqiSheetFragment as a child dialog for a given url.
 */
package com.yy.yfgl.presenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.yfgl.binding.MainCardBinding
import com.yy.yfgl.e.HttpCodes
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.presenter.bean.MainBean
import com.yy.yfgl.presenter.bean.MainCardBean
import com.yy.yfgl.util.LoginHelper
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_MAIN_CARD
import com.yy.yfgl.viewmodel.MainFragmentVM
import com.yy.a.util.ToastUtils

class MainCardFragment : Fragment() {
    private lateinit var bind: MainCardBinding

    /**
     * Held in this fragment's own ViewModelStore, with the default factory.
     */
    private val viewModel: MainFragmentVM by createViewModelLazy(
        MainFragmentVM::class,
        CardViewModelStoreProvider(CardFragmentProvider(this)),
        null
    )

    private var cardAdapter: MultiTypeAdapter<MainCardBean>? = null

    private fun observeViewModel() {
        viewModel.topDataLiveData.observe(viewLifecycleOwner) { data ->
            updateCards(data)
        }
        viewModel.countLiveData.observe(viewLifecycleOwner) { count ->
            bind.countText.text = count.toString()
        }
        viewModel.cardListLiveData.observe(viewLifecycleOwner) { list ->
            cardAdapter?.items = list
        }

        // Only the unauthorized status is handled: the refresh indicator stops and the user is
        // logged out. Any other status is ignored.
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            if (it != null && it == HttpCodes.UNAUTHORIZED_CODE) {
                bind.refreshLayout.finishRefresh()
                LoginHelper.logout()
            }
        }
    }

    /**
     * Each card is matched to a text view by comparing its code with that view's content
     * description. The matching view shows the value and the name on two lines; for example, value
     * 3 and name X give 3, a line break, then X. Codes that match no view are ignored. A null bean
     * or null data only stops the refresh.
     */
    private fun updateCards(bean: MainBean?) {
        bind.refreshLayout.finishRefresh()
        bean?.data?.forEach { card ->
            when(card.code) {
                bind.tvRiskLower.contentDescription -> {
                    bind.tvRiskLower.text = card.value.toString() + "\n" + card.name
                }
                bind.tvRiskNormal.contentDescription -> {
                    bind.tvRiskNormal.text = card.value.toString() +"\n"+card.name
                }
                bind.tvRiskTotal.contentDescription -> {
                    bind.tvRiskTotal.text = card.value.toString() + "\n" + card.name
                }
                bind.tvRiskSerious.contentDescription -> {
                    bind.tvRiskSerious.text = card.value.toString() + "\n" +card.name
                }
                bind.tvRiskBigger.contentDescription -> {
                   bind.tvRiskBigger.text = card.value.toString() +"\n"+ card.name
                }
            }
        }
    }


    /**
     * Needs both url and type; otherwise only a toast is shown. A sheet already attached under the
     * tag is removed and re-added as the same instance, so it keeps the arguments it was first
     * created with; otherwise a new sheet is built. The commit runs at once and does not throw
     * after state is saved.
     */
    private fun showSheet(url: String?, type: String?, title: String?) {
        if (url.isNullOrEmpty() || type.isNullOrEmpty()) {
            ToastUtils.showToastText(requireContext(), "tag为空")
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val existing = childFragmentManager.findFragmentByTag("BottomSheetDialog")
        var sheet = existing as? ChaoqiSheetFragment
        if (sheet != null) {
            transaction.remove(sheet)
        } else {
            sheet = ChaoqiSheetFragment.create(type, url, title)
        }
        transaction.add(sheet, "BottomSheetDialog").commitNowAllowingStateLoss()
    }

    private fun bindClicks() {
        bind.overdueEntry.setOnClickListener {
            // Opens the overdue sheet using the list url from ApiServices.
            showSheet(ApiServices.queryChaoQiList(), "隐患超期", "企业自查隐患超期")
        }
    }

    private fun setupAdapter() {
        cardAdapter = MultiTypeAdapter(requireContext(), TYPE_MAIN_CARD)
        cardAdapter?.setOnTagClickListener(object: MultiTypeAdapter.OnTagClickListener{
            // cardIndex is not used; the tag's url and title drive the sheet.
            override fun onTagClick(cardIndex: Int, title: String?, url: String?) {
                // The card's title is used as the sheet title.
                showSheet(url, "到期情况", title)
            }
        })
        // The card list takes no part in nested scrolling with its parent.
        bind.cardList.setNestedScrollingEnabled(false)
        bind.cardList.layoutManager = LinearLayoutManager(requireContext())
        bind.cardList.adapter = cardAdapter
    }
    private fun setupRefresh() {
        bind.refreshLayout.setOnRefreshListener {
            viewModel.loadData()
        }
        // Only pull-to-refresh is used, with load-more kept off. autoRefresh starts the first
        // refresh on creation, which runs loadData through the listener.
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.autoRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = MainCardBinding.inflate(inflater)
        // The adapter is set up before the observers, so list results have somewhere to go.
        setupAdapter()
        observeViewModel()
        setupRefresh()
        bindClicks()

        // If the root is already a child of the container, it is detached first. The returned view
        // is added by the fragment manager, and a view can have only one parent.
        if (container != null && container.indexOfChild(bind.root) != -1) {
            container.removeView(bind.root)
        }
        return bind.root
    }
}
