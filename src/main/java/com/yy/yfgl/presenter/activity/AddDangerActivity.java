/*
 * Records one hazard entry: the user picks the check person and time, a hazard category from a
 * dictionary tree, a level, a rectify way, a deadline and a responsible person, types a
 * description and attaches up to eight photos. photoItems drives the photo grid and always ends in
 * one "add" button item unless it is full, with already-uploaded photos first and matched
 * one-to-one by uploadedUrls. On submit the required fields are checked, new local photos are
 * uploaded one at a time on a worker thread, and UploadResultHandler then builds a HiddanInfo with
 * the attachment ids and posts it. onCreate runs the init steps in an order the later steps depend
 * on, for example initPhotoList before loadExistingPhotos and initDictData before
 * initDangerTypeTree.
 */
package com.yy.yfgl.presenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.activity.ActivityStack;
import com.yy.a.util.ToastUtils;
import com.yy.a.util.WeakHandler;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.data.net.model.QueryCompanyUserListResp;
import com.yy.yfgl.data.net.model.UploadFileResp2;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.e.e.MultipartHelper;
import com.yy.yfgl.presenter.UI.HeaderNodeProvider;
import com.yy.yfgl.presenter.UI.PhotoViewActivity;
import com.yy.yfgl.presenter.UI.SingleChoiceNodeProvider;
import com.yy.yfgl.presenter.adapter.AttachmentAdapter;
import com.yy.yfgl.presenter.bean.DateTimePickBean;
import com.yy.yfgl.presenter.bean.GridItemChildBean;
import com.yy.yfgl.presenter.bean.RepairPhotoItemBean;
import com.yy.yfgl.presenter.ProgressActivity;
import com.yy.yfgl.presenter.fragment.DateTimePickerFragment;
import com.yy.yfgl.storage.PhotoPicker;
import com.yy.yfgl.storage.SessionManager;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.UserSession;
import com.yy.yfgl.view.MultiTypeAdapter;
import com.yy.yfgl.view.MultiTypeAdapterKt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.unnamed.b.atv.model.TreeNode;

import okhttp3.MultipartBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Response;

public class AddDangerActivity extends ProgressActivity implements DateTimePickerFragment.OnDateTimePickListener {

    /**
     * Description passed in by the caller under "risk_description"; when present it prefills the
     * description box.
     */
    private String riskDescription;

    /**
     * Category dialog built by initDangerTypeTree; stays null when the dictionary is empty, which
     * showDangerTypeDialog guards against.
     */
    private MaterialDialog dangerTypeDialog;

    @BindView(R.id.edtv_hidden_place)
    protected EditText edtvHiddenPlace;
    @BindView(R.id.edtv_hidden_position)
    protected EditText edtvHiddenPostion;
    @BindView(R.id.edtv_zhenggai_bumen)
    protected EditText edtvZhenggaiBumen;
    @BindView(R.id.btn_danger_add)
    protected Button btn_danger_add;

    protected LoginResponse loginResponse;
    @BindView(R.id.tv_check_person)
    protected TextView tv_check_person;
    @BindView(R.id.view_check_person)
    protected View view_check_person;
    private MaterialDialog checkPersonDialog;
    /**
     * Text typed into the check-person input dialog; it is also that dialog's prefill at the time
     * the dialog is built.
     */
    private String checkPersonName;
    /**
     * User id of the logged-in user from fillLoginUser; buildHiddanInfo sends it as a string, so
     * an unset value becomes "null".
     */
    private Integer checkPersonId;

    @BindView(R.id.view_check_time)
    protected View view_check_time;
    @BindView(R.id.tv_check_time)
    protected TextView tv_check_time;

    @BindView(R.id.view_danger_type)
    protected View view_danger_type;
    @BindView(R.id.tv_danger_type)
    protected TextView tv_danger_type;
    /**
     * Category dictionary after initDictData has dropped the group entries; dangerTypeIndex and
     * the tree node ids are indexes into this list.
     */
    private DictResp dictData;

    @BindView(R.id.ed_danger_description)
    protected EditText ed_danger_description;

    private PhotoPicker takePhotoHelper;
    private AttachmentAdapter photoAdapter;
    /**
     * Grid model: uploaded images first, then new local images, then at most one trailing
     * add-button item; the list holds 8 items at most.
     */
    protected ArrayList<RepairPhotoItemBean> photoItems;
    @BindView(R.id.rv_danger_img_view)
    protected RecyclerView rv_danger_img_view;

    @BindView(R.id.view_fix_deadline)
    protected View view_fix_deadline;
    @BindView(R.id.tv_fix_deadline_time)
    protected TextView tv_fix_deadline_time;
    @BindView(R.id.view_danger_fix_duty_man)
    protected View view_danger_fix_duty_man;
    @BindView(R.id.tv_danger_fix_duty_man)
    protected TextView tv_danger_fix_duty_man;
    @BindView(R.id.view_duty_depart_line)
    protected View view_duty_depart_line;

    @BindView(R.id.view_danger_fix_duty_man_phone)
    protected View view_danger_fix_duty_man_phone;
    @BindView(R.id.tv_danger_fix_duty_man_phone)
    protected TextView tv_danger_fix_duty_man_phone;

