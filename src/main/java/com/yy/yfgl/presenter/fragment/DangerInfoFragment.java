/*
 * Shows a paged list of daily task records from the server, with pull to refresh, load more, a
 * filter by state and rectify type, and a tap to open a record's detail screen. onResume calls
 * autoRefresh, whose listener resets to page 1 and calls loadList. loadList sends the request
 * through Retrofit, and the callback passes the reply through handleResponse and
 * handleListResponse into dayInfoList, which the adapter shares. pageNo and filterRequest hold the
 * paging state, and the refresh, load-more, search and failure paths all change them. The filter
 * dialog is built in onActivityCreated and records dictionary indices, which search turns into
 * request fields.
 */
package com.yy.yfgl.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.QueryDayListResp;
import com.yy.yfgl.data.net.model.QueryHiddanListRequest;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.activity.XunJianDetailsActivity;
import com.yy.yfgl.presenter.adapter.InspectionDayAdapter;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 日常任务信息列表
 */
public class DangerInfoFragment extends BaseFragment{

    /**
     * onActivityResult matches this request code, and it also requires the result code to equal
     * this same value, 1019.
     */
    public static int detailRequestCode = 1019;

    /**
     * mode is compared with these by equals, so any value other than modeRectify behaves like the
     * default.
     */
    public static String modeDefault = "0";
    public static String modeRectify = "2";

    View rootView;
    ListView listView;
    private SmartRefreshLayout refreshLayout;

    private InspectionDayAdapter adapter;

    // dict
    private DictResp stateDict;
    private DictResp rectifyTypeDict;
    /**
     * Positions in the stateDict and rectifyTypeDict data chosen in the pickers, where -1 means no
     * filter. They start at 0 and become -1 whenever resetFilter runs.
     */
    private int selectedStateIndex;
    private int selectedTypeIndex;

    /** 模式 */
    private String mode = modeDefault;

    /**
     * The adapter is given this list itself, so every change here is followed by
     * notifyDataSetChanged to reach the ListView.
     */
    private ArrayList<QueryDayListResp.DayInfo> dayInfoList = new ArrayList<>();

    /** 默认分页 */
    private int pageNo = 1;
    /**
     * Sent as the page size with each request, and also the threshold that decides whether load
     * more stays enabled.
     */
    private int pageSize = 10;
    private QueryHiddanListRequest filterRequest; // the last search, continued by load more

    DialogPlus filterDialog;
    ViewHolder filterDialogHolder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before the lookups below because they read views from the holder that
        // initFilterDialog creates.
        initFilterDialog();

        ImageView cancelButton = filterDialogHolder.getInflatedView().findViewById(R.id.main_toolbar_action1);
        cancelButton.setImageResource(R.drawable.ic_back);

        ImageView searchButton = filterDialogHolder.getInflatedView().findViewById(R.id.main_toolbar_action2);
        searchButton.setImageResource(R.drawable.ic_title_search);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: bindViews must find the list and the refresh layout before
        // setupRefresh and setupListView use them.
        rootView = inflater.inflate(R.layout.fragment_danger_info_list, container, false);
        ButterKnife.bind(this, rootView);
        bindViews(rootView);
        initToolbar();
        setupRefresh();
        setupListView();
        loadDicts();

