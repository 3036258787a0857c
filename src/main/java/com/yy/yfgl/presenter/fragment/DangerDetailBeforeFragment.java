/*
 * Shows the before-repair details of one hidden-danger record. The caller passes a DangerInfo
 * through setDangerInfo. onCreateView then inflates the layout, binds the view fields and builds
 * an empty photo list with its adapter. onActivityCreated fills the text views and the photo list
 * from that DangerInfo and the HiddanInfo it carries. photoItems is shared by the adapter, the
 * fill step and the viewer launcher, so the list and adapter must exist before showDangerDetail
 * runs, and tapping a photo opens PhotoViewActivity at that photo's index.
 */
package com.yy.yfgl.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.a.util.ToastUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.UI.PhotoViewActivity;
import com.yy.yfgl.presenter.bean.DangerInfo;
import com.yy.yfgl.presenter.bean.RepairPhotoItemBean;
import com.yy.yfgl.presenter.adapter.PhotoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患详情，修复前
 */
public class DangerDetailBeforeFragment extends BaseFragment {

    @BindView(R.id.tv_check_time)
    protected TextView tv_check_time;
    @BindView(R.id.tv_check_person)
    protected TextView tv_check_person;
    @BindView(R.id.tv_fix_way)
    protected TextView tv_fix_way;
    @BindView(R.id.tv_fix_deadline)
    protected TextView tv_fix_deadline;
    @BindView(R.id.tv_danger_type)
    protected TextView tv_danger_type;
    @BindView(R.id.tv_danger_describe)
    protected TextView tv_danger_describe;
    @BindView(R.id.rv_danger_img_view)
    protected RecyclerView rv_danger_img_view;
    @BindView(R.id.tv_hidden_level)
    protected TextView tv_hidden_level;
    @BindView(R.id.tv_danger_addr)
    protected TextView tv_danger_addr;
    @BindView(R.id.tv_danger_local)
    protected TextView tv_danger_local;
    @BindView(R.id.tv_danger_fix_duty_man)
    protected TextView tv_danger_fix_duty_man;
    @BindView(R.id.tv_danger_fix_duty_man_phone)
    protected TextView tv_danger_fix_duty_man_phone;
    @BindView(R.id.view_duty_depart_line)
    protected View view_duty_depart_line;
    @BindView(R.id.view_danger_fix_duty_depart)
    protected View view_danger_fix_duty_depart;
    @BindView(R.id.tv_danger_fix_duty_depart)
    protected TextView tv_danger_fix_duty_depart;

    /**
     * Must be set through setDangerInfo before onActivityCreated runs. If it is null, or has no
     * HiddanInfo, the screen stays unfilled.
     */
    private DangerInfo dangerInfo;

    private PhotoListAdapter adapter;
    /**
     * The adapter keeps this same list instance, so items added here show up after
     * notifyDataSetChanged without building a new adapter.
     */
    private ArrayList<RepairPhotoItemBean> photoItems;
    private int selectedPosition = -1;
    private int clickedPosition = -1;

    View rootView;

