/*
 * Shows a paged, pull-to-refresh list of companies and acts on the one the user taps in one of
 * three ways, chosen by the "from_type" intent extra. onCreate binds the views, wires refresh and
 * load-more listeners that both end in fetchCompanyList, and starts an automatic refresh. Each
 * reply is merged into companyInfos, the list the adapter reads, and pageNumber decides whether
 * rows are replaced or appended. A right-hand drawer hosts a search fragment that is attached when
 * the drawer opens. Any request posted to the LiveData from getQueryLiveData closes the drawer and
 * reloads from page 1 with that request.
 */
package com.yy.yfgl.presenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.QueryCompanyListRequest;
import com.yy.yfgl.data.net.model.QueryCompanyListResp;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.e.HttpCodes;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.adapter.CompanyListAdapter;
import com.yy.yfgl.presenter.fragment.CompanySearchFragment;
import com.yy.yfgl.util.CompanyHelper;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CompanyListActivity extends JZOABaseFragmentActivity {
    /**
     * Intent extra key. onCompanyItemSelected compares its value with changeSelectCompanyAction
     * and changeSelectGetCompanyIdAction; an absent or empty value takes the default path of
     * saving the company and opening the main screen.
     */
    public static String fromTypeKey = "from_type";        //fromType
    private SmartRefreshLayout refreshLayout;
    ListView companyListView;
    /**
     * Created lazily by getQueryLiveData; each value it emits replaces queryRequest and triggers a
     * reload.
     */
    private MutableLiveData<QueryCompanyListRequest> queryLiveData;

    private CompanyListAdapter adapter;

    /**
     * One request object serves every page: reloadCompanies and load-more overwrite only its page
     * and limit, so any filters it carries stay in force across pages. It is replaced as a whole
     * when the LiveData delivers a new request.
     */
    private QueryCompanyListRequest queryRequest;
    /**
     * Set in onCreate from getStringExtra and may become null there; TextUtils.isEmpty and the
     * constant-first equals calls both accept null.
     */
    public String fromType="";
    private CompanySearchFragment drawerFragment;

    /**
     * The first saves the tapped company and broadcasts the change; the second hands the company's
     * id and name back to the caller in the result intent.
     */
    static public String changeSelectCompanyAction = "change_select_company";
    static public String changeSelectGetCompanyIdAction = "change_select_getCompanyId";

    /**
     * Creates the LiveData on first use, so the observer in onCreate and any other caller get the
     * same instance.
     */
    public MutableLiveData<QueryCompanyListRequest> getQueryLiveData() {
        if (queryLiveData == null) {
            queryLiveData = new MutableLiveData<>();
        }
        return queryLiveData;
    }

    /**
     * Back goes through exitToMain rather than the default finish, so it behaves the same as the
     * toolbar's left action.
     */
    @Override
    public void onBackPressed() {
        exitToMain();
    }

    /**
     * With no fromType, as when LoginActivity starts this screen, the main screen is opened before
     * finishing; with a fromType the activity only finishes and returns to whoever launched it.
     */
    private void exitToMain() {
        if(TextUtils.isEmpty(fromType)) {
            startActivity(new Intent(this, MainFrameActivity2.class));
        }
        finish();
    }


    /**
     * Shared with CompanyListAdapter. It is changed in place and never replaced, so the adapter
     * keeps the same object, and every change must be followed by notifyDataSetChanged.
     */
    private ArrayList<CompanyInfo> companyInfos = new ArrayList<>(8);
    @BindView(R.id.company_toolbar_title)
    protected TextView tv_title_;

    /**
     * Every reload resets this to 1. Load-more adds 1 before each request, and a failed one takes it
     * back.
     */
    private int pageNumber = 1;
    /**
     * Sent as the limit. A page with fewer rows than this is treated as the last one, which turns
     * load-more off in handleListResponse.
     */
    private int pageSize = 50;


    /**
     * Handles a 200 reply. An unauthorized body logs the user out, and a body that fails
     * checkResponse leaves the list untouched. Load-more stays on only after a full page: with
     * pageSize 50, a page of 50 rows keeps it on and a page of 37 turns it off.
     */
    private void handleListResponse(QueryCompanyListResp response) {
        if (DictUtils2.isUnauthorized(this, response)) {
            ToastUtils.showCenteredText(this, "登录超时，请重新登录");
            LoginHelper.logout();
            return;
        }
        if (!DictUtils2.checkResponse(this, response))
            return;

        List<CompanyInfo> companyList = response.getData().getList();
        refreshLayout.setEnableLoadMore(!CollectionUtils.isEmpty(companyList) && companyList.size() >= pageSize);
        if (CollectionUtils.isEmpty(companyList)) {
            // An empty later page ends the list and keeps the rows already loaded.
            if (pageNumber == 1)
                companyInfos.clear();
            // The title carries the row count held so far, not only the count of this page.
            tv_title_.setText("企业列表("+companyInfos.size()+")");
            adapter.notifyDataSetChanged();
            ToastUtils.showCenteredText(this, "暂无数据");
            return;
        }
        // Page 1 replaces the rows, which covers both a pull-to-refresh and a new filter; later
        // pages append to them.
        if (pageNumber == 1)
            companyInfos.clear();
        companyInfos.addAll(companyList);
        tv_title_.setText("企业列表("+companyInfos.size()+")");
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends both the refresh and the load-more animations so the layout can take the next pull.
     */
    private void onRequestFailed() {
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (pageNumber > 1)
            pageNumber -= 1;
        dismissProgress();
        ToastUtils.showFormattedToast(this, R.string.net_execute_error, -1);
        finishRefresh();
    }

    /**
     * Ignores positions past the end of companyInfos. The taken branch depends on fromType, and
     * every branch finishes the activity.
     */
    private void onCompanyItemSelected(int position) {
        if (position >= companyInfos.size())
            return;

        CompanyInfo companyInfo = companyInfos.get(position);

        if (changeSelectCompanyAction.equals(fromType)) {  //切换企业
            CompanyHelper.saveCurrentCompany(companyInfo);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(CompanyHelper.UPDATE_SELECT_COMPANY_ACTION));
        }  else if(changeSelectGetCompanyIdAction.equals(fromType)){

            Intent intent = new Intent();
            // Both the id and the name are turned into strings here, so both must be non-null on
            // the tapped company.
            intent.putExtra("companyId",companyInfo.getCompanyId().toString());
            intent.putExtra("companyName",companyInfo.getCompanyName().toString());
            // The result code is RESULT_CANCELED, so a caller that wants these extras must not
            // check for RESULT_OK.
            setResult(RESULT_CANCELED,intent);
        }
        else {
            // The default path stores the company and passes it on to the main screen as a
            // Serializable, together with MainFrameActivity2.TYPE_KEY under FROM_TYPE_KEY.
            CompanyHelper.saveCurrentCompany(companyInfo);   //保存企业
            Intent intent = new Intent(this, MainFrameActivity2.class);
            Bundle bundle = new Bundle();
            bundle.putString(MainFrameActivity2.FROM_TYPE_KEY, MainFrameActivity2.TYPE_KEY);
            bundle.putSerializable(MainFrameActivity2.COMPANY_INFO_KEY, companyInfos.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        finish();
    }

    @BindView(R.id.drawer)
    protected DrawerLayout drawerLayout;

    @BindView(R.id.fragment_parent)
    protected FrameLayout fragment_parent;

    @BindView(R.id.company_toolbar_action1)
    protected TextView view_left_action_;

    @BindView(R.id.tv_right_title2)
    protected TextView right_topText;

    //设置侧滑
    private void setupDrawer() {
        drawerLayout.setScrimColor(Color.parseColor("#80000000"));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                showDrawerFragment();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

    }

    /**
     * Must run after initViews: autoRefresh fires the refresh listener set there, which loads page
     * 1 for the first time.
     */
    private void setupListView() {
        adapter = new CompanyListAdapter(this, companyInfos);
        companyListView.setAdapter(adapter);
        companyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCompanyItemSelected(position);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * Creates the initial empty queryRequest before any refresh or load-more listener can read it.
     */
    private void setupToolbar() {
        queryRequest = new QueryCompanyListRequest();

        tv_title_.setText(R.string.title_company_list);

        view_left_action_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitToMain();
            }
        });

        right_topText.setText("筛选");

        right_topText.setVisibility(View.VISIBLE);
        right_topText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * setupToolbar must come first because the load-more listener writes to the queryRequest it
     * creates.
     */
    private void initViews() {
        setupToolbar();
        companyListView = findViewById(R.id.company_pull_list_view);
        refreshLayout = findViewById(R.id.company_pull_swipeLayout);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {             //加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request; after page 1 this asks for page 2.
                // onRequestFailed takes the step back if the call fails.
                pageNumber += 1;
                queryRequest.setPage(String.valueOf(pageNumber));
                queryRequest.setLimit(String.valueOf(pageSize));
                fetchCompanyList(queryRequest);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadCompanies();
            }
        });
    }

    /**
     * Asynchronous. On failure onRequestFailed runs. On a reply, a 200 goes to handleListResponse,
     * the unauthorized HTTP code logs the user out, and any other code only hides the progress;
     * every reply ends the refresh and load-more animations.
     */
    private void fetchCompanyList(QueryCompanyListRequest request) {
        RetrofitClient2.createServiceWithAuth(ApiService.class)
                .queryCompanyList(request)
                .enqueue(new BaseCallback<QueryCompanyListResp>() {
                    @Override
                    public void onFailure(Call<QueryCompanyListResp> call, Throwable t) {
                        super.onFailure(call, t);
                        onRequestFailed();
                    }

                    @Override
                    public void onResponse(Call<QueryCompanyListResp> call, Response<QueryCompanyListResp> r) {
                        dismissProgress();
                        int responseCode = r.code();
                        QueryCompanyListResp body = r.body();

                        if (responseCode == 200) {
                            handleListResponse(body);
                        } else if (responseCode == HttpCodes.UNAUTHORIZED_CODE) {
                            ToastUtils.showCenteredText(CompanyListActivity.this, "登录超时，请重新登录");
                            LoginHelper.logout();
                        }

                        super.onResponse(call, r);
                        finishRefresh();
                    }
                });
    }

    /**
     * Going back to page 1 makes handleListResponse replace the rows. The request is recreated
     * only when null, so a filter set on it is kept.
     */
    private void reloadCompanies() {
        pageNumber = 1;
        if (queryRequest == null) {
            queryRequest = new QueryCompanyListRequest();
        }
        queryRequest.setPage(String.valueOf(pageNumber));
        queryRequest.setLimit(String.valueOf(pageSize));
        fetchCompanyList(queryRequest);
    }

    /**
     * Reuses the fragment found under the tag, or creates one sized by the screen width read in
     * onCreate. commitNowAllowingStateLoss attaches it at once, even after the activity state has
     * been saved.
     */
    private void showDrawerFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        drawerFragment = (CompanySearchFragment) fm.findFragmentByTag("DrawerFragament");
        if (drawerFragment == null) {
            drawerFragment = (CompanySearchFragment) BaseFragment.withData(screenSize[0], new CompanySearchFragment());
        }
        ft.replace(R.id.fragment_parent, drawerFragment, "DrawerFragament")
                .commitNowAllowingStateLoss();
    }

    /**
     * Both calls are made, since one method serves pull-to-refresh and load-more alike.
     */
    private void finishRefresh() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Width and height in real pixels, including system bars, filled in by readScreenSize.
     */
    private int[] screenSize = new int[2];

    /**
     * ButterKnife.bind must come before initViews because setupToolbar uses the bound views.
     * fromType is read last; a tap that reads it can only come later, once rows have loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actv_company_list);
        ButterKnife.bind(this);

        initViews();
        setupListView();
        readScreenSize();

        setupDrawer();
        // Each emitted request closes the drawer, becomes queryRequest and reloads from page 1.
        getQueryLiveData().observe(this, new Observer<QueryCompanyListRequest>() {
            @Override
            public void onChanged(QueryCompanyListRequest request) {
                drawerLayout.closeDrawers();
                queryRequest = request;
                reloadCompanies();
            }
        });

        fromType =  getIntent().getStringExtra(fromTypeKey);
        if(!TextUtils.isEmpty(fromType)){
            if(fromType.equals(changeSelectGetCompanyIdAction)){
                // When the screen is used only to pick a company id, the toolbar's back action is
                // hidden.
                view_left_action_.setVisibility(View.GONE);
            }
        }


    }

    /**
     * getRealMetrics includes the system bars, so the width is the full physical display width.
     */
    private void readScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenSize[0] = dm.widthPixels;
        screenSize[1] = dm.heightPixels;
    }

}