        return rootView;
    }

    /**
     * 加载字典中隐患状态和整改状态，方便过滤查询
     */
    private void loadDicts() {
        // 隐患状态字典
        stateDict = HiddanHelper.loadStateDict();

        // 隐患整改类别字典
        rectifyTypeDict = HiddanHelper.loadRectifyTypeDict();
    }

    /**
     * A tapped row is opened by its position, and openDetail ignores positions past the end of
     * dayInfoList.
     */
    private void setupListView() {
        adapter = new InspectionDayAdapter(getContext(), dayInfoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                openDetail(position);
            }
        });
    }

    /**
     * 设置刷新
     */
    private void setupRefresh() {
        // The first listener restarts at page 1 with the default request, dropping the last
        // search. The second advances one page, of the last search if there is one.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新处理
                pageNo = 1;
                filterRequest = null;
                loadList(null);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多处理
                pageNo ++;
                if (filterRequest != null) {
                    filterRequest.setPage(String.valueOf(pageNo));
                }
                loadList(filterRequest);
            }
        });
    }

    /**
     * 设置筛选条件对话框
     */
    private void initFilterDialog() {
        View.inflate(getContext(), R.layout.layout_danger_list_search, null);

        // The dialog's content comes from this holder, and onActivityCreated reads the toolbar
        // icons from its inflated view.
        filterDialogHolder = new ViewHolder(R.layout.layout_danger_list_search);

        com.orhanobut.dialogplus.DialogPlusBuilder builder = DialogPlus.newDialog(getContext())
                .setContentHolder(filterDialogHolder)
                .setGravity(Gravity.TOP);

        // One listener gets clicks for the dialog's views and dispatches on view id: the two
        // toolbar actions close the dialog, the status and type rows open their pickers, search
        // runs the query and reset clears the chosen indices.
        builder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus plusDialog, View view) {
                Log.d(logTag, "dialog-plus-click");

                switch (view.getId()) {
                    case R.id.main_toolbar_action1:
                    case R.id.main_toolbar_action2:
                        filterDialog.dismiss();
                        break;

                    case R.id.view_fix_status:
                    case R.id.tv_fix_status:
                        showStateDialog();
                        break;

                    case R.id.btn_search:
                        // 点击搜索按钮
                        search();
                        break;

                    case R.id.btn_reset:
                        // 重置按钮点击
                        resetFilter();
                        break;

                    case R.id.view_fix_type:
                    case R.id.tv_fix_type:
                        showRectifyTypeDialog();
                        break;
                }
            }
        });

        filterDialog = builder.create();
    }

    private void initToolbar() {
        tv_title.setText("日常任务");

        view_left_action.setImageResource(R.drawable.ic_back);
        view_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        view_right_action.setVisibility(View.GONE);
        view_right_action.setImageResource(R.drawable.ic_title_search);
        view_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.show();
                // resetFilter runs after show, so each opening of the dialog starts with no state
                // or type chosen.
                resetFilter();
            }
        });
    }

    private void bindViews(View view) {
        listView = view.findViewById(R.id.lv_danger_info);
        refreshLayout = view.findViewById(R.id.dangers_pull_swipeLayout);
    }

    /**
     * 搜索，按筛选条件重新查询
     */
    private void search() {
        // 查询参数, 从第一页开始
        pageNo = 1;
        // A new request object replaces any earlier search, and load more later changes only its
        // page field instead of rebuilding it.
        filterRequest = HiddanHelper.buildHiddanListRequest(String.valueOf(pageNo), String.valueOf(pageSize));

        // 隐患状态
        if (selectedStateIndex != -1) {
            // The stored index points back into the same dictionary list the picker was filled
            // from, in the same order.
            String hiddanState = stateDict.getData().get(selectedStateIndex).getItemCode();
            filterRequest.setHiddanState(hiddanState);
        }

        // 整改类别
        if (selectedTypeIndex != -1) {
            String rectifyType = rectifyTypeDict.getData().get(selectedTypeIndex).getItemCode();
            filterRequest.setRectifyType(rectifyType);
        }

        filterDialog.dismiss();

        // 刷新
        dayInfoList.clear();
        // Clearing before the call empties the screen at once, and handleListResponse then fills
        // page 1.
        adapter.notifyDataSetChanged();
        loadList(filterRequest);
    }

    /**
     * 重置过滤条件
     */
    private void resetFilter() {
        // 隐患状态，整改类别
        selectedStateIndex = -1;
        selectedTypeIndex = -1;
    }

    /**
     * 加载日常任务列表
     */
    private void loadList(QueryHiddanListRequest filterRequest) {
        // The default request is built on every call, but a non-null filterRequest replaces it and
        // keeps its own page number as set by search or load more.
        QueryHiddanListRequest request = HiddanHelper.buildHiddanListRequest(String.valueOf(pageNo), String.valueOf(pageSize));

        if (filterRequest != null) {
            request = filterRequest;
        }

        // The rectify state is set on whichever request goes out, so a kept filterRequest carries
        // it into later pages too.
        if (modeRectify.equals(mode)) {
            // 显示整改项时，设置整改状态
            request.setRectifyState(HiddanHelper.RECTIFY_STATE_TWO);
        }

        ApiService service = RetrofitClient2.createServiceWithAuth(ApiService.class);

        Call<QueryDayListResp> call = service.queryDailyCheckList(request);

        // Both callbacks report back to this fragment, and onResponse handles the reply before the
        // base callback's own onResponse runs.
        call.enqueue(new BaseCallback<QueryDayListResp>() {
            @Override
            public void onFailure(Call<QueryDayListResp> call, Throwable t) {
                super.onFailure(call, t);
                onLoadFailure();
            }

            @Override
            public void onResponse(Call<QueryDayListResp> call, Response<QueryDayListResp> response) {
                handleResponse(call, response);
                super.onResponse(call, response);
            }
        });
    }

    /**
     * Ends both indicators, because the same load path serves both pull to refresh and load more.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void handleListResponse(QueryDayListResp daysResp) {
        // The body can report an expired login even with a 200 status. The user is then logged out
        // and the list is left as it is.
        if (DictUtils2.isUnauthorized(getContext(), daysResp)) {
            ToastUtils.showCenteredText(getContext(), "登录超时，请重新登录");
            LoginHelper.logout();
            return;
        }

        if (!DictUtils2.checkResponse(getContext(), daysResp)) {
            return;
        }

        List<QueryDayListResp.DayInfo> infoList = daysResp.getData().getList();

        // An empty page leaves dayInfoList and the load-more setting unchanged, so a page-1
        // refresh with no results keeps the old rows on screen. pageNo also keeps the value load
        // more gave it.
        if (CollectionUtils.isEmpty(infoList)) {
            ToastUtils.showCenteredText(getContext(), "暂无数据");
            return;
        }

        // More pages are expected only when this page was full. With pageSize 10, a page of 10
        // rows enables load more and a page of 7 disables it.
        refreshLayout.setEnableLoadMore(infoList.size() >= pageSize);

        // Page 1 replaces the list, and later pages are appended to it.
        if (pageNo == 1) {
            dayInfoList.clear();
        }

        dayInfoList.addAll(infoList);

        adapter.notifyDataSetChanged();
    }

    private void showNetworkError() {
        dismissProgress();
        ToastUtils.showFormattedToast(getContext(), R.string.net_execute_error, -1);
        finishRefresh();
    }

    private void openDetail(int position) {
        // A position past the end is ignored, for example a tap that arrives after the list was
        // cleared.
        if (position >= dayInfoList.size()) {
            return;
        }

        // 巡检人
        String actCheckMan = dayInfoList.get(position).getActCheckMan();

        // The detail screen gets the record's check id under relaId, with fromType fixed at 0.
        Intent i = new Intent(getContext(), XunJianDetailsActivity.class);

        i.putExtra("relaId", dayInfoList.get(position).getCheckId());
        i.putExtra("fromType", "0");
        // A null inspector name and an empty one are both sent as an empty string, and any other
        // name is passed unchanged.
        if (actCheckMan == null) {
            i.putExtra("actCheckMan", "");
        } else if (actCheckMan.equals("")) {
            i.putExtra("actCheckMan", "");
        }else {
            i.putExtra("actCheckMan", actCheckMan);
        }

        startActivity(i);
    }

    private void onLoadFailure() {
        // The page that failed is asked for again by the next load more.
        if (pageNo > 1) {
            // For example, if page 3 fails, pageNo goes back to 2 and the next load more asks for
            // 3 again. pageNo never drops below 1 here.
            pageNo--;
        }
        showNetworkError();
        finishRefresh();
    }

    /**
     * 加载数据响应
     */
    private void handleResponse(Call<QueryDayListResp> call,
                                Response<QueryDayListResp> response) {

        dismissProgress();
        finishRefresh();

        // Only status 200 and the unauthorized code are acted on. Any other status just ends the
        // loading indicators.
        int code = response.code();
        QueryDayListResp daysResp = response.body();

        if (code == 200) {
            handleListResponse(daysResp);

        }else if (code == HttpCodes.UNAUTHORIZED_CODE) {
            ToastUtils.showCenteredText(getContext(), "登录超时，请重新登录");
            LoginHelper.logout();
        }

        finishRefresh();
    }

    /**
     * loadList and onActivityResult read this value, so it must be set before the first load for
     * the rectify state to be sent.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    protected void showStateDialog() {
        // A missing or empty dictionary shows a toast instead of an empty picker.
        if (stateDict == null || CollectionUtils.isEmpty(stateDict.getData())) {
            ToastUtils.showToastText(getContext(), "字典项为空");
            return;
        }

        int size = stateDict.getData().size();
        // Names are listed in dictionary order, so the picked position is also the dictionary
        // index that search uses.
        List<CharSequence> items = new ArrayList<>(size);
        for (int i=0; i < size; i++) {
            items.add(stateDict.getData().get(i).getItemName());
        }

        // The -1 passed below preselects nothing, and the callback keeps only the picked index,
        // with nothing on screen changed.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title("隐患状态")
                .items(items)
                .itemsCallbackSingleChoice(-1, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Log.w(logTag, "select item: " + position);
                        selectedStateIndex = position;
                        return true;
                    }
                })
                .show();
    }

    /**
     * Same flow as showStateDialog, over the rectify-type dictionary, storing the pick in
     * selectedTypeIndex.
     */
    protected void showRectifyTypeDialog() {
        if (rectifyTypeDict == null || CollectionUtils.isEmpty(rectifyTypeDict.getData())) {
            ToastUtils.showToastText(getContext(), "字典项为空");
            return;
        }

        int size = rectifyTypeDict.getData().size();
        List<CharSequence> items = new ArrayList<>(size);
        for (int i=0; i < size; i++) {
            items.add(rectifyTypeDict.getData().get(i).getItemName());
        }

        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title("整改类别")
                .items(items)
                .itemsCallbackSingleChoice(-1, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Log.w(logTag, "select item: " + position);
                        selectedTypeIndex = position;
                        return true;
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only when the request code and the result code both equal detailRequestCode, the
        // intent is non-null, the index lies inside the current list and a bean is present.
        if (requestCode == detailRequestCode && resultCode == requestCode) {
            if(data==null) return;
            // index is the row's position in dayInfoList, and -1 means the extra was absent.
            int index = data.getIntExtra("index", -1);
            HiddanInfo bean = (HiddanInfo)data.getSerializableExtra("bean");

            if(index==-1) return;
            if(index>=dayInfoList.size()) return;
            if(bean==null) return;

            Log.d("YFGL", "onActivityResult: "+index);

            /**
             * 待整改，点击处理后刷新界面，从界面中移除。已整改，不处理
             * */
            if(modeRectify.equals(mode)){
                // In rectify mode a row is removed unless its state equals STATE_ONE. In other
                // modes the list is not touched.
                if(!HiddanHelper.STATE_ONE.equals(bean.getHiddanState())){
                    dayInfoList.remove(index);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen reloads from page 1 through the refresh listener, which also
        // drops any active search.
        refreshLayout.autoRefresh();
    }
}