    @BindView(R.id.rv_hidden_level)
    protected RecyclerView rvHiddenLevel;
    private MultiTypeAdapter<GridItemChildBean> levelAdapter;

    @BindView(R.id.rv_zhengGaiWai)
    protected RecyclerView rvZhenggaiWay;
    private MultiTypeAdapter<GridItemChildBean> wayAdapter;
    @BindView(R.id.ll_zhanggai_bumen)
    protected LinearLayout ll_zhenggaiBumen;

    private String tag = AddDangerActivity.class.getSimpleName();
    /**
     * Attachment results for photos uploaded in the current submit attempt; cleared at the start
     * of each attempt and filled by the worker thread.
     */
    protected List<UploadFileResp2.DataEntity> uploadedFiles = new ArrayList<>(8);
    /**
     * Attachment ids of photos that were already uploaded, in the same order as the leading
     * isUpdated items of photoItems; stays null unless loadExistingPhotos runs.
     */
    private List<String> uploadedUrls;
    String checkId;
    @BindView(R.id.main_toolbar_action1)
    protected ImageView view_left_action;
    @BindView(R.id.main_toolbar_title)
    protected TextView tv_title;
    @BindView(R.id.main_toolbar_action2)
    protected ImageView view_right_action;
    /**
     * Stays -1 in the code shown, so it only affects checkExitOnBack if another code path sets it.
     */
    protected int checkedIndex = -1;
    /**
     * Default category index into the filtered dictionary; initDictData shows its name and
     * initDangerTypeTree passes true to the node with this same index.
     */
    int dangerTypeIndex = 14;
    private boolean takeCameraQuick = false;

    /**
     * Default level "1" matches the highlight at position 0 set in initHiddenLevelList.
     */
    private String hiddenLevel = "1";    // 隐患等级
    /**
     * Default rectify way "2" matches the highlight at position 1 set in initRectifyWayList.
     */
    private String rectifyType = "2";
    /**
     * Comma-separated ids of photos already uploaded, read from the intent only when forceAddRisk
     * is set.
     */
    private String imgIds = "";
    /**
     * When true, back presses are ignored and the title-bar back button is hidden, so the form can
     * only be left by submitting.
     */
    private boolean forceAddRisk = false;

    /**
     * Makes the category tree act as one radio group across both header groups. It goes up from
     * the clicked leaf to the root (leaf, header, root), unchecks every leaf under the first two
     * headers, and then checks the clicked leaf. It therefore relies on the two-level shape built
     * in initDangerTypeTree.
     */
    private void updateTreeSelection(TreeNode treeNode) {
        List<TreeNode> treeNodes = new ArrayList<>();
        treeNodes.addAll(treeNode.getParent().getParent().getChildren().get(0).getChildren());
        treeNodes.addAll(treeNode.getParent().getParent().getChildren().get(1).getChildren());
        for (int i = 0; i < treeNodes.size(); ++i) {
            TreeNode node = treeNodes.get(i);
            TreeNode.BaseNodeViewHolder viewHolder = node.getViewHolder();
            if (viewHolder instanceof SingleChoiceNodeProvider) {
                SingleChoiceNodeProvider nodeProvider = (SingleChoiceNodeProvider) viewHolder;
                nodeProvider.getRadioButton().setChecked(false);
            }
        }
        TreeNode.BaseNodeViewHolder selectedHolder = treeNode.getViewHolder();
        if (selectedHolder instanceof SingleChoiceNodeProvider) {
            SingleChoiceNodeProvider treeNodeProvider = (SingleChoiceNodeProvider) selectedHolder;
            treeNodeProvider.getRadioButton().setChecked(true);
        }
    }

    /**
     * Does not call super, so back never closes the screen directly; it either does nothing
     * (forced mode) or goes through the unsaved-changes check.
     */
    @Override
    public void onBackPressed() {
        if (!forceAddRisk) {
            checkExitOnBack();
        }
    }