    /**
     * Reads the photo's index from the clicked view's tag. The cast requires that tag to be an
     * Integer, and a missing tag fails here.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            openPhotoViewer(position);
        }
    };

    /**
     * The URL list is built in the same order as photoItems, so position picks the same photo in
     * both. For example, with three photos, tapping the second passes 1 and the viewer opens at
     * imgList index 1. With no photos nothing is launched.
     */
    private void openPhotoViewer(int position) {
        if (CollectionUtils.isEmpty(photoItems)) {
            return;
        }
        ArrayList<String> imgList = new ArrayList<>(photoItems.size());
        for (RepairPhotoItemBean itemBean : photoItems) {
            imgList.add(itemBean.getImgUrl());
        }
        Intent intent = new Intent(getContext(), PhotoViewActivity.class);
        intent.putStringArrayListExtra("list", imgList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Needs a non-null dangerInfo with a HiddanInfo, and needs initRecyclerView to have run
     * already. onActivityCreated checks the first condition, and onCreateView guarantees the
     * second.
     */
    private void showDangerDetail() {
        isReady = false;
        tv_check_time.setText(dangerInfo.getCheckTimeStr());
        tv_check_person.setText(dangerInfo.getCheckPersonStrs());

        // Level, address, position and the rectification contact come from the server record,
        // while time, person, type, description and fix details come from DangerInfo's own
        // getters.
        HiddanInfo hiddanInfo = dangerInfo.getDangerInfoBeanFromServer();
        tv_hidden_level.setText(HiddanHelper.getLevelLabel(hiddanInfo.getHiddanLevel()));
        tv_danger_type.setText(dangerInfo.getTypeName());
        tv_danger_addr.setText(hiddanInfo.getHiddanAddr());
        tv_danger_local.setText(hiddanInfo.getHiddanPosition());

        tv_danger_describe.setText(dangerInfo.getBriefInfo());
        tv_fix_way.setText(dangerInfo.getFixTypeStr());
        tv_fix_deadline.setText(dangerInfo.getFixDeadTimeStr());
        tv_danger_fix_duty_man.setText(hiddanInfo.getRectifyDutyMan());
        tv_danger_fix_duty_man_phone.setText(hiddanInfo.getRectifyManPhone());

        // The constant is on the left, so a null level counts as not major instead of throwing.
        // Only major dangers show the responsible-department row and its divider.
        if(HiddanHelper.LEVEL_MAJOR.equals(hiddanInfo.getHiddanLevel())) {
            view_duty_depart_line.setVisibility(View.VISIBLE);
            view_danger_fix_duty_depart.setVisibility(View.VISIBLE);
            tv_danger_fix_duty_depart.setText(hiddanInfo.getRectifyDutyDept());
        } else {
            view_duty_depart_line.setVisibility(View.GONE);
            view_danger_fix_duty_depart.setVisibility(View.GONE);
        }
        //图片整理
        List<String> imgList = dangerInfo.getImgBeforePaths();
        // Each before-repair URL becomes one image-type item appended to photoItems. A null or
        // empty list adds nothing, and the RecyclerView stays empty.
        if(!CollectionUtils.isEmpty(imgList)) {
            for (String url : imgList) {
                RepairPhotoItemBean itemBean = new RepairPhotoItemBean();
                itemBean.setItemType(RepairPhotoItemBean.type_img);
                itemBean.setImgUrl(url);
                photoItems.add(itemBean);
            }
        }
        // Needed because photoItems was changed in place. Without this call the adapter would keep
        // showing its old item count.
        adapter.notifyDataSetChanged();
    }

    /**
     * The flexbox manager wraps the thumbnails onto new lines when a row is full, instead of
     * forcing a single row or column.
     */
    private void initRecyclerView() {
        //横竖混排
        rv_danger_img_view.setLayoutManager(new FlexboxLayoutManager(requireContext()));
        // Starts empty with room for eight items. It grows past eight if needed.
        photoItems = new ArrayList<>(8);
        adapter = new PhotoListAdapter(photoItems, getContext(), photoClickListener);
        rv_danger_img_view.setAdapter(adapter);
    }

    private void initViews(View parent) {
        initRecyclerView();
    }

    /**
     * This runs after onCreateView, so the bound views and the adapter already exist when
     * showDangerDetail fills them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows a toast and returns early instead of throwing when no data was supplied.
        if(null == dangerInfo || null == dangerInfo.getDangerInfoBeanFromServer()) {
            ToastUtils.showToastText(getContext(), "数据为空");
            return;
        }
        showDangerDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only stores the reference. The views are filled later, in onActivityCreated, so calling this
     * after that point does not refresh the screen.
     */
    public void setDangerInfo(DangerInfo dangerResult) {
        this.dangerInfo = dangerResult;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_danger_detail, container, false);
        // Fills every @BindView field from the inflated root. It must come before initViews, which
        // uses rv_danger_img_view.
        ButterKnife.bind(this, rootView);
        initViews(rootView);
        return rootView;
    }
}
