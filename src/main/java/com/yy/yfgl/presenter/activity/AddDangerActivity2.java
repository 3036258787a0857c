/*
 * A form screen for registering a hazard record. It loads the level, category and fix-way
 * dictionaries from HiddanHelper, fills the check person from the logged-in user, and lets the
 * user set each field through dialogs, date pickers and a photo grid. On submit it checks the
 * required fields. It then uploads every photo in turn on a worker thread and hands the outcome to
 * a handler on the main thread. That handler builds a HiddanInfo that includes the joined
 * attachment ids and posts it with saveHiddanInfo, closing the screen on success. The selected
 * dictionary entries are kept as index fields into the dictionary lists, and buildHiddanInfo reads
 * them back.
 */
package com.yy.yfgl.presenter.activity;

import android.content.DialogInterface;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yy.a.util.ToastUtils;
import com.yy.a.util.WeakHandler;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.GetDictCodeResponse;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.data.net.model.QueryCompanyUserListResp;
import com.yy.yfgl.data.net.model.UploadFileResp2;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.data.net.model.yfgl.UserInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.e.e.MultipartHelper;
import com.yy.yfgl.presenter.ProgressActivity;
import com.yy.yfgl.presenter.UI.HeaderNodeProvider;
import com.yy.yfgl.presenter.UI.SingleChoiceNodeProvider;
import com.yy.yfgl.presenter.adapter.AttachmentAdapter;
import com.yy.yfgl.presenter.bean.RepairPhotoItemBean;
import com.yy.yfgl.storage.PhotoPicker;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;
import com.yy.yfgl.util.UserSession;

import com.afollestad.materialdialogs.MaterialDialog;

import okhttp3.MultipartBody;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import retrofit2.Response;

public class AddDangerActivity2 extends ProgressActivity {

    protected final int defaultPhotoType = 2;

    /**
     * Backing list shared with photoAdapter, so any change must be followed by
     * notifyDataSetChanged. It holds image items plus at most one type_btn "+" item, which is
     * always last. It never holds more than 8 entries: once 8 images are present, the "+" item is
     * gone.
     */
    protected ArrayList<RepairPhotoItemBean> photoItems;
    /**
     * Filled by the upload worker thread in photo order and cleared at the start of every upload
     * run. joinAttIds reads it after the handler receives the finished message.
     */
    protected ArrayList<UploadFileResp2.DataEntity> uploadedFiles = new ArrayList<>(8);

    protected List<GetDictCodeResponse.DataEntity> dictCodeItems = new ArrayList<>();

    @BindView(R.id.btn_danger_add)
    protected Button btn_danger_add;

    @BindView(R.id.main_toolbar_action1)
    protected ImageView view_left_action;
    @BindView(R.id.view_check_time)
    protected View view_check_time;
    @BindView(R.id.view_hidden_level)
    protected View view_hidden_level;
    @BindView(R.id.view_danger_type)
    protected View view_danger_type;
    @BindView(R.id.view_danger_fix_duty_depart)
    protected View view_danger_fix_duty_depart;
    @BindView(R.id.view_duty_depart_line)
    protected View view_duty_depart_line;
    @BindView(R.id.view_danger_fix_duty_man)
    protected View view_danger_fix_duty_man;
    @BindView(R.id.view_danger_fix_duty_man_phone)
    protected View view_danger_fix_duty_man_phone;
    @BindView(R.id.view_danger_addr)
    protected View view_danger_addr;
    @BindView(R.id.view_check_person)
    protected View view_check_person;
    @BindView(R.id.view_danger_local)
    protected View view_danger_local;
    @BindView(R.id.view_fix_way)
    protected View view_fix_way;
    @BindView(R.id.view_fix_deadline)
    protected View view_fix_deadline;

    @BindView(R.id.main_toolbar_title)
    protected TextView tv_title;
    @BindView(R.id.tv_hidden_level)
    protected TextView tv_hidden_level;
    @BindView(R.id.tv_danger_type)
    protected TextView tv_danger_type;
    @BindView(R.id.tv_danger_addr)
    protected TextView tv_danger_addr;
    @BindView(R.id.tv_check_time)
    protected TextView tv_check_time;
    @BindView(R.id.tv_check_person)
    protected TextView tv_check_person;
    @BindView(R.id.tv_danger_local)
    protected TextView tv_danger_local;
    @BindView(R.id.tv_fix_way)
    protected TextView tv_fix_way;
    @BindView(R.id.tv_fix_deadline_time)
    protected TextView tv_fix_deadline_time;
    @BindView(R.id.ed_danger_description)
    protected EditText ed_danger_description;
    @BindView(R.id.tv_danger_fix_duty_man)
    protected TextView tv_danger_fix_duty_man;
    @BindView(R.id.tv_danger_fix_duty_man_phone)
    protected TextView tv_danger_fix_duty_man_phone;
    @BindView(R.id.tv_danger_fix_duty_depart)
    protected TextView tv_danger_fix_duty_depart;
    @BindView(R.id.rv_danger_img_view)
    protected RecyclerView rv_danger_img_view;
    @BindView(R.id.main_toolbar_action2)
    protected ImageView view_right_action;