    private void showExitDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_notify)
                .setMessage(R.string.exit_edit_notify)
                .setNegativeButton(R.string.dialog_btn_cancel, exitDialogListener)
                .setPositiveButton(R.string.dialog_btn_exit, exitDialogListener)
                .show();
    }

    /**
     * Joins the old ids first and then the new attachment ids, each followed by a comma, and
     * removes the final comma. Example: uploadedUrls [a, b] and one new file with attId c give
     * "a,b,c,", which becomes "a,b,c"; with nothing on either list the result is "".
     */
    private String buildRectifyImgIds() {
        StringBuilder builder = new StringBuilder();
        if (uploadedUrls != null && !uploadedUrls.isEmpty()) {
            for (int i = 0; i < uploadedUrls.size(); i++) {
                builder.append(uploadedUrls.get(i));
                builder.append(",");
            }
        }
        for (UploadFileResp2.DataEntity f : uploadedFiles) {
            builder.append(f.getAttId());
            builder.append(",");
        }
        // 去掉末尾的逗号
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        return builder.toString();
    }

    /**
     * Reads every field straight from the views and the selection fields at call time. Both
     * timestamps come from the TextView tags written by setDateText or onDateTimePicked, and the
     * duty man id comes from the tag set in onActivityResult. A missing checkId is sent as an
     * empty string.
     */
    private HiddanInfo buildHiddanInfo() {
        HiddanInfo hiddanInfo = new HiddanInfo();
        hiddanInfo.setCheckTime((Long) tv_check_time.getTag());
        hiddanInfo.setCheckMan(tv_check_person.getText().toString());
        hiddanInfo.setCheckManId(checkPersonId + "");
        if (checkId != null) {
            hiddanInfo.setCheckId(checkId);
        } else {
            hiddanInfo.setCheckId("");
        }
        hiddanInfo.setHiddanLevel(hiddenLevel); //风险等级
        // dangerTypeIndex indexes the filtered dictionary, so this must stay consistent with the
        // node ids built in initDangerTypeTree.
        hiddanInfo.setHiddanSort(dictData.getData().get(dangerTypeIndex).getItemCode());
        hiddanInfo.setHiddanAddr(edtvHiddenPlace.getText().toString().trim());
        hiddanInfo.setHiddanPosition(edtvHiddenPostion.getText().toString().trim());
        hiddanInfo.setHiddanDescribe(ed_danger_description.getText().toString()); //风险描述
        hiddanInfo.setRectifyType(rectifyType);
        hiddanInfo.setRectifyDeadline((Long) tv_fix_deadline_time.getTag()); //整改期限
        hiddanInfo.setRectifyDutyMan(tv_danger_fix_duty_man.getText().toString());
        hiddanInfo.setRectifyDutyManId((Integer) tv_danger_fix_duty_man.getTag());
        hiddanInfo.setRectifyManPhone(tv_danger_fix_duty_man_phone.getText().toString());
        hiddanInfo.setRectifyDutyDept(edtvZhenggaiBumen.getText().toString());
        hiddanInfo.setHiddanState(HiddanHelper.STATE_ONE);
        return hiddanInfo;
    }

    /**
     * Only the positive "exit" button leaves the screen; cancel just closes the dialog and keeps
     * the edits.
     */
    private DialogInterface.OnClickListener exitDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (DialogInterface.BUTTON_POSITIVE == which) {
                navigateToMainFrame();
            }
        }
    };

    /**
     * Shows the confirm dialog if any tracked field has content, and otherwise leaves at once.
     * Check time and deadline are prefilled by initDefaultTimes and the category label by
     * initDictData, so in practice the dialog almost always appears.
     */
    private void checkExitOnBack() {
        String checkPerson = tv_check_person.getText().toString();
        String fixDeadlineTime = tv_fix_deadline_time.getText().toString();
        String checkTime = tv_check_time.getText().toString();
        String dangerType = tv_danger_type.getText().toString();
        String riskDesc = ed_danger_description.getText().toString();

        if (checkedIndex != -1 || !TextUtils.isEmpty(checkPerson) || !TextUtils.isEmpty(checkTime)
                || !TextUtils.isEmpty(dangerType) || !TextUtils.isEmpty(fixDeadlineTime)
                || !TextUtils.isEmpty(riskDesc)) {
            showExitDialog();
        } else {
            navigateToMainFrame();
        }
    }

    /**
     * One listener for the form rows. Request codes 10001 and 10002 tell onDateTimePicked which of
     * the two time fields to fill.
     */
    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_check_person:
                    checkPersonDialog.show();
                    break;
                case R.id.view_check_time:
                    DateTimePickerFragment.Companion.show(true, "", 0L, 10001,
                            getSupportFragmentManager(), AddDangerActivity.this);
                    break;
                case R.id.view_danger_type:
                    showDangerTypeDialog();
                    break;
                case R.id.view_fix_deadline:
                    DateTimePickerFragment.Companion.show(true, "", 0L, 10002,
                            getSupportFragmentManager(), AddDangerActivity.this);
                    break;
                case R.id.view_danger_fix_duty_man:
                    pickFixDutyMan();
                    break;
            }
        }
    };

    /**
     * The view tag holds the adapter position. A close tap removes that photo, and a tap on any
     * other item either opens the picker (add-button item) or opens the viewer (image item). The
     * adapter is refreshed after every tap.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Integer tag = (Integer) view.getTag();
            if (view.getId() == R.id.image_close) {
                // 已上传的照片排在最前，与uploadedUrls一一对应
                if (photoItems.remove(tag.intValue()).isUpdated()) {
                    uploadedUrls.remove(tag.intValue());
                }
                //确保列表中仅存在一个添加项
                int size = photoItems.size();
                // A full list holds 8 images and no button. Removing one leaves 7 images with an
                // image last, so a button is appended; below 8 items a button that is already last
                // is kept as the only one.
                if (size < 8) {
                    if (photoItems.get(size - 1).getItemType() != RepairPhotoItemBean.type_btn) {
                        RepairPhotoItemBean itemBean = new RepairPhotoItemBean();
                        itemBean.setItemType(RepairPhotoItemBean.type_btn);
                        photoItems.add(itemBean);
                    }
                }
            } else {
                if (photoItems.get(tag.intValue()).getItemType() == RepairPhotoItemBean.type_btn) { //添加项
                    takePhotoHelper.pickImage(2, getTakePhoto(), 1, false);
                } else {
                    openPhotoViewer(tag);
                }
            }

            photoAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Passes only image URLs to the viewer. The tapped position works as an index into that list
     * because every image item comes before the trailing button.
     */
    private void openPhotoViewer(int position) {
        if (CollectionUtils.isEmpty(photoItems)) {
            return;
        }

        ArrayList<String> photoUrls = new ArrayList<>(photoItems.size() - 1);
        for (RepairPhotoItemBean photoItem : photoItems) {
            if (photoItem.getItemType() == RepairPhotoItemBean.type_img) {
                photoUrls.add(photoItem.getImgUrl());
            }
        }

        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putStringArrayListExtra("list", photoUrls);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * The typed text is copied both to checkPersonName and to the check-person label that
     * submitDanger validates.
     */
    private void initCheckPersonDialog() {
        checkPersonDialog = new MaterialDialog.Builder(this).title("请输入排查人员")
                .input("", checkPersonName, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence text) {
                        checkPersonName = text.toString();
                        tv_check_person.setText(checkPersonName);
                    }
                }).build();
    }

    /**
     * Prefills the check person with the logged-in user's name and id; if the name is missing it
     * shows a toast and leaves both unset.
     */
    private void fillLoginUser() {
        loginResponse = LoginHelper.getLoginResponse();
        if (loginResponse == null || loginResponse.getData() == null ||
                TextUtils.isEmpty(loginResponse.getData().getUser().getUsername())) {
            ToastUtils.showToast(this, R.string.label_login_user_name_null);
            return;
        }
        // 填充排查人
        tv_check_person.setText(loginResponse.getData().getUser().getUsername());
        checkPersonId = loginResponse.getData().getUser().getId();
    }

    /**
     * The deadline defaults to one week ahead: 7 * 86400 * 1000L = 604,800,000 ms. The int product
     * 604800 is widened to long by the 1000L factor.
     */
    private void initDefaultTimes() {
        long now = System.currentTimeMillis();

        // 设置排查时间
        setDateText(tv_check_time, now);
        // 设置整改期限, 默认7天
        setDateText(tv_fix_deadline_time, now + 7 * 86400 * 1000L);
    }

    private void initTitleBar() {
        tv_title.setText(R.string.str_server_yhdj);
        view_left_action.setImageResource(R.drawable.ic_back);
        view_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Only the time, category, deadline and duty-man rows get the shared click listener here.
     */
    private void initListeners() {
        // 描述最多输入30个字符
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        ed_danger_description.setFilters(filters);
        ed_danger_description.clearFocus();
        findViewById(R.id.view_check_time).setOnClickListener(viewClickListener);
        findViewById(R.id.view_danger_type).setOnClickListener(viewClickListener);
        findViewById(R.id.view_fix_deadline).setOnClickListener(viewClickListener);
        findViewById(R.id.view_danger_fix_duty_man).setOnClickListener(viewClickListener);
        btn_danger_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDanger();
            }
        });

        initCheckPersonDialog();
    }

    /**
     * Items are listed in the order "1", "3", "2", with highlight position 0 matching the default
     * level "1". A tap clears that initial highlight, stores the item's tag as hiddenLevel, shows
     * the responsible-department field only for level "2", empties that field on every change, and
     * toggles the tapped item.
     */
    private void initHiddenLevelList() {
        levelAdapter = new MultiTypeAdapter<>(this, MultiTypeAdapterKt.TYPE_TEXT_CHILD);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rvHiddenLevel.setLayoutManager(flexboxLayoutManager);
        List<GridItemChildBean> items = new ArrayList<>();
        items.add(new GridItemChildBean(HiddanHelper.getLevelLabel("1"), false, "1",
                R.drawable.shape_gird_item_risk_normal, R.drawable.shape_gird_item_normal_eeeeee, -1, R.color.secondary_text_default_material_light));
        items.add(new GridItemChildBean(HiddanHelper.getLevelLabel("3"), false, "3",
                R.drawable.shape_gird_item_risk_bigger, R.drawable.shape_gird_item_normal_eeeeee, -1, R.color.secondary_text_default_material_light));
        items.add(new GridItemChildBean(HiddanHelper.getLevelLabel("2"), false, "2",
                R.drawable.shape_gird_item_risk_serious, R.drawable.shape_gird_item_normal_eeeeee, -1, R.color.secondary_text_default_material_light));
        levelAdapter.setItems(items);
        levelAdapter.setHighlightPosition(0);
        levelAdapter.setOnTagClickListener(new MultiTypeAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String title, String tag) {
                levelAdapter.setHighlightPosition(-1);
                hiddenLevel = tag;
                // 等级为"2"时需要填写责任部门
                ll_zhenggaiBumen.setVisibility(tag.equals("2") ? View.VISIBLE : View.GONE);
                edtvZhenggaiBumen.setText("");
                levelAdapter.toggleSelected(position);
            }
        });

        rvHiddenLevel.setAdapter(levelAdapter);
    }

    /**
     * Starts the grid with just the add-button item; hasPhotos treats this one-item state as "no
     * photos".
     */
    private void initPhotoList() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        rv_danger_img_view.setLayoutManager(flexboxLayoutManager);
        photoItems = new ArrayList<>();
        RepairPhotoItemBean itemBean = new RepairPhotoItemBean();
        itemBean.setItemType(RepairPhotoItemBean.type_btn);
        photoItems.add(itemBean);
        photoAdapter = new AttachmentAdapter(photoItems, this, photoClickListener);
        rv_danger_img_view.setAdapter(photoAdapter);
    }

    /**
     * Replaces the initial button with one image item per id in imgIds, each marked as uploaded
     * and pointing at its attachment URL, and then appends a fresh button. Example: "a,b" gives
     * [image a, image b, button] with uploadedUrls [a, b]. It must run after initPhotoList, which
     * created the list and its single button.
     */
    private void loadExistingPhotos() {
        if (TextUtils.isEmpty(imgIds)) {
            return;
        }
        String[] ids = imgIds.split(",");
        RepairPhotoItemBean addItem = new RepairPhotoItemBean();
        addItem.setItemType(RepairPhotoItemBean.type_btn);
        photoItems.remove(0);
        uploadedUrls = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            // 已上传的照片
            RepairPhotoItemBean photoItem = new RepairPhotoItemBean();
            photoItem.setItemType(RepairPhotoItemBean.type_img);
            photoItem.setUpdated(true);
            photoItem.setImgUrl(HiddanHelper.buildAttachmentUrl(ids[i]));
            uploadedUrls.add(ids[i]);
            photoItems.add(photoItem);
        }
        photoItems.add(addItem);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Tags "1", "2" and "3" are the rectify types; highlight position 1 matches the default
     * rectifyType "2". A tap clears that highlight, stores the tag and toggles the item.
     */
    private void initRectifyWayList() {
        wayAdapter = new MultiTypeAdapter<>(this, MultiTypeAdapterKt.TYPE_TEXT_CHILD);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rvZhenggaiWay.setLayoutManager(flexboxLayoutManager);
        List<GridItemChildBean> items = new ArrayList<>();
        GridItemChildBean childBean0 = new GridItemChildBean(HiddanHelper.getRectifyTypeName("1"), false, "1",
                R.drawable.shape_grid_item_normal, R.drawable.shape_gird_item_normal_eeeeee, -1, R.color.secondary_text_default_material_light);
        GridItemChildBean childBean1 = new GridItemChildBean(HiddanHelper.getRectifyTypeName("2"), false, "2",
                R.drawable.shape_grid_item_normal, R.drawable.shape_gird_item_normal_eeeeee, -1, R.color.secondary_text_default_material_light);
        GridItemChildBean childBean2 = new GridItemChildBean(HiddanHelper.getRectifyTypeName("3"), false, "3",
                R.drawable.shape_grid_item_normal, R.drawable.shape_gird_item_normal_eeeeee, -1, R.color.secondary_text_default_material_light);

        items.add(childBean0);
        items.add(childBean1);
        items.add(childBean2);
        wayAdapter.setItems(items);
        wayAdapter.setHighlightPosition(1);
        wayAdapter.setOnTagClickListener(new MultiTypeAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String title, String tag) {
                wayAdapter.setHighlightPosition(-1);
                rectifyType = tag;
                wayAdapter.toggleSelected(position);
            }
        });

        rvZhenggaiWay.setAdapter(wayAdapter);
    }

    /**
     * 回到首页
     */
    private void navigateToMainFrame() {
        if (ActivityStack.getInstance().findActivity("MainFrameActivity2") == null) {
            startActivity(new Intent(this, MainFrameActivity2.class));
        }
        finish();
    }

    /**
     * Checks the required fields first and shows one generic toast if any is empty, then checks
     * the department field when it is visible. Photos are uploaded and the info is posted only
     * after both checks pass. The info built here is handed to the upload step, but the handler
     * rebuilds it from the views after the upload finishes.
     */
    private void submitDanger() {
        String checkTime = tv_check_time.getText().toString();
        String checkPerson = tv_check_person.getText().toString();
        String fixDeadlineTime = tv_fix_deadline_time.getText().toString();
        String dangerDes = ed_danger_description.getText().toString();
        if (TextUtils.isEmpty(checkTime) || //排查时间
                TextUtils.isEmpty(checkPerson) ||  //排查人
                tv_danger_fix_duty_man.getText().toString().isEmpty() || // 负责人
                TextUtils.isEmpty(fixDeadlineTime) || //整改期限
                TextUtils.isEmpty(dangerDes) || // 风险描述
                !hasPhotos() || TextUtils.isEmpty(checkTime)) { // 图片
            ToastUtils.showCenteredToast(this, R.string.add_hidden_exist_null_param);
            return;
        }

        if (ll_zhenggaiBumen.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtvZhenggaiBumen.getText().toString())) {
            ToastUtils.showToastText(this, "整改责任部门不能为空");
            return;
        }
        if (!hasPhotos()) {
            ToastUtils.showToastText(this, "请上传现场照片");
            return;
        }
        HiddanInfo hiddanInfo = buildHiddanInfo();
        uploadPhotosAndSubmit(hiddanInfo);
    }

    /**
     * The label shows local time as yyyy-MM-dd HH:mm:ss, and the tag keeps the same instant as a
     * Long of epoch milliseconds for buildHiddanInfo.
     */
    private void setDateText(TextView textView, long dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        textView.setText(sdf.format(new Date(dateTime)));
        // We will use timestamp of the dateTime instead of readable text
        textView.setTag(dateTime);
    }

    private void showDangerTypeDialog() {
        if (dangerTypeDialog != null) {
            dangerTypeDialog.show();
        }
    }

    /**
     * Adds the compressed image only when the last item is the button. At 8 items (7 images plus
     * the button) the button is replaced, so the list becomes 8 images with no button. Below that,
     * the button is replaced by the image and a new button is appended, for example 3 items become
     * 4. When the list is already full, the photo is dropped.
     */
    private void addTakenPhoto(TImage img) {
        if (img == null || TextUtils.isEmpty(img.getCompressPath())) {
            return;
        }

        RepairPhotoItemBean repairPhotoItemBean = new RepairPhotoItemBean();
        repairPhotoItemBean.setImgUrl(img.getCompressPath());
        repairPhotoItemBean.setItemType(RepairPhotoItemBean.type_img);
        int count = photoItems.size();
        if (photoItems.get(count - 1).getItemType() == RepairPhotoItemBean.type_btn) { // 最后一项是添加项
            if (count == 8) { // 如果有8张，去掉最后一个
                photoItems.remove(7);
                photoItems.add(repairPhotoItemBean);
            } else {
                RepairPhotoItemBean b = new RepairPhotoItemBean();
                b.setItemType(RepairPhotoItemBean.type_btn);
                photoItems.remove(count - 1);
                photoItems.add(repairPhotoItemBean);
                photoItems.add(b);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * A company id of -1 means no company is known, so the picker does not open. The picker is
     * limited to one person and returns under request code 1000 to onActivityResult.
     */
    private void pickFixDutyMan() {
        Integer companyId = UserSession.getCompanyId();
        if (companyId == -1) {
            ToastUtils.showToastText(this, "当前公司信息为空");
            dismissProgress();
            return;
        }
        Intent intent = new Intent(this, PeopleMutifyActivity.class);
        intent.putExtra("title", "整改责任人");
        intent.putExtra("maxCount", 1);
        intent.putExtra("requestUrl", AppConfig.BASE_URL + "api/queryCompanyUser?companyId=" + companyId);
        startActivityForResult(intent, 1000);
    }

    /**
     * Receives the upload outcome in arg1: 0 means every new photo uploaded, and any other value
     * means an upload failed. Success builds the info, attaches the joined attachment ids and
     * posts it; failure only hides the progress dialog.
     */
    private class UploadResultHandler extends WeakHandler<AddDangerActivity> {

        UploadResultHandler(AddDangerActivity ref) {
            super(ref);
        }

        @Override
        protected void onMessage(AddDangerActivity ref, Message msg) {
            if (ref == null) {
                return;
            }

            if (msg.arg1 == 0) {
                HiddanInfo hiddanInfo = buildHiddanInfo();
                hiddanInfo.setRectifyBeforeImg(buildRectifyImgIds());
                postHiddanInfo(hiddanInfo);
            } else {
                ref.dismissProgress();
            }
        }
    }

    /**
     * Uploads run on a new thread because uploadFile blocks until its request finishes. Each new
     * local photo (not the button, not already uploaded) is uploaded in turn, and the loop stops
     * at the first null result with arg1 -1. With no new photos the obtained Message keeps arg1 0,
     * so submission continues using only the old ids.
     */
    private void uploadPhotosAndSubmit(HiddanInfo hiddanInfo) {
        showProgress(R.string.wait_label);
        uploadedFiles.clear();
        // 先分离本地新照片，再提交
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> filesNeedUpload = new ArrayList<>(photoItems.size());
                for (RepairPhotoItemBean photoItem : photoItems) {
                    if (photoItem.getItemType() != RepairPhotoItemBean.type_btn && !photoItem.isUpdated()) {
                        filesNeedUpload.add(photoItem.getImgUrl());
                    }
                }

                Message resultMessage = Message.obtain();
                for (String filePath : filesNeedUpload) {
                    // 有一个文件失败，就算整个过程失败
                    UploadFileResp2.DataEntity result = uploadFile(filePath);
                    if (result == null) {
                        resultMessage.arg1 = -1;
                        break;
                    }
                    uploadedFiles.add(result);
                    resultMessage.arg1 = 0;
                }

                uploadHandler.sendMessage(resultMessage);
            }
        }).start();
    }

    /**
     * Created during field initialization with this activity as its reference, so it already
     * exists when the first upload thread posts to it.
     */
    private final Handler uploadHandler = new UploadResultHandler(this);

    /**
     * Runs HiddanHelper's validation before any network call and shows its message if validation
     * fails. Success needs HTTP 200 and a positive DictUtils2 check; it shows a toast and leaves
     * the screen. Every other outcome hides the progress dialog and falls back to BaseCallback's
     * handling.
     */
    private void postHiddanInfo(HiddanInfo hiddanInfo) {
        Pair<Boolean, String> hResult = HiddanHelper.validateHiddanInfo(hiddanInfo);
        if (!hResult.first) {
            ToastUtils.showCenteredText(this, hResult.second);
            dismissProgress();
            return;
        }
        ApiService service = RetrofitClient2.createServiceWithAuth(ApiService.class);
        Call<BaseResponse> call = service.saveHiddanInfo(hiddanInfo);
        call.enqueue(new BaseCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                if (response.code() == 200 && DictUtils2.checkResponse(AddDangerActivity.this, response.body())) {
                    ToastUtils.showToast(AddDangerActivity.this, R.string.add_hidden_success);
                    dismissProgress();
                    navigateToMainFrame();
                } else {
                    dismissProgress();
                    super.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dismissProgress();
                super.onFailure(call, t);
            }
        });
    }

    /**
     * A non-zero status, missing data or an empty attId all give null, which uploadPhotosAndSubmit
     * counts as a failed upload.
     */
    protected UploadFileResp2.DataEntity extractUploadedFile(UploadFileResp2 response) {
        if (response.getStatus() != 0) {
            return null;
        }
        UploadFileResp2.DataEntity data = response.getData();
        if (data == null || TextUtils.isEmpty(data.getAttId())) {
            ToastUtils.showToast(this, R.string.server_return_data_invalid);
            return null;
        }

        return data;
    }

    /**
     * Builds two header groups under one root. Entries whose item code starts with "1" go under
     * the first header and all others under the second. Each leaf's node id is its index in
     * dictData, so a click maps straight back to the dictionary. Only clicks on leaf choice nodes
     * change the selection; header clicks fall through to the tree's default expand behaviour.
     */
    protected void initDangerTypeTree() {
        if (dictData == null || CollectionUtils.isEmpty(dictData.getData())) {
            ToastUtils.showToastText(this, "字典项为空");
            return;
        }
        final int count = dictData.getData().size();
        TreeNode root = TreeNode.root();
        TreeNode dangerType1 = new TreeNode(new HeaderNodeProvider.HeaderNode(-1, HiddanHelper.getHiddanSortName("1"))).setViewHolder(new HeaderNodeProvider(this));
        TreeNode dangerType2 = new TreeNode(new HeaderNodeProvider.HeaderNode(-1, HiddanHelper.getHiddanSortName("2"))).setViewHolder(new HeaderNodeProvider(this));
        for (int i = 0; i < count; ++i) {
            DictResp.DataEntity data = dictData.getData().get(i);
            if (data.getItemCode().startsWith("1")) {
                SingleChoiceNodeProvider treeNodeProvider = new SingleChoiceNodeProvider(this);
                dangerType1.addChild(new TreeNode(new SingleChoiceNodeProvider.SingleChoiceNode(i, data.getItemName()))
                        .setViewHolder(treeNodeProvider));
            } else {
                SingleChoiceNodeProvider treeNodeProvider = new SingleChoiceNodeProvider(this, i == 14);
                dangerType2.addChild(new TreeNode(new SingleChoiceNodeProvider.SingleChoiceNode(i, data.getItemName()))
                        .setViewHolder(treeNodeProvider));
            }
        }
        dangerType1.setExpanded(true);
        dangerType2.setExpanded(true);
        root.addChild(dangerType1);
        root.addChild(dangerType2);

        com.unnamed.b.atv.view.AndroidTreeView treeView = new com.unnamed.b.atv.view.AndroidTreeView(this, root);
        View view = View.inflate(this, R.layout.layout_tree_view_select, null);
        LinearLayout layout_container = view.findViewById(R.id.layout_container);
        layout_container.addView(treeView.getView());
        treeView.setDefaultNodeClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode n, Object value) {
                boolean isItem = value instanceof SingleChoiceNodeProvider.SingleChoiceNode;
                Log.w(tag, "select item: " + isItem);
                Log.w(tag, "select item: " + n.isLeaf());
                if (n.isLeaf() && isItem) {
                    updateTreeSelection(n);
                    dangerTypeIndex = ((SingleChoiceNodeProvider.SingleChoiceNode) value).nodeId;
                    tv_danger_type.setText(dictData.getData().get(dangerTypeIndex).getItemName());
                    dangerTypeDialog.dismiss();
                }
            }
        });
        dangerTypeDialog = new MaterialDialog.Builder(this).title("隐患类别").customView(view, true).build();
    }

    /**
     * Also creates the photo picker, which must exist before onCreate's quick-camera call. Entries
     * whose code is exactly "1" or "2" are removed; the loop walks backwards so removals do not
     * shift unvisited indexes. The label then reads index 14 of what remains, so the list needs at
     * least 15 entries.
     */
    protected void initDictData() {
        takePhotoHelper = new PhotoPicker();

        dictData = HiddanHelper.loadSortDict();

        List<DictResp.DataEntity> oldData = dictData.getData();
        for (int i = oldData.size() - 1; i >= 0; i--) {
            if (oldData.get(i).getItemCode().equals("1") || oldData.get(i).getItemCode().equals("2")) {
                oldData.remove(i);
            }
        }
        dictData.setData(oldData);
        tv_danger_type.setText(dictData.getData().get(dangerTypeIndex).getItemName());

        fillLoginUser();
    }

    /**
     * True when the list holds anything other than a single add-button item, for example one image
     * plus the button, or 8 images with no button.
     */
    protected boolean hasPhotos() {
        if (CollectionUtils.isEmpty(photoItems)) {
            return false;
        }

        // 只有一个添加项时，没有图片
        if (photoItems.size() == 1 && photoItems.get(0).getItemType() == RepairPhotoItemBean.type_btn) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The request codes match those passed by viewClickListener; the tag stores the picked
     * timestamp that buildHiddanInfo sends.
     */
    @Override
    public void onDateTimePicked(int requestCode, DateTimePickBean dateTimePickBean) {
        if (requestCode == 10001) {
            tv_check_time.setText(dateTimePickBean.getDateStr());
            tv_check_time.setTag(dateTimePickBean.getTimeStamp());
            Log.e("eeeee", dateTimePickBean.getDateStr());
        } else if (requestCode == 10002) {
            tv_fix_deadline_time.setTag(dateTimePickBean.getTimeStamp());
            tv_fix_deadline_time.setText(dateTimePickBean.getDateStr());
            Log.e("eeeee", dateTimePickBean.getDateStr());
        }
    }

    /**
     * Turns the async upload into a blocking call: the callback stores its result in the one-slot
     * array and counts the latch down, and the caller waits on the latch. The result is null on a
     * non-200 reply, a network failure or an invalid body. It blocks the calling thread, which is
     * why it is only called from the upload worker thread.
     */
    protected UploadFileResp2.DataEntity uploadFile(final String fileNeedUpload) {
        // 一个任务对应一个执行结果，所以只要一个元素即可，否则多个线程会互相覆盖
        final UploadFileResp2.DataEntity[] uploadResult = new UploadFileResp2.DataEntity[1];
        // 长度为1的latch，可以改为其他长度以同步多个异步请求
        final CountDownLatch latch = new CountDownLatch(1);

        final MultipartBody.Part partBody = MultipartHelper.createImagePart("file",
                new File(fileNeedUpload).getName(), new File(fileNeedUpload));
        ApiService service = RetrofitClient2.createServiceWithAuth(ApiService.class);
        Call<UploadFileResp2> call = service.uploadFile(partBody);
        call.enqueue(new BaseCallback<UploadFileResp2>() {
            @Override
            public void onResponse(Call<UploadFileResp2> call, Response<UploadFileResp2> response) {
                super.onResponse(call, response);
                if (response.code() == 200) {
                    uploadResult[0] = extractUploadedFile(response.body());
                }
                latch.countDown();
            }

            @Override
            public void onFailure(Call<UploadFileResp2> call, Throwable t) {
                super.onFailure(call, t);
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return uploadResult[0];
    }

    // 选择处理人
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1000) {
            QueryCompanyUserListResp result = (QueryCompanyUserListResp) data.getSerializableExtra("result");
            if (result != null) {
                tv_danger_fix_duty_man.setText(result.getData().get(0).getUsername());
                tv_danger_fix_duty_man.setTag(result.getData().get(0).getId());
                tv_danger_fix_duty_man_phone.setText(result.getData().get(0).getMobile());
            }
        }
    }

    /**
     * Users who are not logged in are sent to login. Users with an empty, agent or supervise user
     * type are sent to the main screen. Intent extras then set forced mode, existing photo ids,
     * the description, checkId and the quick-camera flag, and any data URI also turns quick camera
     * on. The init calls run in an order that later steps rely on: the list, dictionary and picker
     * exist before the camera opens or existing photos load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_danger);
        ButterKnife.bind(this);
        Log.e("eeeeeee", "hashCode:  Activity" + hashCode());

        LoginResponse loginResponse = LoginHelper.getLoginResponse();
        String userType = null;
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().getUser() != null) {
            userType = loginResponse.getData().getUser().getUserType();
        }

        if (!SessionManager.isLoggedIn(this)) {
            ToastUtils.showToastText(this, "请登录后再试");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        } else if (TextUtils.isEmpty(userType) || UserSession.TYPE_AGENT.equals(userType) || UserSession.TYPE_SUPERVISE.equals(userType)) {
            ToastUtils.showToastText(this, "当前用户暂无权限");
            navigateToMainFrame();
            return;
        }

        forceAddRisk = getIntent().getBooleanExtra("isForceAddRisk", false);
        if (forceAddRisk) {
            imgIds = getIntent().getStringExtra("img_ids");
        }
        view_left_action.setVisibility(forceAddRisk ? View.GONE : View.VISIBLE);

        riskDescription = getIntent().getStringExtra("risk_description");
        if (!TextUtils.isEmpty(riskDescription)) {
            ed_danger_description.setText(riskDescription);
        }

        checkId = getIntent().getStringExtra("checkId");
        dataUri = getIntent().getDataString();
        takeCameraQuick = getIntent().getBooleanExtra("takeCameraQuick", false); // 默认打开相机标志
        if (!TextUtils.isEmpty(dataUri)) {
            takeCameraQuick = true;
        }

        initTitleBar(); // 界面顶部标题栏
        initListeners(); // 初始化按钮监听器
        initPhotoList(); // 初始化图片列表显示界面
        initDictData(); // 填充字典资料
        initDangerTypeTree(); // 初始化危险类型

        getWindow().setBackgroundDrawable(null); // 去掉窗口背景
        if (takeCameraQuick) {
            takePhotoHelper.pickImage(2, getTakePhoto(), 1, false);
        }

        initDefaultTimes();

        initHiddenLevelList();

        initRectifyWayList();

        loadExistingPhotos(); // 加载已有的现场照片

    }

    private String dataUri;

    /**
     * A picked or captured photo is added to the grid through addTakenPhoto, which skips images
     * with no compressed path.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        addTakenPhoto(result.getImage());
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }
}
