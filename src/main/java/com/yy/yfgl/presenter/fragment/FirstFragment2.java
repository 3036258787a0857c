/*
 * Drives the home screen: a grid of feature tiles chosen by the logged-in user's type, plus three
 * hidden-danger counters for the current company. onCreateView binds the views and wires
 * pull-to-refresh and the floating button. onActivityCreated then attaches the adapter and calls
 * loadHomeInfo, which shows cached counts and then calls queryHiddenCount to rebuild the tiles and
 * fetch fresh counts. The tiles live in serverItems, which the adapter and the tile click listener
 * share; the listener finds an item by the clicked view's tag. A local broadcast for a changed
 * company selection reloads the header and the counts; its receiver is registered in
 * onActivityCreated and removed in onDestroy.
 */
package com.yy.yfgl.presenter.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yy.activity.ActivityStack;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.data.net.model.QueryHiddanCountResponse;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.util.CompanyHelper;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.UserSession;
import com.yy.yfgl.model.ServerItemBean;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.activity.AddDangerActivity;
import com.yy.yfgl.presenter.activity.ApprovalProcessContainer;
import com.yy.yfgl.presenter.activity.CompanyListActivity;
import com.yy.yfgl.presenter.activity.EduActivity;
import com.yy.yfgl.presenter.activity.InfoListActivity;
import com.yy.yfgl.presenter.activity.LoginActivity;
import com.yy.yfgl.presenter.activity.MainFrameActivity2;
import com.yy.yfgl.presenter.activity.OnLineZhiFa;
import com.yy.yfgl.presenter.activity.PaiChaActivity;
import com.yy.yfgl.presenter.activity.PotentialDangerListActivity;
import com.yy.yfgl.presenter.activity.RiChangListActivity;
import com.yy.yfgl.presenter.activity.RiskListActivity;
import com.yy.yfgl.presenter.activity.SecondMenuActivity;
import com.yy.yfgl.presenter.bean.CompanyInfoItem;
import com.yy.yfgl.presenter.adapter.ServerAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Can only be hosted by a MainFrameActivity2, because onCreate casts its activity to that type.
 */
public class FirstFragment2 extends BaseFragment {
    private GridLayoutManager layoutManager;

    private TextView tvRectifyCount;
    private TextView tvCheckCount;
    private TextView tvRectifyRate;
    private MainFrameActivity2 mainActivity;

    @BindView(R.id.home_pull_swipeLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_server_view) RecyclerView recyclerView;
    @BindView(R.id.layout_scrollView) NestedScrollView layout_scrollView;
    @BindView(R.id.tv_depart_user_name) TextView tv_dep_person_name;
    @BindView(R.id.tv_current_select_company) TextView tv_current_select_company;
    @BindView(R.id.layout_select_company) View layout_select_company;
    @BindView(R.id.floatLayout) LinearLayout floatLayout;
    @BindView(R.id.floatBtn) FloatingActionButton mFloatBtn;

    private final String tag = "Home";
    /**
     * Tile list passed to ServerAdapter and indexed by serverClickListener; queryHiddenCount
     * clears and refills it, then notifies the adapter.
     */
    private ArrayList<ServerItemBean> serverItems = new ArrayList<>(8);
    private ServerAdapter adapter;
    View rootView;