    protected LoginResponse loginResponse;
    protected int pendingIndex = -1;

    private String logTag = "AddDangerActivity";

    private DictResp hiddenLevelDict;
    /**
     * Position in hiddenLevelDict's data. initHiddenLevelDefault sets it to the entry whose code
     * is "1", and it stays 0 if there is no such entry.
     */
    int hiddenLevelIndex;

    private DictResp dangerTypeDict;
    /**
     * Position in the filtered dangerTypeDict data, taken from the tree node id. -1 means no
     * category was picked, and submitDanger rejects that.
     */
    int dangerTypeIndex;
    private DictResp fixWayDict;
    /**
     * Position in fixWayDict's data. It is reset to -1 in loadDictData, and submitDanger rejects
     * -1.
     */
    int fixWayIndex;
    /**
     * Id of the logged-in user, set only by loadLoginUser. It stays null when there is no login
     * data.
     */
    private Integer checkPersonId;

    private String dangerAddr;
    private String checkPersonName;
    private String dangerLocal;
    private MaterialDialog checkPersonDialog;
    private MaterialDialog dangerTypeDialog;
    private MaterialDialog dangerAddrDialog;
    private MaterialDialog dangerLocalDialog;
    private MaterialDialog fixDutyDepartDialog;

    private String fixDutyDepart;
    /**
     * Optional "checkId" intent extra. buildHiddanInfo sends an empty string when it is absent.
     */
    String checkId;
    private PhotoPicker takePhotoHelper;
    private BottomSheetDialog photoSheet;
    private AttachmentAdapter photoAdapter;
    private final int selectPicType = 1;
    private final int takePhotoType = 2;
    /**
     * Milliseconds for 9:00 on the chosen day. The value is 0 until the date picker sets it.
     */
    private long checkTime;
    private long fixDeadline;
    private int datePickTarget = -1;    //  选择时间目标，1 排查时间 2 整改期限
    Calendar checkCalendar;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Company users cached after the first successful fetch, so later taps reuse them without a
     * network call.
     */
    private List<UserInfo> companyUsers = new ArrayList<>(8);
    /**
     * Position in companyUsers of the chosen responsible person. -1 leaves the list dialog with no
     * preselection and makes buildHiddanInfo skip the duty-man fields.
     */
    int fixDutyManIndex = -1;

