/*
 * Shows a paged list of risk records, with pull to refresh, load more, a filter by date range and
 * risk level, and a tap to open a record's detail. The list is loaded from one of two endpoints,
 * chosen by the user's type. setupList starts an automatic refresh when the view is created, and
 * the refresh listener resets to page 1 and calls loadList. The callback feeds handleResponse and
 * handleListResponse, which merge rows into riskList, push it to the adapter and put the total in
 * the title. pageNo and filterRequest carry paging state across refresh, load more, search and
 * failure, and the filter dialog's text views hold the chosen dates and level name.
 */
package com.yy.yfgl.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.QueryCompanyRiskListRequest;
import com.yy.yfgl.data.net.model.QueryRiskListRequest;
import com.yy.yfgl.data.net.model.QueryRiskListResp;
import com.yy.yfgl.data.net.model.yfgl.RiskInfo;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.activity.RiskDetailInfoActivity;
import com.yy.yfgl.util.DictUtils;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.UserSession;
import com.yy.yfgl.view.MultiTypeAdapter;
import com.yy.yfgl.view.MultiTypeAdapterKt;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class RiskInfoFragment extends BaseFragment{

    public static String modeDefault = "0";
    public static String modeSecond = "2";

    View rootView;
    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Found in the filter dialog's layout in onActivityCreated, so they stay null until then.
     * resetFilter, search and the pickers all write or read them.
     */
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView riskLevelView;

    private MultiTypeAdapter<RiskInfo> adapter;

    /**
     * Millis of the picked dates at 09:00 local time. Only their formatted text reaches the
     * request.
     */
    private long startTime;
    private long endTime;

    Calendar calendar;
    private DictResp riskLevelDict;
    /**
     * Position in the riskLevelDict data, where -1 means no level filter. It starts at 0 until
     * resetFilter runs.
     */
    private int selectedRiskLevelIndex;

    // pick target
    private final int pickStart = 1;
    private final int pickEnd = 2;
    /**
     * Tells the shared dateSetListener which date field to fill, and stays -1 until a picker has
     * opened.
     */
    private int pickTarget = -1;

    private String mode = modeDefault;

    /**
     * Kept by the fragment and passed to adapter.setItems after each change.
     */
    private List<RiskInfo> riskList = new ArrayList<>();

    /** 默认分页 */
    private int pageNo = 1;
    /**
     * Page size for each request, and also the full-page threshold for enabling load more.
     */
    private int pageSize = 50;
    private QueryRiskListRequest filterRequest; // the last search, continued by load more

    DialogPlus filterDialog;
    ViewHolder filterDialogHolder;

    /**
     * Formats picked dates as year-month-day for the text fields, and through them for the
     * request.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run first, because the field lookups below read views from the holder it creates.
        initFilterDialog();

        startTimeView = filterDialogHolder.getInflatedView().findViewById(R.id.tv_start_time);

        ImageView cancelButton = filterDialogHolder.getInflatedView().findViewById(R.id.main_toolbar_action1);
        cancelButton.setImageResource(R.drawable.ic_back);

        ImageView searchButton = filterDialogHolder.getInflatedView().findViewById(R.id.main_toolbar_action2);
        searchButton.setImageResource(R.drawable.ic_title_search);

        endTimeView = filterDialogHolder.getInflatedView().findViewById(R.id.tv_end_time);
        riskLevelView = filterDialogHolder.getInflatedView().findViewById(R.id.tv_risk_level_search);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews runs before setupList because setupList's autoRefresh fires the refresh
        // listener that bindViews attaches.
        rootView = inflater.inflate(R.layout.fragment_risk_info_list, container, false);
        ButterKnife.bind(this, rootView);
        bindViews(rootView);
        initToolbar();
        loadDicts();
        setupList();

        return rootView;
    }

    /**
     * 加载风险级别字典，方便过滤查询
     */
    private void loadDicts() {
        // 风险等级字典
        riskLevelDict = DictUtils.getRiskLevelDict();
    }

    private void setupList() {
        adapter = new MultiTypeAdapter<>(getContext(), MultiTypeAdapterKt.TYPE_RISK_INFO_CARD);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openDetail(position);
            }
        });

        // Starts the first load once when the view is created, through the refresh listener, and
        // not again on each resume.
        refreshLayout.autoRefresh();
    }

    /**
     * 设置筛选条件对话框
     */
    private void initFilterDialog() {
        View.inflate(getContext(), R.layout.layout_risk_list_search, null);

        filterDialogHolder = new ViewHolder(R.layout.layout_risk_list_search);

        com.orhanobut.dialogplus.DialogPlusBuilder builder = DialogPlus.newDialog(getContext())
                .setContentHolder(filterDialogHolder)
                .setGravity(Gravity.TOP);

        // Clicks inside the dialog are dispatched by view id: the toolbar actions close it, the
        // date and level rows open pickers, search runs the query and reset clears the fields.
        builder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus plusDialog, View view) {
                Log.d(logTag, "dialog-plus-click");

                switch (view.getId()) {
                    case R.id.main_toolbar_action1:
                    case R.id.main_toolbar_action2:
                        filterDialog.dismiss();
                        break;

                    case R.id.view_start_time:
                    case R.id.tv_start_time:
                        showDatePicker(pickStart);
                        break;

                    case R.id.view_end_time:
                    case R.id.tv_end_time:
                        showDatePicker(pickEnd);
                        break;

                    case R.id.view_risk_level:
                    case R.id.tv_risk_level_search:
                        showRiskLevelDialog();
                        break;

                    case R.id.btn_search:
                        // 点击搜索按钮
                        search();
                        break;

                    case R.id.btn_reset:
                        // 重置按钮点击
                        resetFilter();
                        break;
                }
            }
        });

        filterDialog = builder.create();
    }

    private void initToolbar() {
        tv_title.setText("风险告知");

        view_left_action.setImageResource(R.drawable.ic_back);
        view_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        view_right_action.setImageResource(R.drawable.ic_title_search);
        view_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.show();
                // resetFilter runs on each opening, so the dialog starts with empty dates and no
                // level.
                resetFilter();
            }
        });
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.lv_risk_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout = view.findViewById(R.id.risk_pull_swipeLayout);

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
     * 搜索，按筛选条件重新查询
     */
    private void search() {
        // 查询参数, 从第一页开始
        pageNo = 1;
        // A new request replaces any earlier search, and load more later changes only its page
        // field. The dates are copied from the text fields as they are, so after resetFilter they
        // are sent as empty strings rather than left out.
        filterRequest = HiddanHelper.buildRiskListRequest(
                String.valueOf(pageNo), String.valueOf(pageSize));

        // 开始时间
        filterRequest.setApplicantDateStart(startTimeView.getText().toString());

        // 结束时间
        filterRequest.setApplicantDateEnd(endTimeView.getText().toString());

        if (selectedRiskLevelIndex != -1) {
            // The index points back into riskLevelDict in the order the picker listed its names.
            String riskLevel = riskLevelDict.getData().get(selectedRiskLevelIndex).getItemCode();
            filterRequest.setRiskLevel(riskLevel);
        }

        filterDialog.dismiss();

        // 刷新
        riskList.clear();
        // Pushing the emptied list clears the screen before the reply arrives.
        adapter.setItems(riskList);
        loadList(filterRequest);
    }

    /**
     * 重置过滤条件
     */
    private void resetFilter() {
        // 开始时间，结束时间，风险级别
        startTimeView.setText("");
        endTimeView.setText("");
        riskLevelView.setText("");

        selectedRiskLevelIndex = -1;
    }

    /**
     * 加载风险列表
     */
    private void loadList(QueryRiskListRequest filterRequest) {
        // A non-null filterRequest replaces this default request, which is built from pageNo and
        // pageSize.
        QueryRiskListRequest request = HiddanHelper.buildRiskListRequest(String.valueOf(pageNo), String.valueOf(pageSize));

        if (filterRequest != null) {
            request = filterRequest;
        }

        // 企业用户
        if (UserSession.isEnterpriseUser()) {
            // Enterprise users send the request to queryRiskList directly. If the user is neither
            // enterprise nor agent or supervise, no request is sent.
            Call<QueryRiskListResp> call = RetrofitClient2.createServiceWithAuth(ApiService.class).queryRiskList(request);
            call.enqueue(new BaseCallback<QueryRiskListResp>() {
                @Override
                public void onFailure(Call<QueryRiskListResp> call, Throwable t) {
                    super.onFailure(call, t);
                    onLoadFailure();
                }

                @Override
                public void onResponse(Call<QueryRiskListResp> call, Response<QueryRiskListResp> response) {
                    handleResponse(call, response);
                    super.onResponse(call, response);
                }
            });

        } else if (UserSession.isAgentOrSupervise()){
            // 代理商，专员用户
            QueryCompanyRiskListRequest companyRequest = DictUtils.toCompanyRiskRequest(request);

            // Agent or supervise users get the same filters converted into a company request for
            // queryCompanyRiskList. The callback is handled the same way as in the enterprise
            // branch.
            Call<QueryRiskListResp> call = RetrofitClient2.createServiceWithAuth(ApiService.class).queryCompanyRiskList(companyRequest);
            call.enqueue(new BaseCallback<QueryRiskListResp>() {
                @Override
                public void onFailure(Call<QueryRiskListResp> call, Throwable t) {
                    super.onFailure(call, t);
                    onLoadFailure();
                }

                @Override
                public void onResponse(Call<QueryRiskListResp> call, Response<QueryRiskListResp> response) {
                    handleResponse(call, response);
                    super.onResponse(call, response);
                }
            });
        }

    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 加载数据响应
     */
    private void handleResponse(Call<QueryRiskListResp> call,
                                Response<QueryRiskListResp> response) {

        // Statuses other than 200 and the unauthorized code only end the loading indicators below.
        dismissProgress();

        int code = response.code();
        if (code == 200) {
            QueryRiskListResp resp = response.body();

            handleListResponse(resp);
        }

        if (code == HttpCodes.UNAUTHORIZED_CODE) {
            ToastUtils.showCenteredText(getContext(), "登录超时，请重新登录");
            LoginHelper.logout();
        }

        finishRefresh();
    }

    private void handleListResponse(QueryRiskListResp resp) {
        // An expired login reported in the body logs the user out and leaves the list unchanged.
        if (DictUtils2.isUnauthorized(getContext(), resp)) {
            ToastUtils.showCenteredText(getContext(), "登录超时，请重新登录");
            LoginHelper.logout();
            return;
        }

        if (!DictUtils2.checkResponse(getContext(), resp)) {
            return;
        }

        List<RiskInfo> infoList = resp.getData().getList();

        // An empty page disables load more and, on page 1, empties the list. With pageSize 50, a
        // page of 50 rows keeps load more on and a page of 30 turns it off.
        refreshLayout.setEnableLoadMore(infoList.size() >= pageSize);

        if (pageNo == 1) {
            riskList.clear();
        }
        riskList.addAll(infoList);
        // The title shows the running total, for example 100 after two full pages.
        tv_title.setText("风险告知" + "(" + riskList.size() +")");
        adapter.setItems(riskList);
    }

    public void showDatePicker(int target) {
        // Stored so the shared dateSetListener knows which field to fill.
        pickTarget = target;

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog dpd = DatePickerDialog.newInstance(dateSetListener, year, month, day);

        // The end-date picker cannot go before today, and the start-date picker gets no lower
        // bound here.
        if(pickTarget == pickEnd){
            dpd.setMinDate(c);
        }

        dpd.setAccentColor(ContextCompat.getColor(getContext(), R.color.hex_1b89cd));
        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    private DatePickerDialog.OnDateSetListener dateSetListener =  new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            calendar = Calendar.getInstance();
            // monthOfYear is zero-based like Calendar's month, so it passes straight through. The
            // time is fixed at 09:00:00, and the milliseconds keep the value from getInstance.
            calendar.set(year, monthOfYear, dayOfMonth, 9,0,0 );

            // A pickTarget of -1 matches neither branch, and the date is dropped.
            if(pickTarget == pickStart) {
                Log.d(logTag, "startime");
                startTime = calendar.getTimeInMillis();
                startTimeView.setText(dateFormat.format(startTime));
            }else if (pickTarget == pickEnd) {
                endTime = calendar.getTimeInMillis();

                Log.d(logTag, "endtime");
                endTimeView.setText(dateFormat.format(endTime));
            }
        }
    };

    private void showNetworkError() {
        dismissProgress();
        ToastUtils.showFormattedToast(getContext(), R.string.net_execute_error, -1);
        finishRefresh();
    }

    private void openDetail(int position) {
        // Positions past the end of riskList are ignored.
        if (position >= riskList.size()) {
            return;
        }

        Intent i = new Intent(getActivity(), RiskDetailInfoActivity.class);
        Bundle bundle = new Bundle();
        // The whole record goes to the detail screen as a Serializable, with the data type set to
        // the value from getDataTypeAllValue.
        bundle.putSerializable(RiskDetailInfoActivity.Companion.getRiskInfoKey(), riskList.get(position));
        bundle.putString(RiskDetailInfoActivity.Companion.getDataTypeKey(), RiskDetailInfoActivity.Companion.getDataTypeAllValue());
        i.putExtras(bundle);

        startActivity(i);
    }

    private void onLoadFailure() {
        // The page that failed is asked for again by the next load more.
        if (pageNo > 1) {
            // For example, a failed page 4 sets pageNo back to 3, so the next load more asks for 4
            // again. Page 1 stays at 1.
            pageNo--;
        }
        showNetworkError();
        finishRefresh();
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    protected void showRiskLevelDialog() {
        // A missing or empty dictionary shows a toast instead of an empty picker.
        if (riskLevelDict == null || CollectionUtils.isEmpty(riskLevelDict.getData())) {
            ToastUtils.showToastText(getContext(), "字典项为空");
            return;
        }

        int size = riskLevelDict.getData().size();
        List<CharSequence> items = new ArrayList<>(size);
        // Names follow dictionary order, so the picked position is the dictionary index that
        // search uses.
        for (int i=0; i < size; i++) {
            items.add(riskLevelDict.getData().get(i).getItemName());
        }

        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title("风险级别")
                .items(items)
                .itemsCallbackSingleChoice(-1, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Log.w(logTag, "select item: " + position);
                        // Besides storing the index, the callback shows the chosen name in the
                        // dialog's level field, and resetFilter clears both.
                        selectedRiskLevelIndex = position;
                        // 显示所选风险级别
                        riskLevelView.setText(riskLevelDict.getData().get(position).getItemName());
                        return true;
                    }
                })
                .show();
    }
}