    /**
     * initViews attaches this listener to layout_select_company, which opens CompanyListActivity
     * with the changeSelectCompanyAction extra. The toolbar_action2_text case opens the login
     * screen.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.toolbar_action2_text:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                case R.id.layout_select_company:
                    Intent intent = new Intent(getActivity(), CompanyListActivity.class);
                    intent.putExtra(CompanyListActivity.fromTypeKey, CompanyListActivity.changeSelectCompanyAction);
                    startActivity(intent);
                    break;
            }
        }
    };

    private View.OnClickListener serverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must hold the tile's index in serverItems; that item's label
            // decides the action below.
            Integer position = (Integer)v.getTag();

            LoginResponse loginResponse = LoginHelper.getLoginResponse();
            // A missing login or data block logs the user out instead of opening anything.
            if(loginResponse == null){
                ToastUtils.showToastText(getContext(), "用户信息获取失败，请重新登录");
                LoginHelper.logout();
                return;
            }

            LoginResponse.DataEntity data = loginResponse.getData();
            if(data == null){
                ToastUtils.showToastText(getContext(), "用户信息获取失败，请重新登录");
                LoginHelper.logout();
                return;
            }

            String userType = data.getUser().getUserType();
            // 这两类用户尚未选择企业时，提示先选择企业
            if((UserSession.TYPE_AGENT.equals(userType) || UserSession.TYPE_SUPERVISE.equals(userType))
                    && CompanyHelper.loadCurrentCompany() == null){
                ToastUtils.showCenteredText(getContext(), "请首先选择企业");
                return;
            }

            // The check above runs before the switch, so for these user types every tile opens
            // nothing until a company is current, the company list tile included.
            Intent intent;
            // Dispatch goes by the tile's label resource rather than its position, so a tile
            // behaves the same wherever buildServerItems puts it. Every label buildServerItems
            // adds has a case here.
            switch (serverItems.get(position).getNameRes()){
                case R.string.str_server_yhdj:
                    startActivity(new Intent(getActivity(), AddDangerActivity.class));
                    break;
                case R.string.str_server_qdjc:
                    intent = new Intent(getActivity(), RiskListActivity.class);
                    intent.putExtra(RiskListActivity.Companion.getRiskTypeKey(), RiskInfoFragment.modeSecond);
                    startActivity(intent);
                    break;
                case R.string.str_server_yhzg:
                    intent = new Intent(getActivity(), PotentialDangerListActivity.class);
                    intent.putExtra(PotentialDangerListActivity.Companion.getDangerTypeKey(), DangerListFragment.TYPE_POTENTIAL);
                    startActivity(intent);
                    break;
                // Same list screen as the tile above, but with TYPE_ALL instead of TYPE_POTENTIAL.
                case R.string.str_server_lsyh:
                    intent = new Intent(getActivity(), PotentialDangerListActivity.class);
                    intent.putExtra(PotentialDangerListActivity.Companion.getDangerTypeKey(), DangerListFragment.TYPE_ALL);
                    startActivity(intent);
                    break;
                case R.string.str_apporvel_precess:
                    intent = new Intent(getActivity(), ApprovalProcessContainer.class);
                    startActivity(intent);
                    break;
                case R.string.str_server_paicha:
                    startActivity(new Intent(getActivity(), PaiChaActivity.class));
                    break;
                case R.string.str_server_knowledge:
                    intent = new Intent(getActivity(), SecondMenuActivity.class);
                    startActivity(intent);
                    break;
                case R.string.str_server_richang:
                    intent = new Intent(getActivity(), RiChangListActivity.class);
                    startActivity(intent);
                    break;
                case R.string.str_server_jiaoyu:
                    intent = new Intent(getActivity(), EduActivity.class);
                    startActivity(intent);
                    break;
                case R.string.str_server_companylist:
                    intent = new Intent(getActivity(), CompanyListActivity.class);
                    startActivity(intent);
                    break;
                case R.string.str_mine_company:
                    showCompanyInfoList();
                    break;
                case R.string.str_server_online_zhifa:
                    intent = new Intent(getActivity(), OnLineZhiFa.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens InfoListActivity with items built from the current company; with no items it shows a
     * toast and stays on this screen.
     */
    private void showCompanyInfoList() {

        ArrayList<CompanyInfoItem> infoItems = CompanyHelper.buildCompanyInfoItems();
        if(CollectionUtils.isEmpty(infoItems)){
            ToastUtils.showToastText(getActivity(), "选择企业信息为空，请重新选择");
            return;
        }

        Intent intent = new Intent(getContext(), InfoListActivity.class);
        intent.putExtra(InfoListActivity.Companion.getListKey(), infoItems);
        intent.putExtra(InfoListActivity.Companion.getTitleKey(), "企业信息");
        startActivity(intent);
    }