    /**
     * One listener shared by the form rows, which picks the action by view id. The dialogs it
     * calls show() on must already be built by onCreate's init steps.
     */
    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_check_time:
                    showDatePicker(1);
                    break;
                case R.id.view_hidden_level:
                    showHiddenLevelDialog();
                    break;
                case R.id.view_danger_type:
                    showDangerTypeDialog();
                    break;
                case R.id.view_danger_addr:
                    dangerAddrDialog.show();
                    break;
                case R.id.view_check_person:
                    checkPersonDialog.show();
                    break;
                case R.id.view_danger_local:
                    dangerLocalDialog.show();
                    break;
                case R.id.view_fix_way:
                    showFixWayDialog();
                    break;
                case R.id.view_fix_deadline:
                    showDatePicker(2);
                    break;
                case R.id.view_danger_fix_duty_man:
                    showFixDutyManDialog();
                    break;
                case R.id.view_danger_fix_duty_depart:
                    fixDutyDepartDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            if (DialogInterface.BUTTON_POSITIVE == i) {
                finish();
            }
        }
    };

    /**
     * Handles taps on grid cells. The clicked view's tag must be an Integer position in
     * photoItems. Tapping the "+" cell opens the photo source sheet, and tapping an image removes
     * it.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            RepairPhotoItemBean item = photoItems.get(pos);
            if (item.getItemType() == RepairPhotoItemBean.type_btn) {
                photoSheet.show();
            } else if (item.getItemType() == RepairPhotoItemBean.type_img) {
                photoItems.remove(pos);
                // 判断是否增加 + 按钮
                int count = photoItems.size();
                // Example: 8 images with no "+" item; tapping one leaves 7 images. The last item
                // is then an image, so a new "+" is appended, making 8 entries again.
                if (count < 8) {
                    if (photoItems.get(count - 1).getItemType() != RepairPhotoItemBean.type_btn) {
                        RepairPhotoItemBean addItem = new RepairPhotoItemBean();
                        addItem.setItemType(RepairPhotoItemBean.type_btn);
                        photoItems.add(addItem);
                    }
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Routes the bottom sheet buttons. Camera and gallery pass different type constants to
     * PhotoPicker with the shared TakePhoto instance, and the result comes back through
     * takeSuccess, takeFail or takeCancel.
     */
    private View.OnClickListener takePhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_takephoto:
                    takePhotoHelper.pickImage(takePhotoType, getTakePhoto(), 1, false);
                    break;
                case R.id.view_select_pic:
                    takePhotoHelper.pickImage(selectPicType, getTakePhoto(), 1, false);
                    break;
                case R.id.view_select_cancel:
                    hideTakePhotoSheet();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dismisses the sheet only when it exists and is showing, so every take callback can call it.
     */
    private void hideTakePhotoSheet() {
        if (photoSheet != null && photoSheet.isShowing()) {
            photoSheet.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run right after setContentView, because every later step touches
        // the bound views.
        setContentView(R.layout.fragment_danger_detail);
        ButterKnife.bind(this);
        checkId = getIntent().getStringExtra("checkId");
        initTitleBar();
        bindClickListeners();
        initPhotoGrid();
        // Must run before initDangerTypeTree, which builds the category tree from the dictionary
        // loaded here. It also fills the check person and the default level, which needs the views
        // bound above.
        loadDictData();
        initPhotoSheet();
        initDangerTypeTree();
        // These dialogs capture the address, position and department values at build time, and all
        // three are still null at this point.
        initLocationDialogs();
    }
    /**
     * 初始化地址、部位和责任部门输入对话框
     */
    private void initLocationDialogs() {
        // Each input dialog stores the entered text in its field and mirrors it in the matching
        // TextView. buildHiddanInfo later reads the TextView, not the field. Clearing focus on the
        // description keeps its editor from regaining focus after the dialog closes.
        dangerAddrDialog = new MaterialDialog.Builder(this)
                .title("")
                .input("", dangerAddr, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence content) {
                        dangerAddr = content.toString();
                        ed_danger_description.clearFocus();
                        tv_danger_addr.setText(dangerAddr);
                    }
                })
                .positiveText("确定")
                .build();

        dangerLocalDialog = new MaterialDialog.Builder(this)
                .title("")
                .input("", dangerLocal, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence content) {
                        dangerLocal = content.toString();
                        ed_danger_description.clearFocus();
                        tv_danger_local.setText(dangerLocal);
                    }
                })
                .positiveText("确定")
                .build();

        fixDutyDepartDialog = new MaterialDialog.Builder(this)
                .title("")
                .input("", fixDutyDepart, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence content) {
                        fixDutyDepart = content.toString();
                        ed_danger_description.clearFocus();
                        tv_danger_fix_duty_depart.setText(fixDutyDepart);
                    }
                })
                .positiveText("确定")
                .build();
    }
    private void initTitleBar() {
        tv_title.setText(R.string.str_server_yhdj);
        // fragment_danger_detail is shared with the read-only DangerDetailBeforeFragment, which keeps
        // its toolbar and submit button hidden.
        ((View) tv_title.getParent()).setVisibility(View.VISIBLE);
        btn_danger_add.setVisibility(View.VISIBLE);
        view_left_action.setVisibility(View.GONE);
        view_left_action.setImageResource(R.drawable.ic_back);
        view_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void bindClickListeners() {
        InputFilter[] descFilters = new InputFilter[1];
        // Limits the hazard description to 30 characters as it is typed.
        descFilters[0] = new InputFilter.LengthFilter(30);
        ed_danger_description.setFilters(descFilters);
        ed_danger_description.clearFocus();

        findViewById(R.id.view_check_time).setOnClickListener(viewClickListener);
        findViewById(R.id.view_hidden_level).setOnClickListener(viewClickListener);
        findViewById(R.id.view_danger_type).setOnClickListener(viewClickListener);
        findViewById(R.id.view_danger_addr).setOnClickListener(viewClickListener);
        findViewById(R.id.view_danger_local).setOnClickListener(viewClickListener);
        findViewById(R.id.view_fix_way).setOnClickListener(viewClickListener);
        findViewById(R.id.view_fix_deadline).setOnClickListener(viewClickListener);
        findViewById(R.id.view_danger_fix_duty_man).setOnClickListener(viewClickListener);
        findViewById(R.id.view_danger_fix_duty_depart).setOnClickListener(viewClickListener);

        btn_danger_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDanger();
            }
        });

        // The check person dialog is built here. The check person row is not registered with
        // viewClickListener, so that row shows the login user's name set by loadLoginUser.
        initCheckPersonDialog();
    }
    private void initCheckPersonDialog() {
        checkPersonDialog = new MaterialDialog.Builder(this)
                .title("请输入排查人员")
                .input("", checkPersonName, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence content) {
                        checkPersonName = content.toString();
                        tv_check_person.setText(checkPersonName);
                    }
                })
                .build();
    }
    /**
     * 排查人及其id取登录用户
     */
    private void loadLoginUser() {
        // Shows a toast instead of a name when there is no login data or the user name is empty.
        // In that case checkPersonId stays null.
        loginResponse = LoginHelper.getLoginResponse();
        if (loginResponse == null || loginResponse.getData() == null || TextUtils.isEmpty(loginResponse.getData().getUser().getUsername())) {
            ToastUtils.showToast(this, R.string.label_login_user_name_null);
        } else {
            tv_check_person.setText(loginResponse.getData().getUser().getUsername());
            checkPersonId = loginResponse.getData().getUser().getId();
        }
    }

    private void submitDanger() {

        // The fields are checked through their displayed text, because the date and person fields
        // are only set through pickers and login data.
        String checkTimeText = tv_check_time.getText().toString();
        String checkPersonText = tv_check_person.getText().toString();
        String fixDeadlineTimeText = tv_fix_deadline_time.getText().toString();
        String descriptionText = ed_danger_description.getText().toString();

        // The hazard level is not checked because initHiddenLevelDefault always sets a position.
        // The category and fix way start at -1 and must be chosen.
        if (TextUtils.isEmpty(checkTimeText)
                || TextUtils.isEmpty(checkPersonText)
                || fixWayIndex == -1
                || dangerTypeIndex == -1
                || TextUtils.isEmpty(fixDeadlineTimeText) || TextUtils.isEmpty(descriptionText)) {
            ToastUtils.showToast(this, R.string.add_hidden_exist_null_param);
            return;
        }

        // At least one real photo is required; a grid holding only the "+" item fails here.
        if (!hasPhotos()) {
            ToastUtils.showToast(this, R.string.add_hidden_exist_null_param);
            return;
        }
        HiddanInfo info = buildHiddanInfo();

        if (!hasPhotos()) {
            showProgress(R.string.wait_label);
            submitHiddanInfo(info);
        } else {
            uploadPhotosAndSubmit(info);
        }

    }

    private void showDangerTypeDialog() {
        if (dangerTypeDialog != null) {
            dangerTypeDialog.show();
        }
    }

    /**
     * Adds the compressed image from a successful take, and ignores results without a compressed
     * path. The new image is placed just before the trailing "+" item. When the grid is full, with
     * no "+" left, nothing is added.
     */
    private void addTakenImage(TImage image) {
        if (image == null) {
            return;
        }
        if (TextUtils.isEmpty(image.getCompressPath())) {
            return;
        }
        RepairPhotoItemBean photo = new RepairPhotoItemBean();
        photo.setImgUrl(image.getCompressPath());
        photo.setItemType(RepairPhotoItemBean.type_img);
        int count = photoItems.size();
        // Example: 3 images + "+" (count 4) gives remove "+", add the photo, then re-add "+", so 4
        // images + "+". With 7 images + "+" (count 8), the "+" at index 7 is replaced, leaving 8
        // images and no "+".
        if (photoItems.get(count - 1).getItemType() == RepairPhotoItemBean.type_btn) {
            if (count == 8) {   // 如果已达到最大图片限制，则用新图片替换最后一个图标
                photoItems.remove(7);
                photoItems.add(photo);
            } else {
                // + 号始终位于列表末尾，随图片添加而移动位置
                RepairPhotoItemBean item = new RepairPhotoItemBean();
                item.setItemType(RepairPhotoItemBean.type_btn);
                photoItems.remove(count - 1);
                photoItems.add(photo);
                // 末尾重新追加 + 号
                photoItems.add(item);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the cached company users when available. Otherwise it fetches them once for the
     * session's company and then shows the list.
     */
    private void showFixDutyManDialog() {
        if (!CollectionUtils.isEmpty(companyUsers)) {
            showFixDutyManList();
            return;
        }
        showProgress(R.string.waiting);
        Integer companyId = UserSession.getCompanyId();
        // -1 from UserSession means no company is known, so the fetch is skipped and the progress
        // dialog closed.
        if (companyId == -1) {
            ToastUtils.showToastText(this, "当前公司信息为空");
            dismissProgress();
            return;
        }
        retrofit2.Call<QueryCompanyUserListResp> call = RetrofitClient2.createServiceWithAuth(ApiService.class).queryCompanyUser(companyId);
        call.enqueue(new BaseCallback<QueryCompanyUserListResp>() {
            @Override
            public void onResponse(retrofit2.Call<QueryCompanyUserListResp> call, Response<QueryCompanyUserListResp> response) {

                // Only an HTTP 200 with a body that passes DictUtils2.checkResponse updates the
                // cache. In every case the progress dialog is closed and BaseCallback's handling
                // still runs.
                if (response.code() == 200) {
                    QueryCompanyUserListResp resp = response.body();
                    if (DictUtils2.checkResponse(AddDangerActivity2.this, resp)) {
                        List<UserInfo> data = resp.getData();
                        if (CollectionUtils.isEmpty(data)) {
                            ToastUtils.showToastText(AddDangerActivity2.this, "公司人员信息为空");
                        } else {
                            // Clear before addAll so a repeated fetch replaces the list rather
                            // than appending duplicates.
                            companyUsers.clear();
                            companyUsers.addAll(data);
                            showFixDutyManList();
                        }
                    }
                }

                dismissProgress();
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(retrofit2.Call<QueryCompanyUserListResp> call, Throwable t) {
                dismissProgress();
                super.onFailure(call, t);
            }
        });
    }

    /**
     * The upload runs on a new thread because uploadPhoto blocks until its network callback fires.
     * The outcome reaches the main thread only through uploadHandler.
     */
    private void uploadPhotosAndSubmit(HiddanInfo info) {
        showProgress(R.string.wait_label);
        uploadedFiles.clear();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Collects the file paths of the image items, leaving out the "+" item.
                ArrayList<String> paths = new ArrayList<>(photoItems.size());
                for (RepairPhotoItemBean p : photoItems) {
                    if (p.getItemType() != RepairPhotoItemBean.type_btn) {
                        paths.add(p.getImgUrl());
                    }
                }
                Message msg = Message.obtain();
                // Uploads one at a time in grid order, and stops at the first failure with arg1 =
                // -1. arg1 = 0 means every upload returned an attachment.
                for (String filePath : paths) {
                    UploadFileResp2.DataEntity data = uploadPhoto(filePath);
                    if (data == null) {
                        msg.arg1 = -1;
                        break;
                    } else {
                        uploadedFiles.add(data);
                        msg.arg1 = 0;
                    }
                }
                // The handler rebuilds the HiddanInfo from the current form and attaches the ids;
                // the info passed in is not touched by the thread.
                uploadHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * The caller must already have shown the progress dialog. Every path closes it: on a failed
     * check, on success before finish(), and on a rejected or failed request.
     */
    private void submitHiddanInfo(HiddanInfo info) {
        // A false first element stops the submit and shows the message in the second element as a
        // toast.
        Pair<Boolean, String> p = HiddanHelper.validateHiddanInfo(info);
        if (!p.first) {
            ToastUtils.showToastText(this, p.second);
            dismissProgress();
            return;
        }

        // On HTTP 200 with a body that passes checkResponse, a success toast is shown and the
        // screen closes. Any other response falls through to BaseCallback's default handling.
        retrofit2.Call<BaseResponse> call = RetrofitClient2.createServiceWithAuth(ApiService.class).saveHiddanInfo(info);
        call.enqueue(new BaseCallback<BaseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.code() == 200) {
                    if (DictUtils2.checkResponse(AddDangerActivity2.this, response.body())) {
                        ToastUtils.showToast(AddDangerActivity2.this, R.string.add_hidden_success);
                        dismissProgress();
                        finish();
                        return;
                    }
                }
                dismissProgress();
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                dismissProgress();
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Turns an upload response into the attachment entry, or null. A non-zero status returns null
     * without a message. A missing data entry or an empty attId shows the invalid-data toast and
     * returns null. A null result stops the upload loop.
     */
    protected UploadFileResp2.DataEntity parseUploadResult(UploadFileResp2 response) {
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
     * Builds the single-choice category tree once, and the dialog is reused by
     * showDangerTypeDialog. If the dictionary is empty, no dialog is built and that method does
     * nothing.
     */
    protected void initDangerTypeTree() {
        if (dangerTypeDict == null || CollectionUtils.isEmpty(dangerTypeDict.getData())) {
            ToastUtils.showToastText(this, "");
            return;
        }

        int count = dangerTypeDict.getData().size();
        TreeNode rootNode = TreeNode.root();
        TreeNode group1Node = new TreeNode(new HeaderNodeProvider.HeaderNode(-1, ""))
                .setViewHolder(new HeaderNodeProvider(this));
        TreeNode group2Node = new TreeNode(new HeaderNodeProvider.HeaderNode(-1, ""))
                .setViewHolder(new HeaderNodeProvider(this));
        // Each node id is the entry's position in the filtered list, so a tap maps straight back
        // to dangerTypeDict. Codes starting with "1" (e.g. "101") go under the first header, and
        // all others (e.g. "203") go under the second.
        for (int i = 0; i < count; i++) {
            DictResp.DataEntity d = dangerTypeDict.getData().get(i);
            if (d.getItemCode().startsWith("1")) {
                group1Node.addChild(new TreeNode(new SingleChoiceNodeProvider.SingleChoiceNode(i, d.getItemName()))
                        .setViewHolder(new SingleChoiceNodeProvider(this))
                );
            } else {
                group2Node.addChild(new TreeNode(new SingleChoiceNodeProvider.SingleChoiceNode(i, d.getItemName()))
                        .setViewHolder(new SingleChoiceNodeProvider(this))
                );
            }
        }
        group1Node.setExpanded(true);
        group2Node.setExpanded(true);
        rootNode.addChild(group1Node);
        rootNode.addChild(group2Node);

        AndroidTreeView treeView = new AndroidTreeView(this, rootNode);

        View v = View.inflate(this, R.layout.layout_tree_view_select, null);
        LinearLayout container = v.findViewById(R.id.layout_container);
        container.addView(treeView.getView());
        treeView.setDefaultNodeClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object item) {
                Log.w(logTag, "select item: " + (item instanceof SingleChoiceNodeProvider.SingleChoiceNode));
                Log.w(logTag, "select item: " + node.isLeaf());
                // Only leaf single-choice nodes count as a choice; taps on the header nodes are
                // ignored.
                if (node.isLeaf()) {
                    if (item instanceof SingleChoiceNodeProvider.SingleChoiceNode) {
                        dangerTypeIndex = ((SingleChoiceNodeProvider.SingleChoiceNode) item).nodeId;
                        tv_danger_type.setText(dangerTypeDict.getData().get(dangerTypeIndex).getItemName());
                        dangerTypeDialog.dismiss();
                    }
                }
            }
        });

        dangerTypeDialog = new MaterialDialog.Builder(this)
                .title("")
                .customView(v, true)
                .build();
    }

    /**
     * Loads the dictionaries and resets the category and fix-way choices. It also needs the bound
     * views, because loadLoginUser and initHiddenLevelDefault write to them.
     */
    protected void loadDictData() {
        takePhotoHelper = new PhotoPicker();
        dangerTypeDict = HiddanHelper.loadSortDict();
        List<DictResp.DataEntity> data = dangerTypeDict.getData();
        // Walks backwards so that removing an entry does not shift the positions still to be
        // visited. It removes the entries whose code is exactly "1" or "2", so the tree's node ids
        // match the remaining positions.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getItemCode().equals("1")
                    || data.get(i).getItemCode().equals("2")) {
                data.remove(i);
            }
        }
        dangerTypeDict.setData(data);
        fixWayDict = HiddanHelper.loadRectifyTypeDict();
        hiddenLevelDict = HiddanHelper.loadLevelDict();
        fixWayIndex = -1;
        dangerTypeIndex = -1;
        loadLoginUser();
        initHiddenLevelDefault();
    }

    /**
     * 初始化隐患等级的默认值
     */
    private void initHiddenLevelDefault() {
        // Picks the first level whose code is "1" as the default, and stores its position for the
        // single-choice dialog.
        List<DictResp.DataEntity> dataList = hiddenLevelDict.getData();
        for (DictResp.DataEntity data : dataList) {
            if (data.getItemCode().equals("1")) {
                tv_hidden_level.setText(data.getItemName());
                hiddenLevelIndex = dataList.indexOf(data);
                break;
            }
        }
        // The department row starts hidden because the default level is not code "2";
        // showHiddenLevelDialog toggles it.
        view_danger_fix_duty_depart.setVisibility(View.GONE);
        view_duty_depart_line.setVisibility(View.GONE);
    }

    /**
     * A 4-column grid that starts with only the "+" item. The adapter keeps the same list object,
     * so later edits to photoItems show after notify.
     */
    private void initPhotoGrid() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rv_danger_img_view.setLayoutManager(manager);
        photoItems = new ArrayList<>(5);
        RepairPhotoItemBean item = new RepairPhotoItemBean();
        item.setItemType(RepairPhotoItemBean.type_btn);
        photoItems.add(item);
        photoAdapter = new AttachmentAdapter(photoItems, this, photoClickListener);
        rv_danger_img_view.setAdapter(photoAdapter);
    }

    /**
     * True when the grid holds at least one image. An empty list, or one holding only the "+"
     * item, returns false.
     */
    protected boolean hasPhotos() {
        if (CollectionUtils.isEmpty(photoItems)) {
            return false;
        }
        return !(photoItems.size() == 1 && photoItems.get(0).getItemType() == RepairPhotoItemBean.type_btn);
    }

    /******************************
     *
     * @param type 1:排查时间 2:整改期限
     ********************************/
    public void showDatePicker(int type) {
        // Remembers which field the picked date belongs to: 1 for check time, 2 for fix deadline.
        // dateSetListener reads it.
        datePickTarget = type;
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Dates before today cannot be picked, for either field.
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.setAccentColor(ContextCompat.getColor(this, R.color.hex_1b89cd));
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {// 所选日期统一取当天9点
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            checkCalendar = Calendar.getInstance();
            // monthOfYear comes from the picker as a zero-based month, which matches Calendar.set.
            // The time is fixed at 9:00:00, so for example 2 selects the deadline and stores that
            // day's 9:00 in fixDeadline.
            checkCalendar.set(year, monthOfYear, dayOfMonth, 9, 0, 0);
            if (datePickTarget == 1) {
                checkTime = checkCalendar.getTimeInMillis();
                tv_check_time.setText(dateFormat.format(checkTime));
            } else if (datePickTarget == 2) {
                fixDeadline = checkCalendar.getTimeInMillis();
                tv_fix_deadline_time.setText(dateFormat.format(fixDeadline));
            }
        }
    };

    /**
     * Rebuilds the level list on each open, with the current hiddenLevelIndex preselected.
     * Returning true from the callback accepts the choice.
     */
    protected void showHiddenLevelDialog() {
        if (hiddenLevelDict == null || CollectionUtils.isEmpty(hiddenLevelDict.getData())) {
            ToastUtils.showToastText(this, "");
            return;
        }

        int count = hiddenLevelDict.getData().size();
        ArrayList<CharSequence> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(hiddenLevelDict.getData().get(i).getItemName());
        }
        new MaterialDialog.Builder(this)
                .title("")
                .items(items)
                .itemsCallbackSingleChoice(hiddenLevelIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence item) {
                        Log.w(logTag, "select item: " + which);
                        hiddenLevelIndex = which;
                        DictResp.DataEntity data = hiddenLevelDict.getData().get(hiddenLevelIndex);
                        tv_hidden_level.setText(data.getItemName());
                        if (data.getItemCode().equals("2")) { // 隐患等级编码为2时显示责任部门
                            view_danger_fix_duty_depart.setVisibility(View.VISIBLE);
                            view_duty_depart_line.setVisibility(View.VISIBLE);
                        } else {
                            view_danger_fix_duty_depart.setVisibility(View.GONE);
                            view_duty_depart_line.setVisibility(View.GONE);
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Lists the cached company users by user name. Picking one stores its position and fills the
     * person and phone text from that UserInfo.
     */
    protected void showFixDutyManList() {
        int count = companyUsers.size();
        ArrayList<CharSequence> itemNames = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            itemNames.add(companyUsers.get(i).getUsername());
        }
        new MaterialDialog.Builder(this)
                .title("")
                .items(itemNames)
                .itemsCallbackSingleChoice(this.fixDutyManIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence item) {
                        Log.w(logTag, "select item: " + which);
                        AddDangerActivity2.this.fixDutyManIndex = which;
                        UserInfo userInfo = companyUsers.get(which);
                        tv_danger_fix_duty_man.setText(userInfo.getUsername());
                        tv_danger_fix_duty_man_phone.setText(userInfo.getMobile());
                        return true;
                    }
                })
                .show();
    }

    /**
     * Same pattern as the level dialog, over the fix-way dictionary. fixWayIndex = -1 shows no
     * preselection.
     */
    protected void showFixWayDialog() {
        if (fixWayDict == null || CollectionUtils.isEmpty(fixWayDict.getData())) {
            ToastUtils.showToastText(this, "");
            return;
        }

        int count = fixWayDict.getData().size();
        ArrayList<CharSequence> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(fixWayDict.getData().get(i).getItemName());
        }
        new MaterialDialog.Builder(this)
                .title("")
                .items(items)
                .itemsCallbackSingleChoice(fixWayIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence item) {
                        Log.w(logTag, "select item: " + which);
                        fixWayIndex = which;
                        tv_fix_way.setText(fixWayDict.getData().get(fixWayIndex).getItemName());
                        return true;
                    }
                })
                .show();
    }

    /**
     * Blocking upload of one file. It returns the parsed attachment, or null when the request
     * fails, the status is not 200 or parsing rejects the body. It must run off the thread that
     * delivers Retrofit callbacks, the main thread on Android, or await would never return.
     */
    protected UploadFileResp2.DataEntity uploadPhoto(String path) {
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the callback hand its result back to this method's stack.
        final UploadFileResp2.DataEntity[] resultData = new UploadFileResp2.DataEntity[1];
        MultipartBody.Part requestFile = MultipartHelper.createImagePart(
                "file", new File(path).getName(), new File(path));

        retrofit2.Call<UploadFileResp2> call = RetrofitClient2
                .createServiceWithAuth(ApiService.class)
                .uploadFile(requestFile);
        call.enqueue(new BaseCallback<UploadFileResp2>() {

            @Override
            public void onResponse(retrofit2.Call<UploadFileResp2> call, Response<UploadFileResp2> response) {
                if (response.code() == 200) {
                    resultData[0] = parseUploadResult(response.body());
                }
                // Both callbacks count down, so the waiting thread is released whether the request
                // succeeds or fails.
                latch.countDown();
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(retrofit2.Call<UploadFileResp2> call, Throwable t) {
                super.onFailure(call, t);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return resultData[0];
    }

    /**
     * Joins the attachment ids in upload order, e.g. ids A, B, C give "A,B,C". The trailing comma
     * is removed only when there is at least one id, so an empty list gives "".
     */
    private String joinAttIds() {
        StringBuilder sb = new StringBuilder();
        for (UploadFileResp2.DataEntity d : uploadedFiles) {
            sb.append(d.getAttId()).append(",");
        }
        if (uploadedFiles.size() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        return sb.toString();
    }

    /**
     * Receives the upload worker's single message on the main thread. It holds the activity
     * through WeakHandler, and a null activity means the screen is gone and the message is
     * dropped.
     */
    private class PhotoUploadHandler extends WeakHandler<AddDangerActivity2> {

        PhotoUploadHandler(AddDangerActivity2 activity) {
            super(activity);
        }

        @Override
        protected void onMessage(AddDangerActivity2 activity, Message msg) {
            if (activity == null) {
                return;
            }
            // arg1 0 means all photos uploaded, so the ids go into the record and it is submitted.
            // Any other value just closes the progress dialog; uploadPhoto or parseUploadResult
            // may already have shown a message.
            if (msg.arg1 == 0) {
                HiddanInfo info = buildHiddanInfo();
                // 隐患照片
                info.setRectifyBeforeImg(joinAttIds());
                submitHiddanInfo(info);
            } else {
                activity.dismissProgress();
            }
        }
    }

    /**
     * 组装隐患信息
     */
    private HiddanInfo buildHiddanInfo() {
        // Builds the record from the current form state. Text fields come from their TextViews,
        // while the dictionary fields and the duty man come from the stored positions. A -1
        // position leaves the matching field unset.
        HiddanInfo info = new HiddanInfo();
        info.setCheckTime(checkTime);               // 排查日期
        info.setCheckMan(tv_check_person.getText().toString());// 排查人
        // String concatenation turns a null checkPersonId into the text "null".
        info.setCheckManId("" + checkPersonId);                      // 排查人id
        if (checkId != null){
            info.setCheckId(checkId);
        } else {
            info.setCheckId("");
        }

        if (hiddenLevelIndex != -1)
            info.setHiddanLevel(hiddenLevelDict.getData().get(hiddenLevelIndex).getItemCode());               // 隐患等级
        if (dangerTypeIndex != -1)
            info.setHiddanSort(dangerTypeDict.getData().get(dangerTypeIndex).getItemCode());                 // 隐患类别
        info.setHiddanAddr(tv_danger_addr.getText().toString());                  // 隐患位置
        info.setHiddanPosition(tv_danger_local.getText().toString());             // 隐患部位
        info.setHiddanDescribe(ed_danger_description.getText().toString());        // 隐患内容描述
        if (fixWayIndex != -1)
            info.setRectifyType(fixWayDict.getData().get(fixWayIndex).getItemCode());                 // 整改措施
        info.setRectifyDeadline(fixDeadline);                   // 整改期限
        if (fixDutyManIndex != -1) {
            UserInfo manInfo = companyUsers.get(fixDutyManIndex);
            info.setRectifyDutyMan(manInfo.getUsername());                    // 整改责任人
            info.setRectifyDutyManId(manInfo.getId());                // 责任人Id
            info.setRectifyManPhone(manInfo.getMobile());               // 整改责任人手机
        }
        // Sent even when the department row is hidden, in which case it is usually empty.
        info.setRectifyDutyDept(tv_danger_fix_duty_depart.getText().toString());    // 隐患责任部门
        info.setHiddanState(HiddanHelper.STATE_ONE);                  // 隐患状态
        return info;
    }


    /**
     * The three take callbacks first run the base class handling, then close the source sheet.
     * Only success adds the image to the grid.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
        hideTakePhotoSheet();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        hideTakePhotoSheet();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        addTakenImage(result.getImage());
        hideTakePhotoSheet();
    }

    /**
     * 初始化选择照片对话框
     */
    private void initPhotoSheet() {
        // Bottom sheet with camera, gallery and cancel buttons, all routed to
        // takePhotoClickListener.
        View v = View.inflate(this, R.layout.takephoto_select_sheet_dialog, null);
        photoSheet = new BottomSheetDialog(this);
        photoSheet.setContentView(v);
        photoSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        v.findViewById(R.id.view_takephoto).setOnClickListener(takePhotoClickListener);
        v.findViewById(R.id.view_select_pic).setOnClickListener(takePhotoClickListener);
        v.findViewById(R.id.view_select_cancel).setOnClickListener(takePhotoClickListener);
    }

    /**
     * Created during construction on the main thread, so messages sent from the upload thread are
     * handled on the main thread.
     */
    private Handler uploadHandler = new PhotoUploadHandler(this);

    /**
     * super is not called, so the system back key does not close this screen, and the toolbar back
     * action, which calls this method, does nothing either.
     */
    @Override
    public void onBackPressed() {

    }
}
