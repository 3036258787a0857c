/*
 * Shows a paged, pull-to-refresh list of hidden-danger records, with a filter dialog that drops
 * from the top of the screen, and loads each page over Retrofit. onCreateView binds the views,
 * sets up the toolbar, wires refresh and load more, and starts the first load through autoRefresh.
 * onActivityCreated then builds the filter dialog and looks up its fields. The pageIndex and
 * searchRequest fields drive paging: refresh resets both, search rebuilds the request from the
 * dialog, load more advances the page on the last request, and handleListResponse replaces the
 * list on page one and appends after that. listType, set through setListType before the view is
 * created, chooses the title, a forced rectify state, and how an edit returned from the detail
 * screen is applied.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.yy.yfgl.data.net.model.QueryCompanyHiddanListRequest;
import com.yy.yfgl.data.net.model.QueryHiddanListRequest;
import com.yy.yfgl.data.net.model.QueryHiddanListResp;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.activity.PotentialDangerDetailActivity;
import com.yy.yfgl.presenter.adapter.DangerInfoAdapter;
import com.yy.yfgl.presenter.bean.DangerInfo;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.UserSession;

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

public class DangerListFragment extends BaseFragment {
    View rootView;

    ListView dangerListView;

    private SmartRefreshLayout refreshLayout;

    private TextView startTimeView;
    private TextView endTimeView;
    private TextView fixStatusView;
    private TextView fixTypeView;

    private DangerInfoAdapter dangerAdapter;

    /**
     * Request code for the detail screen. onActivityResult only acts when the result code is this
     * same value (1019) as well.
     */
    public static int REQUEST_DETAIL = 1019;

    // 开始, 结束
    private long startTimeMillis;
    private long endTimeMillis;
    Calendar pickedCalendar;

    private final int PICK_START = 1;
    private final int PICK_END = 2;
    /**
     * Which text field the open date picker fills: PICK_START or PICK_END. It stays -1 until a
     * picker is first opened, and while it is -1 onDateSet changes nothing.
     */
    private int pickTarget = -1;
    public static String TYPE_ALL = "0";
    public static String TYPE_POTENTIAL = "2";
    /**
     * Defaults to the full list. Only TYPE_POTENTIAL changes behaviour; any other value is handled
     * like TYPE_ALL.
     */
    private String listType = TYPE_ALL;

    ViewHolder searchDialogHolder;
    DialogPlus searchDialog;

    /**
     * The same list instance is handed to the adapter, so every change below is followed by
     * notifyDataSetChanged to redraw the ListView.
     */
    private ArrayList<DangerInfo> dangers = new ArrayList<>(16);

    /*
     * 本地的整改状态字典项
     **/
    private DictResp hiddanStateDict; // 整改阶段

    /*
     * 本地的隐患类别
     **/
    private DictResp rectifyTypeDict; // 整改类别

    /**
     * Pages are 1-based. loadDangers sends this value, and handleListResponse reads it to choose
     * between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size, and compared with the length of each returned page to decide whether
     * load more stays enabled.
     */
    private int pageSize = 50;
    private QueryHiddanListRequest searchRequest; // the last search, continued by load more

    DatePickerDialog.OnDateSetListener datePickerCallback = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            pickedCalendar = Calendar.getInstance();
            // The chosen day is fixed at 09:00:00 local time. Calendar.set leaves the milliseconds
            // from getInstance as they were.
            pickedCalendar.set(year, monthOfYear, dayOfMonth, 9, 0, 0);
            if (pickTarget == PICK_START) {
                Log.d(logTag, "startime");
                startTimeMillis = pickedCalendar.getTimeInMillis();
                // The text is what search() sends as the start of the check-time range, so its
                // yyyy-MM-dd format is the format the request carries.
                startTimeView.setText(dateFormat.format(startTimeMillis));
            } else if (pickTarget == PICK_END) {
                endTimeMillis = pickedCalendar.getTimeInMillis();
                Log.d(logTag, "endtime");
                endTimeView.setText(dateFormat.format(endTimeMillis));
            }
        }
    };
    /**
     * An instance field, so it is set up when the fragment is constructed, long before any date
     * callback can run.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Opens on today's date. For the end field the minimum date is today, so the end cannot be set
     * before today. It is not checked against the chosen start.
     */
    public void showDatePicker(int pickType) {
        pickTarget = pickType;

        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(datePickerCallback, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (pickTarget == PICK_END) {
            dpd.setMinDate(now);
        }
        // getContext and getActivity are used directly, so this must only run while the fragment
        // is attached.
        dpd.setAccentColor(ContextCompat.getColor(getContext(), R.color.hex_1b89cd));
        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    public void setListType(final String listType) {
        this.listType = listType;
    }

    /**
     * Names are added in the dictionary's own order, so a position in the dialog is also the index
     * into getData(). search() later looks the code up by that same index.
     */
    protected void showFixStatusPicker() {

        if (hiddanStateDict == null || CollectionUtils.isEmpty(hiddanStateDict.getData())) {
            ToastUtils.showToastText(getContext(), "字典项为空");
            return;
        }

        int size = hiddanStateDict.getData().size();
        /*
         * 需要初始值
         **/
        ArrayList<String> dictValues = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            dictValues.add(hiddanStateDict.getData().get(i).getItemName());
        }

        // -1 means no row is preselected. Returning true from onSelection accepts the tap as the
        // choice.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext()).title("隐患状态").items(dictValues).itemsCallbackSingleChoice(-1, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                Log.w(logTag, "select item: " + position);
                // Only the position is stored here. The item code is read from the dictionary when
                // search() runs.
                hiddanStateIndex = position;
                fixStatusView.setText(hiddanStateDict.getData().get(position).getItemName());
                return true;
            }
        }).show();
    }

    /**
     * Same flow as the status picker, but it fills rectifyTypeIndex from the rectify-type
     * dictionary.
     */
    protected void showFixTypePicker() {

        if (rectifyTypeDict == null || CollectionUtils.isEmpty(rectifyTypeDict.getData())) {
            ToastUtils.showToastText(getContext(), "字典项为空");
            return;
        }

        int size = rectifyTypeDict.getData().size();
        /*
         * 需要初始值
         **/
        ArrayList<String> dictValues = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            dictValues.add(rectifyTypeDict.getData().get(i).getItemName());
        }

        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext()).title("整改类别").items(dictValues).itemsCallbackSingleChoice(-1, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                Log.w(logTag, "select item: " + position);
                rectifyTypeIndex = position;
                fixTypeView.setText(rectifyTypeDict.getData().get(position).getItemName());
                return true;
            }
        }).show();
    }

    /**
     * One listener for every clickable view in the dialog, routed by view id. Both the row
     * container and its text view open the same picker.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(DialogPlus dialog, View v) {
            Log.d(logTag, "dialog-plus-click");
            switch (v.getId()) {
                case R.id.view_fix_status:
                case R.id.tv_fix_status:
                    showFixStatusPicker();
                    break;
                case R.id.view_fix_type:
                case R.id.tv_fix_type:
                    showFixTypePicker();
                    break;
                case R.id.tv_start_time:
                    showDatePicker(PICK_START);
                    break;
                case R.id.tv_end_time:
                    showDatePicker(PICK_END);
                    break;
                case R.id.btn_search:
                    search();
                    break;
                case R.id.btn_reset:
                    resetFilters();
                    break;
                // Both toolbar icons inside the dialog only close it; the search itself runs from
                // btn_search.
                case R.id.main_toolbar_action1:
                case R.id.main_toolbar_action2:
                    searchDialog.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run first: the views below are looked up in this holder's inflated view.
        setupSearchDialog();

        startTimeView = searchDialogHolder.getInflatedView().findViewById(R.id.tv_start_time);
        ImageView backView = searchDialogHolder.getInflatedView().findViewById(R.id.main_toolbar_action1);
        backView.setImageResource(R.drawable.ic_back);

        ImageView searchView = searchDialogHolder.getInflatedView().findViewById(R.id.main_toolbar_action2);
        searchView.setImageResource(R.drawable.ic_title_search);

        endTimeView = searchDialogHolder.getInflatedView().findViewById(R.id.tv_end_time);
        fixStatusView = searchDialogHolder.getInflatedView().findViewById(R.id.tv_fix_status);
        fixTypeView = searchDialogHolder.getInflatedView().findViewById(R.id.tv_fix_type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the detail screen to return REQUEST_DETAIL as its result code, together with the
        // extras "index" and "bean".
        if (requestCode == REQUEST_DETAIL && resultCode == requestCode && data != null) {
            int index = data.getIntExtra("index", -1);
            HiddanInfo bean = (HiddanInfo) data.getSerializableExtra("bean");
            // The bounds check skips a position that is no longer inside dangers, since the list
            // can change while the detail screen is open.
            if (index != -1 && index < dangers.size() && bean != null) {
                Log.d("YFGL", "onActivityResult: " + index);
                /*
                 * 隐患类别, 刷新.
                 **/
                if (TYPE_POTENTIAL.equals(listType)) {
                    // In the potential list, an item whose state is no longer STATE_ONE is dropped
                    // from the list. An item still in that state is left as it was.
                    if (!HiddanHelper.STATE_ONE.equals(bean.getHiddanState())) {
                        dangers.remove(index);
                        dangerAdapter.notifyDataSetChanged();
                    }
                } else {//所有隐患, 刷新当前的index处
                    // In the full list the row at the same position is replaced by the edited
                    // record, converted to a DangerInfo.
                    DangerInfo info = HiddanHelper.toDangerInfo(bean);
                    dangers.set(index, info);
                    dangerAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Positions chosen in the two pickers. resetFilters sets both to -1, which means no filter;
     * search() only looks up a dictionary entry when the index is not -1.
     */
    private int hiddanStateIndex; //隐患整改 阶段
    private int rectifyTypeIndex; //隐患类型 整改类别

    private void setupSearchDialog() {
        View.inflate(getContext(), R.layout.layout_danger_list_search, null);
        // The dialog content comes from this holder. onActivityCreated reads the filter fields
        // through getInflatedView().
        searchDialogHolder = new ViewHolder(R.layout.layout_danger_list_search);

        // Gravity.TOP makes the dialog drop from the top. The click listener set on the builder
        // receives clicks from the content views.
        com.orhanobut.dialogplus.DialogPlusBuilder dialogPlus = DialogPlus.newDialog(getContext()).setContentHolder(searchDialogHolder).setGravity(Gravity.TOP);
        dialogPlus.setOnClickListener(mOnClickListener);
        searchDialog = dialogPlus.create();
    }

    private void setupToolbar() {
        // The title depends on listType, so setListType has to be called before onCreateView runs
        // this.
        if (TYPE_POTENTIAL.equals(this.listType)) {
            tv_title.setText(R.string.title_potential_danger_list);
        } else {
            tv_title.setText(R.string.str_server_lsyh);
        }

        view_left_action.setImageResource(R.drawable.ic_back);
        view_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view_right_action.setImageResource(R.drawable.ic_title_search);
        // Each opening of the dialog clears the fields and indexes. An earlier searchRequest is
        // still used by load more until a new search or a refresh.
        view_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.show();
                resetFilters();
            }
        });
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Dropping the last search makes loadDangers build a default request for page 1,
                // so pull-to-refresh always shows the unfiltered list.
                pageIndex = 1;
                searchRequest = null;
                loadDangers(null);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and handleListResponse reads this value
                // to decide between append and replace. After a search its request goes on.
                pageIndex++;
                if (searchRequest != null) {
                    // For example, after a search the request holds page "1"; the first load more
                    // sets it to "2" and reuses every filter it carried.
                    searchRequest.setPage(String.valueOf(pageIndex));
                }
                loadDangers(searchRequest);
            }
        });
    }

    private AdapterView.OnItemClickListener onDangerItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Guards taps on a position past the end of dangers, so dangers.get below always has a
            // valid index.
            if (position >= dangers.size()) {
                return;
            }

            Intent intent = new Intent(getActivity(), PotentialDangerDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(PotentialDangerDetailActivity.Companion.getDangerInfoKey(), dangers.get(position));
            // The position goes to the detail screen and comes back as "index", so
            // onActivityResult can update that same row.
            bundle.putInt(PotentialDangerDetailActivity.Companion.getDangerInfoIndexKey(), position);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    };

    private void setupList() {
        dangerAdapter = new DangerInfoAdapter(getContext(), dangers);
        dangerListView.setAdapter(dangerAdapter);
        dangerListView.setOnItemClickListener(onDangerItemClickListener);

        // autoRefresh starts the first load through the onRefresh listener, which is why
        // setupRefresh runs before this in onCreateView.
        refreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_danger_info_list, container, false);
        ButterKnife.bind(this, rootView);

        bindViews(rootView);
        setupToolbar();
        this.setupRefresh();
        this.setupList();

        // The dictionaries are only needed when a picker opens or search() runs, so loading them
        // after the first request starts is enough.
        loadDictionaries();

        return rootView;
    }

    private void bindViews(View rootView) {
        dangerListView = rootView.findViewById(R.id.lv_danger_info);

        refreshLayout = rootView.findViewById(R.id.dangers_pull_swipeLayout);
    }

    private void loadDictionaries() {
        hiddanStateDict = HiddanHelper.loadStateDict(); // 整改阶段
        rectifyTypeDict = HiddanHelper.loadRectifyTypeDict(); // 整改类别
    }

    /**
     * Builds a fresh page-1 request from the dialog. Unpicked dates are sent as empty strings,
     * because resetFilters clears the text views.
     */
    private void search() {
        /*
         * 使用已有的参数, 时间的组合, 从第一页开始.
         **/
        pageIndex = 1;
        searchRequest = HiddanHelper.buildHiddanListRequest(String.valueOf(pageIndex), String.valueOf(pageSize));
        searchRequest.setCheckTimeStart(this.startTimeView.getText().toString());
        searchRequest.setCheckTimeEnd(this.endTimeView.getText().toString());
        // 隐患整改 阶段
        if (hiddanStateIndex != -1) {
            DictResp.DataEntity hiddanStateDictEntity = hiddanStateDict.getData().get(hiddanStateIndex);
            searchRequest.setHiddanState(hiddanStateDictEntity.getItemCode());
        }
        // 隐患类型 整改类别
        if (rectifyTypeIndex != -1) {
            DictResp.DataEntity rectifyTypeDictEntity = rectifyTypeDict.getData().get(rectifyTypeIndex);
            searchRequest.setRectifyType(rectifyTypeDictEntity.getItemCode());
        }

        searchDialog.dismiss(); // 关闭对话框

        // The list is cleared at once so old rows do not stay on screen. Page 1 of the response
        // then fills it.
        dangers.clear();
        dangerAdapter.notifyDataSetChanged();
        loadDangers(searchRequest);
    }

    private void resetFilters() {
        startTimeView.setText("");
        endTimeView.setText("");
        fixStatusView.setText("");
        fixTypeView.setText("");

        hiddanStateIndex = -1;
        rectifyTypeIndex = -1;
    }

    /**
     * A null request means no search: the default request built below is used, with the current
     * page. After a refresh that is page "1" with size "50"; after a first load more it is page
     * "2".
     */
    private void loadDangers(QueryHiddanListRequest request) {

        QueryHiddanListRequest requestDefault = HiddanHelper.buildHiddanListRequest(String.valueOf(pageIndex), String.valueOf(pageSize));

        if (request == null) {
            request = requestDefault;
        }
        //所有隐患列表.不需要2
        if (TYPE_POTENTIAL.equals(this.listType)) {
            // The potential list always forces rectifyState to RECTIFY_STATE_TWO, also on requests built
            // by search().
            request.setRectifyState(HiddanHelper.RECTIFY_STATE_TWO);
        }

        // Enterprise users hit queryHiddanList. Agent or supervisor users get a converted company
        // request below. For any other session no request is sent.
        if (UserSession.isEnterpriseUser()) { //企业用户
            Call<QueryHiddanListResp> listCall = RetrofitClient2.createServiceWithAuth(ApiService.class).queryHiddanList(request);
            listCall.enqueue(new BaseCallback<QueryHiddanListResp>() {

                @Override
                public void onFailure(Call<QueryHiddanListResp> call, Throwable t) {
                    super.onFailure(call, t);
                    onLoadError();
                }

                @Override
                public void onResponse(Call<QueryHiddanListResp> call, Response<QueryHiddanListResp> response) {

                    handleResponse(call, response);
                    super.onResponse(call, response);
                }
            });
        } else if (UserSession.isAgentOrSupervise()) { //运营 第三方
            // This local searchRequest is the converted copy for the company endpoint; it hides
            // the field of the same name. The same filters and page go to the other endpoint.
            QueryCompanyHiddanListRequest searchRequest = HiddanHelper.toCompanyHiddanRequest(request);

            Call<QueryHiddanListResp> listCall = RetrofitClient2.createServiceWithAuth(ApiService.class).queryCompanyHiddanList(searchRequest);
            listCall.enqueue(new BaseCallback<QueryHiddanListResp>() {
                @Override
                public void onFailure(Call<QueryHiddanListResp> call, Throwable t) {
                    super.onFailure(call, t);
                    onLoadError();
                }

                @Override
                public void onResponse(Call<QueryHiddanListResp> call, Response<QueryHiddanListResp> response) {
                    handleResponse(call, response);
                    super.onResponse(call, response);
                }
            });
        }
    }

    /**
     * The progress and refresh indicators are stopped before the code is checked, so they end
     * whatever the outcome. Only a 200 body is parsed, the unauthorized code logs out, and any
     * other code updates nothing.
     */
    private void handleResponse(Call<QueryHiddanListResp> call, Response<QueryHiddanListResp> response) {
        dismissProgress();
        finishRefresh();

        int code = response.code();
        QueryHiddanListResp resp = response.body();
        if (code == 200) {
            handleListResponse(resp);
        } else if (code == HttpCodes.UNAUTHORIZED_CODE) {
            ToastUtils.showCenteredText(getContext(), "登录超时，请重新登录");
            LoginHelper.logout();
        }
    }

    /**
     * A failed load more from page 2 to page 3 puts pageIndex back to 2, so the next load more
     * asks for page 3 again. Page 1 never drops below 1.
     */
    private void onLoadError() {
        // The page that failed is asked for again by the next load more.
        if (pageIndex > 1) {
            pageIndex--;
        }
        handleRequestFailure();
        finishRefresh();
    }

    /**
     * Both indicators are finished, since either the header refresh or the footer load may be the
     * one in progress.
     */
    private void finishRefresh() {
        refreshLayout.finishLoadMore(); //关闭刷新
        refreshLayout.finishRefresh();
    }

    /**
     * Shows the network error text and ends the header refresh. onLoadError also ends the footer
     * right after this.
     */
    private void handleRequestFailure() {
        dismissProgress();
        ToastUtils.showFormattedToast(getContext(), R.string.net_execute_error, -1);
        refreshLayout.finishRefresh();
    }

    /**
     * An expired session is checked before the general response check, so it leads to a logout
     * rather than only a failure message. An empty page shows a message and leaves the list and
     * the load-more state as they were.
     */
    private void handleListResponse(QueryHiddanListResp resp) {
        if (DictUtils2.isUnauthorized(getContext(), resp)) { //session expire
            ToastUtils.showCenteredText(getContext(), "登录超时，请重新登录");
            LoginHelper.logout();
            return;
        }
        if (!DictUtils2.checkResponse(getContext(), resp)) {
            return;
        }

        if (CollectionUtils.isEmpty(resp.getData().getList())) {
            ToastUtils.showCenteredText(getContext(), "暂无数据");
            return;
        }

        /*
         * 隐患的响应,
         **/
        List<DangerInfo> responses = HiddanHelper.toDangerInfoList(resp.getData());

        // A full page means more may follow. For example, 50 rows keep load more on, while 37 rows
        // turn it off.
        refreshLayout.setEnableLoadMore(responses.size() >= pageSize); // 是否还有下一页

        // Page 1, from the first load, a refresh or a search, replaces the list; later pages are
        // appended after the rows already shown.
        if (pageIndex == 1) {
            dangers.clear(); // 用户初始或刷新
        }

        dangers.addAll(responses);

        dangerAdapter.notifyDataSetChanged();
    }
}