    /**
     * Reacts only to UPDATE_SELECT_COMPANY_ACTION; it is registered with that filter in
     * onActivityCreated and unregistered in onDestroy.
     */
    private BroadcastReceiver companyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(CompanyHelper.UPDATE_SELECT_COMPANY_ACTION.equals(intent.getAction())){
                refreshSelectedCompany();
            }
        }
    };

    /**
     * Shows the newly selected company in both header labels and reloads the counts. With no
     * current company nothing changes, so the old labels stay.
     */
    private void refreshSelectedCompany() {
        CompanyInfo company = CompanyHelper.loadCurrentCompany();
        if(company != null){
            tv_dep_person_name.setText(company.getCompanyName());
            tv_current_select_company.setText(getContext().getString(R.string.label_select_compnay_name, company.getCompanyName()));
            loadHomeInfo();
        }
    }

    /**
     * Blanks the header first so an earlier name does not stay when nothing new is found.
     * Enterprise users see the company name and the user name from the login response, separated
     * by two spaces; other users see the current company, or the blank if none is chosen.
     */
    private void refreshUserName() {
        tv_dep_person_name.setText(" ");

        if(UserSession.isEnterpriseUser()){
            LoginResponse loginResponse = LoginHelper.getLoginResponse();
            if(loginResponse == null || loginResponse.getData() == null
                    || loginResponse.getData().getCompany() == null
                    || loginResponse.getData().getUser() == null){
                tv_dep_person_name.setText(" ");
                return;
            }
            String companyName  = loginResponse.getData().getCompany().getCompanyName();
            String userName = loginResponse.getData().getUser().getUsername();
            tv_dep_person_name.setText(companyName + "  " + userName);
        }
        else{
            CompanyInfo company = CompanyHelper.loadCurrentCompany();
            if(company != null){
                tv_dep_person_name.setText(company.getCompanyName());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before loadHomeInfo, because queryHiddenCount calls
        // adapter.notifyDataSetChanged.
        adapter = new ServerAdapter(serverItems, getActivity(), serverClickListener);
        recyclerView.setAdapter(adapter);
        // Resets both scroll positions so the page opens at its start.
        layout_scrollView.scrollTo(0, layout_scrollView.getTop());
        recyclerView.scrollToPosition(0);
        // serverItems is still empty at this point. Tiles appear only once loadHomeInfo reaches
        // queryHiddenCount, and it skips that call when the company id is negative.
        loadHomeInfo();

        // 注册广播接收器，接收更新选择公司的广播事件
        if(getContext() != null){
            // Using the application context gives the same LocalBroadcastManager instance that
            // onDestroy unregisters from.
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(companyReceiver,
                    new IntentFilter(CompanyHelper.UPDATE_SELECT_COMPANY_ACTION));
        }
    }

    /**
     * Refreshes the header, shows the counts cached for this company right away, then asks the
     * server for fresh counts, which overwrite the cached ones when they arrive.
     */
    private void loadHomeInfo() {
        refreshUserName();

        Integer companyId = UserSession.getCompanyId();
        // A negative id is treated as no company; the spinner is stopped so a pull-to-refresh does
        // not hang.
        if(companyId < 0){
            ToastUtils.showFormattedToast(getContext(), R.string.query_error, "企业Id为空");
            finishRefresh();
            return;
        }

        QueryHiddanCountResponse response = HiddanHelper.loadHiddanBrief(companyId);
        if(response != null){
            showHiddenCount(response);
        }
        queryHiddenCount();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any host other than MainFrameActivity2 throws ClassCastException here.
        mainActivity = (MainFrameActivity2)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_first_1, container, false);
        // Binding must come before any use of the annotated fields, which the lines below and
        // initViews touch.
        ButterKnife.bind(this, rootView);

        // Only pull-down refresh is used. It rebuilds the tiles and refetches the counts, and
        // finishRefresh ends the spinner.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryHiddenCount();
            }
        });

        mFloatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), AddDangerActivity.class);
                // This extra sets the button apart from the registration tile, which opens the
                // same screen without it.
                intent.putExtra("takeCameraQuick", true);
                startActivity(intent);
            }
        });
        initViews(rootView);
        return rootView;
    }

    /**
     * Callers must clear serverItems first, or tiles accumulate. Enterprise users get 9 tiles,
     * agent and supervise users 8, and any other type only the last tile added below.
     */
    private void buildServerItems(){
        // An invalid login hides the quick-add button, finishes every activity on the stack and
        // adds no tiles, not even the last one.
        if(UserSession.isLoginInvalid()){
            ToastUtils.showToastText(getActivity(), "用户信息为空，请重新登录");
            floatLayout.setVisibility(View.GONE);
            ActivityStack.getInstance().finishAll();
            return;
        }

        // 如果是普通企业用户
        String userType = LoginHelper.getLoginResponse().getData().getUser().getUserType();
        if(UserSession.TYPE_ENTERPRISE.equals(userType)) {

            // Enterprise users get the quick-add button and no company selector; their header
            // company comes from the login response instead.
            floatLayout.setVisibility(View.VISIBLE);
            serverItems.add(new ServerItemBean(R.string.str_server_yhdj, R.mipmap.ic_main_hidden_record));
            serverItems.add(new ServerItemBean(R.string.str_server_yhzg, R.mipmap.ic_main_yinhuan_zhenggai));
            serverItems.add(new ServerItemBean(R.string.str_server_richang, R.mipmap.ic_main_renwu));
            serverItems.add(new ServerItemBean(R.string.str_server_knowledge, R.mipmap.ic_main_zhishiku));
            serverItems.add(new ServerItemBean(R.string.str_server_jiaoyu, R.mipmap.ic_main_edu));
            serverItems.add(new ServerItemBean(R.string.str_server_qdjc, R.mipmap.ic_main_hidden_notice));
            serverItems.add(new ServerItemBean(R.string.str_server_lsyh, R.mipmap.ic_main_hidden_history));
            serverItems.add(new ServerItemBean(R.string.str_apporvel_precess, R.mipmap.ic_huo));
            layout_select_company.setVisibility(View.GONE);
        }
        else if(UserSession.TYPE_AGENT.equals(userType) || UserSession.TYPE_SUPERVISE.equals(userType)){
            floatLayout.setVisibility(View.GONE);
            serverItems.add(new ServerItemBean(R.string.str_mine_company, R.mipmap.ic_grid_companylist));
            serverItems.add(new ServerItemBean(R.string.str_server_lsyh, R.mipmap.ic_main_hidden_history));
            serverItems.add(new ServerItemBean(R.string.str_server_qdjc, R.mipmap.ic_main_hidden_notice));
            serverItems.add(new ServerItemBean(R.string.str_server_knowledge, R.mipmap.ic_main_zhishiku));
            serverItems.add(new ServerItemBean(R.string.str_server_jiaoyu, R.mipmap.ic_main_edu));
            serverItems.add(new ServerItemBean(R.string.str_server_paicha, R.mipmap.ic_paicha));
            serverItems.add(new ServerItemBean(R.string.str_server_companylist, R.mipmap.ic_grid_companylist));
            layout_select_company.setVisibility(View.VISIBLE);

            CompanyInfo company = CompanyHelper.loadCurrentCompany();
            // Placeholder shown in the selector label until a company is chosen.
            String companyName = "[请选择企业]";
            if(company != null){
                companyName = company.getCompanyName();
            }
            tv_current_select_company.setText(getContext().getString(R.string.label_select_compnay_name, companyName));
        }
        // Added for every user type that passes the login check, and always as the last tile.
        serverItems.add(new ServerItemBean(R.string.str_server_online_zhifa, R.mipmap.ic_online_zhifa));
    }

    private void initViews(View view) {
        // Three columns: the 9 enterprise tiles fill rows of 3, 3 and 3.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView = view.findViewById(R.id.rv_server_view);
        recyclerView.setLayoutManager(layoutManager);

        // The three counters reuse one child layout. Looking up tv_top and tv_down inside each
        // container keeps their shared ids apart.
        View divView = view.findViewById(R.id.layout_zgyh);
        tvRectifyCount = divView.findViewById(R.id.tv_top);
        ((TextView)divView.findViewById(R.id.tv_down)).setText(R.string.str_zgyh_label);

        divView = view.findViewById(R.id.layout_pcyh);
        tvCheckCount = divView.findViewById(R.id.tv_top);
        ((TextView)divView.findViewById(R.id.tv_down)).setText(R.string.str_pcyh_label);

        divView = view.findViewById(R.id.layout_yhzgl);
        tvRectifyRate = divView.findViewById(R.id.tv_top);
        ((TextView)divView.findViewById(R.id.tv_down)).setText(R.string.str_yhzgl_label);

        layout_select_company.setOnClickListener(clickListener);

        // These zero placeholders match what showHiddenCount writes when a response has no data.
        tvRectifyCount.setText(getString(R.string.str_tiaoshu, 0));
        tvCheckCount.setText(getString(R.string.str_tiaoshu, 0));
        tvRectifyRate.setText("0%");
    }

    private void queryHiddenCount(){

        // Clear, rebuild and notify in this order, so the grid holds exactly one set of tiles each
        // time.
        serverItems.clear();
        buildServerItems();
        adapter.notifyDataSetChanged();

        Integer companyId = UserSession.getCompanyId();
        if(companyId < 0){
            ToastUtils.showFormattedToast(getContext(), R.string.query_error, "企业Id为空");
            finishRefresh();
            return;
        }

        ApiService apiService = RetrofitClient2.createServiceWithAuth(ApiService.class);
        // The call runs asynchronously. companyId is captured, so the cached result is saved under
        // the id that was queried even if the selection changes meanwhile.
        apiService.queryHiddanCount(companyId).enqueue(new BaseCallback<QueryHiddanCountResponse>(){
            @Override
            public void onFailure(Call<QueryHiddanCountResponse> call, Throwable t) {
                super.onFailure(call, t);
                finishRefresh();
            }

            @Override
            public void onResponse(Call<QueryHiddanCountResponse> call, Response<QueryHiddanCountResponse> response) {
                QueryHiddanCountResponse model = response.body();
                // Non-200 codes and empty bodies change nothing on screen; only the spinner is
                // stopped.
                if(response.code() == 200 && model != null){
                    int status = model.getStatus();
                    // Status 0 is the success case: the counts are cached for the next
                    // loadHomeInfo and then shown.
                    if(status == 0){
                        HiddanHelper.saveHiddanBrief(model, companyId);
                        showHiddenCount(model);
                    }
                    else if(status == HttpCodes.UNAUTHORIZED_CODE){
                        // 登录超时,需要重新登录
                        ToastUtils.showToastText(getContext(), "登录超时，请重新登录");
                        LoginHelper.logout();
                    }
                    // Logs every status that came with a 200 body, success included.
                    Log.w(tag, "get_home_info_code: " + status);
                }
                // This runs on every response path and onFailure does the same, so the spinner
                // stops either way.
                finishRefresh();
                super.onResponse(call, response);
            }
        });
    }

    /**
     * Callbacks can arrive after the host activity is gone; returning early then avoids touching
     * its views.
     */
    private void finishRefresh(){
        if(getActivity() == null || getActivity().isDestroyed())
            return;
        refreshLayout.finishRefresh();
    }

    /**
     * Counts go through the str_tiaoshu format, while the rate string from the server is shown as
     * it comes.
     */
    private void showHiddenCount(QueryHiddanCountResponse response){
        if(getActivity() == null || getActivity().isDestroyed())
            return;
        QueryHiddanCountResponse.DataEntity data = response.getData();
        if(data != null){
            tvRectifyCount.setText(getString(R.string.str_tiaoshu, data.getRectifyCount()));
            tvCheckCount.setText(getString(R.string.str_tiaoshu, data.getCheckCount()));
            tvRectifyRate.setText(data.getRectifyRate());
        }
        else{
            // A null data block resets all three counters to the same values initViews starts
            // with.
            tvRectifyCount.setText(getString(R.string.str_tiaoshu, 0));
            tvCheckCount.setText(getString(R.string.str_tiaoshu, 0));
            tvRectifyRate.setText("0%");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册广播接收器
        if(getContext() != null){
            // Pairs with the registration in onActivityCreated, so the receiver stops refreshing
            // views once the fragment is destroyed.
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(companyReceiver);
        }
    }
}
