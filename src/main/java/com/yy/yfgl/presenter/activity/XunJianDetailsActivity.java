/*
 * Shows one daily inspection record fetched by the "relaId" intent extra and lets the user answer
 * it. The user marks it normal or abnormal, describes the problem, attaches photos and submits. On
 * submit the photos go to a worker thread, which uploads them one at a time and posts the outcome
 * to CommitHandler on the main thread. CommitHandler then sends the commit request built from the
 * shared fields hiddanState, checkId, uploadedFiles and the description text. A record whose
 * "actCheckMan" is non-empty counts as already done and is shown read-only. After an abnormal
 * result is committed, the screen hands over to AddDangerActivity.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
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
import com.yy.yfgl.data.net.model.QueryInfoRequest;
import com.yy.yfgl.data.net.model.QueryInfoResponse;
import com.yy.yfgl.data.net.model.UploadFileResp2;
import com.yy.yfgl.data.net.model.XunJianCommitRequest;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.data.net.model.yfgl.UserInfo;
import com.yy.yfgl.storage.ImageLoader;
import com.yy.yfgl.storage.PhotoPicker;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.e.e.MultipartHelper;
import com.yy.yfgl.presenter.ProgressActivity;
import com.yy.yfgl.presenter.UI.HeaderNodeProvider;
import com.yy.yfgl.presenter.UI.PhotoViewActivity;
import com.yy.yfgl.presenter.UI.SingleChoiceNodeProvider;
import com.yy.yfgl.presenter.adapter.AttachmentAdapter;
import com.yy.yfgl.presenter.adapter.ImageListAdapter;
import com.yy.yfgl.presenter.bean.RepairPhotoItemBean;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.LoginHelper;

import okhttp3.MultipartBody;

import com.afollestad.materialdialogs.MaterialDialog;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state lives in instance fields that the callbacks, the worker thread and CommitHandler
 * all read, so the order of steps in onCreate and in the submit path matters.
 */
public class XunJianDetailsActivity extends ProgressActivity {
    /**
     * Editable photo grid model: photo items, then at most one add-button item kept at the tail,
     * capped at 8 entries in total.
     */
    protected ArrayList<RepairPhotoItemBean> photoItems;
    @BindView(R.id.main_toolbar_title)
    protected TextView tv_title;
    @BindView(R.id.tv_check_person)
    protected TextView tv_check_person;
    @BindView(R.id.tv_fix_deadline_time)
    protected TextView tv_fix_deadline_time;
    @BindView(R.id.tv_danger_addr)
    protected TextView tv_danger_addr;
    @BindView(R.id.ed_danger_description)
    protected EditText ed_danger_description;
    @BindView(R.id.rv_img)
    protected RecyclerView rv_danger_img_view;
    protected LoginResponse loginInfo;
    Calendar calendar;
    /**
     * Set only by the radio listener, to the same 0/1 value it copies into hiddanState.
     */
    int hiddanChoice;
    /**
     * Server-side id of the loaded record; sent back unchanged in the commit request.
     */
    int checkId;
    /**
     * Null or empty means the record may still be answered; any other value locks the form and
     * makes back navigation finish at once.
     */
    String checkMan;
    String fromType;
    @BindView(R.id.ll_img_container)
    protected LinearLayout img_container;

    /**
     * Index into sortDict's data chosen in the tree dialog; -1 means nothing chosen.
     */
    int sortIndex;
    @BindView(R.id.abnormal_layout)
    protected LinearLayout rl_miaoshu;
    @BindView(R.id.main_toolbar_action1)
    protected ImageView view_left_action;
    @BindView(R.id.main_toolbar_action2)
    protected ImageView view_right_action;
    @BindView(R.id.view_check_person)
    protected View view_check_person;
    @BindView(R.id.view_danger_addr)
    protected View view_danger_addr;
    @BindView(R.id.view_danger_local)
    protected View view_danger_local;
    @BindView(R.id.view_fix_deadline)
    protected View view_fix_deadline;
    @BindView(R.id.rbtn_no)
    protected RadioButton rbtn_no;
    @BindView(R.id.rbtn_is)
    protected RadioButton rbtn_is;
    @BindView(R.id.rbtn_choose)
    protected RadioGroup rgroup_choose;
    private PhotoPicker takePhotoHelper;
    private String checkPersonText;
    private MaterialDialog inputDialog;
    private AttachmentAdapter photoAdapter;
    /**
     * Receives the upload outcome from the worker thread so the commit runs on the main thread.
     */
    private Handler commitHandler = new CommitHandler(this);
    private String logTag = "ReportActivity";
    /**
     * Filled by the worker thread in upload order and read by buildAttachmentIds after the handler
     * message arrives; cleared at the start of each submit.
     */
    protected ArrayList<UploadFileResp2.DataEntity> uploadedFiles = new ArrayList<>(8);
    protected List<GetDictCodeResponse.DataEntity> dictList = new ArrayList<>();
    /**
     * Nothing in this class assigns it, so it stays -1 and the level field in buildHiddanInfo is
     * left unset.
     */
    protected int pickIndex = -1;
    private final int TYPE_CHECK_TIME = 1;
    private final int TYPE_DEADLINE = 2;
    /**
     * Chooses which field dateSetListener writes, TYPE_CHECK_TIME or TYPE_DEADLINE; at -1 a picked
     * date is ignored.
     */
    private int pickerType = -1;
    private long checkTime;
    private long rectifyDeadline;
    private MaterialDialog treeDialog;
    private DictResp levelDict;
    private DictResp sortDict;
    private DictResp rectifyTypeDict;
    /**
     * Date-only pattern used for the deadline label, unlike formatTime, which adds hours and
     * minutes.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private Integer checkPersonId;
    private List<UserInfo> userList = new ArrayList<>(8);
    /**
     * Index into userList for the rectify duty person; -1 leaves those fields out of
     * buildHiddanInfo.
     */
    int userIndex = -1;
    @BindView(R.id.btn_danger_add)
    protected Button btn_danger_add;
    @BindView(R.id.tv_danger_local)
    protected TextView tv_danger_local;
    @BindView(R.id.tv_danger_local2)
    protected TextView tv_danger_local2;
    /**
     * -1 means no answer yet, 0 means the rbtn_is choice (normal, description hidden), 1 means
     * rbtn_no (abnormal, description required). Sent as isHiddan in the commit.
     */
    private int hiddanState = -1;
    private LinearLayoutManager attachmentLayoutManager;
    private ImageListAdapter attachmentAdapter;
    /**
     * URLs of attachments already stored on the server, shown read-only and handed to
     * PhotoViewActivity.
     */
    private ArrayList<String> attachmentUrls = new ArrayList<>();

    public XunJianDetailsActivity() {
    }

    @Override
    public void onBackPressed() {
        // A non-empty checkMan means the record is read-only, so nothing can be lost and the
        // screen closes without asking.
        if (checkMan != null) {
            if (checkMan.equals("")) {
                handleBack();
            } else {
                finish();
            }
        } else {
            handleBack();
        }
    }

    /**
     * Closes at once only when nothing has been entered. Text that loadCheckDetail writes into the
     * person and time labels also counts as content, so a loaded record usually leads to the exit
     * dialog.
     */
    private void handleBack() {
        String checkPerson = tv_check_person.getText().toString();
        String deadline = tv_fix_deadline_time.getText().toString();
        String description = ed_danger_description.getText().toString();
        if (pickIndex == -1 && TextUtils.isEmpty(checkPerson) && TextUtils.isEmpty(deadline) && TextUtils.isEmpty(description)) {
            finish();
            return;
        }
        showExitDialog();
    }

    /**
     * Both buttons share exitClickListener, which finishes only on the positive (exit) button.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_notify)
                .setMessage(R.string.exit_edit_notify)
                .setNegativeButton(R.string.dialog_btn_cancel, exitClickListener)
                .setPositiveButton(R.string.dialog_btn_exit, exitClickListener)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actv_xunjian_details);
        ButterKnife.bind(this);
        // The order matters: initFormViews registers the radio listener before loadCheckDetail can
        // check a button, and initDictData fills sortDict before showRectifyTreeDialog builds the
        // tree from it.
        initTitleBar();
        initFormViews();
        initPhotoGrid();
        initDictData();
        showRectifyTreeDialog();
        loadCheckDetail();
    }

    /**
     * Applies the read-only state from the intent right away, then asks the server for the record
     * and applies its actCheckMan again once the response arrives.
     */
    private void loadCheckDetail() {

        int relaId = getIntent().getIntExtra("relaId", 0);
        checkMan = getIntent().getStringExtra("actCheckMan");
        fromType = getIntent().getStringExtra("fromType");
        // With a null intent value the add button keeps its layout visibility until the server
        // response sets it.
        if (checkMan != null) {
            if (checkMan.equals("")) {
                btn_danger_add.setVisibility(View.VISIBLE);
                ed_danger_description.setClickable(true);
                ed_danger_description.setFocusable(true);
            } else {
                btn_danger_add.setVisibility(View.GONE);
                rbtn_is.setEnabled(false);
                rbtn_no.setEnabled(false);
                ed_danger_description.setClickable(false);
                ed_danger_description.setFocusable(false);
            }

        } else {
            ed_danger_description.setClickable(true);
            ed_danger_description.setFocusable(true);
        }

        // relaId falls back to 0 when the intent does not carry it.
        QueryInfoRequest request = new QueryInfoRequest();
        request.setCheckId(relaId);

        RetrofitClient2.createServiceWithAuth(ApiService.class)
                .queryDailyCheckInfo(request)
                .enqueue(new BaseCallback<QueryInfoResponse>() {
                    @Override
                    public void onFailure(Call<QueryInfoResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(Call<QueryInfoResponse> call, Response<QueryInfoResponse> response) {
                        super.onResponse(call, response);
                        // A non-200 response skips all filling but still reaches dismissProgress
                        // below.
                        if (response.code() == 200) {
                            QueryInfoResponse body = response.body();
                            if (body.getData() == null) {
                                ToastUtils.showToastText(XunJianDetailsActivity.this, "此条信息有误");
                                return;
                            }
                            String riskName = body.getData().getRiskName();
                            String riskAddr = body.getData().getRiskAddr();
                            String riskType = body.getData().getRiskType();
                            String appointTime = body.getData().getAppointTime();
                            String checkContent = body.getData().getCheckContent();
                            String isHiddan = body.getData().getIsHiddan();
                            checkMan = body.getData().getActCheckMan();


                            // The server's value replaces the intent's. Here null shows the add
                            // button, while an empty string shows it and leaves the radio buttons
                            // enabled.
                            if (checkMan != null) {
                                if (checkMan.equals("")) {
                                    btn_danger_add.setVisibility(View.VISIBLE);
                                } else {
                                    btn_danger_add.setVisibility(View.GONE);
                                    rbtn_is.setEnabled(false);
                                    rbtn_no.setEnabled(false);
                                }

                            } else {
                                btn_danger_add.setVisibility(View.VISIBLE);
                            }

                            String problemContent = body.getData().getProblemContent();
                            if (problemContent != null) {
                                ed_danger_description.setText(problemContent);
                            }


                            List<QueryInfoResponse.AttachmentList> attachmentList = body.getData().getAttachmentList();

                            // Existing attachments take over rv_danger_img_view, the same view
                            // initPhotoGrid set up, so the editable photo grid is replaced by a
                            // vertical read-only list.
                            if (attachmentList != null && attachmentList.size() > 0) {
                                attachmentUrls.clear();
                                attachmentLayoutManager = new LinearLayoutManager(XunJianDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
                                rv_danger_img_view.setLayoutManager(attachmentLayoutManager);
                                for (int i = 0; i < attachmentList.size(); i++) {

                                    // Each URL is built from the attachment id alone, for example
                                    // id 57 gives buildAttachmentUrl("57").
                                    String url = HiddanHelper.buildAttachmentUrl("" + attachmentList.get(i).getAttId());
                                    attachmentUrls.add(url);
                                }

                                // A tap opens the full-screen viewer on the tapped index of
                                // attachmentUrls.
                                attachmentAdapter = new ImageListAdapter(XunJianDetailsActivity.this, R.layout.item_photo_attachment2, attachmentUrls, new ImageListAdapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (CollectionUtils.isEmpty(attachmentUrls)) {
                                            return;
                                        }
                                        Intent intent = new Intent(XunJianDetailsActivity.this, PhotoViewActivity.class);
                                        intent.putStringArrayListExtra("list", attachmentUrls);
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    }
                                });
                                rv_danger_img_view.setAdapter(attachmentAdapter);
                                attachmentAdapter.notifyDataSetChanged();
                            }


                            // Server codes map onto the radio group: null gives no selection and
                            // state -1, "0" checks rbtn_is and gives 0, and any other value checks
                            // rbtn_no and gives 1. Checking a button also fires the listener from
                            // initFormViews, which sets the same state.
                            if (isHiddan == null) {
                                rl_miaoshu.setVisibility(View.GONE);
                                hiddanState = -1;
                            } else if (isHiddan.equals("0")) {
                                rgroup_choose.check(R.id.rbtn_is);
                                rl_miaoshu.setVisibility(View.GONE);
                                hiddanState = 0;
                            } else {
                                rgroup_choose.check(R.id.rbtn_no);
                                rl_miaoshu.setVisibility(View.VISIBLE);
                                hiddanState = 1;
                            }

                            // A record that was already answered but has no attachment list hides
                            // the photo area altogether.
                            if (isHiddan != null && attachmentList == null) {
                                img_container.setVisibility(View.GONE);
                            }

                            checkId = body.getData().getCheckId();

                            tv_check_person.setText(riskName);
                            tv_danger_addr.setText(riskAddr);
                            String format = "";
                            // appointTime is read as epoch milliseconds. Long.parseLong throws
                            // NumberFormatException for null as well as for non-numeric text, so
                            // both leave the label empty.
                            try {
                                format = formatTime(Long.parseLong(appointTime));
                            } catch (NumberFormatException e) {
                                // a task without an appointed time shows the time blank
                            }
                            tv_fix_deadline_time.setText(format);
                            tv_danger_local2.setText(checkContent);


                            // The risk type arrives as a code, so the "risk_type_new" dictionary
                            // is fetched to show its display name. This runs after the outer
                            // dismissProgress has already happened.
                            RetrofitClient2.createServiceWithAuth(ApiService.class)
                                    .queryDict("risk_type_new")
                                    .enqueue(new BaseCallback<DictResp>() {
                                        @Override
                                        public void onResponse(Call<DictResp> call, Response<DictResp> response) {
                                            if (response.code() == 200) {
                                                DictResp body = response.body();
                                                List<DictResp.DataEntity> data = body.getData();
                                                for (int i = 0; i < data.size(); i++) {
                                                    // The first entry whose itemCode equals the record's
                                                    // code wins; with no match the label keeps its
                                                    // previous text.
                                                    if (riskType.equals(data.get(i).getItemCode())) {
                                                        tv_danger_local.setText(data.get(i).getItemName());
                                                        break;
                                                    }
                                                }

                                            }
                                            super.onResponse(call, response);
                                        }
                                    });
                        }
                        dismissProgress();
                    }
                });
    }

    /**
     * Uses the device's default locale and time zone, so 0 gives "1970-01-01 00:00" only on a UTC
     * device.
     */
    public static String formatTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * The back icon goes through onBackPressed, so it gets the same read-only and unsaved-input
     * checks as the hardware back key.
     */
    private void initTitleBar() {
        tv_title.setText("");
        view_left_action.setImageResource(R.drawable.ic_back);
        view_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initFormViews() {
        // Limits the problem description to 30 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        ed_danger_description.setFilters(filters);
        ed_danger_description.clearFocus();
        // rbtn_is maps to 0 and hides the description block; any other checked id maps to 1 and
        // shows it.
        rgroup_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hiddanChoice = (checkedId == R.id.rbtn_is ? 0 : 1);
                rl_miaoshu.setVisibility(checkedId == R.id.rbtn_is ? View.GONE : View.VISIBLE);
                hiddanState = hiddanChoice;
            }
        });

        btn_danger_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCheck();
            }
        });

        // Only builds the person input dialog; nothing here shows it.
        showCheckPersonInput();

    }


    /**
     * Checks the form, then starts the upload and commit chain. Photos are required in every case;
     * the description is required unless the answer is 0.
     */
    private void submitCheck() {
        // State -1 (nothing chosen) is treated like abnormal, so with no answer and an empty
        // description the submit stops here.
        if (hiddanState == 1 || hiddanState == -1) {
            if (TextUtils.isEmpty(ed_danger_description.getText().toString().trim())) {
                ToastUtils.showToastText(this, "请检查是否正常表单项是否填写完整");
                return;
            }
        }

        // A grid holding only the add button counts as no photos.
        if (!hasPhotos()) {
            ToastUtils.showToastText(this, "请上传现场照片");
            return;
        }

        HiddanInfo hiddanInfo = buildHiddanInfo();
        uploadAndCommit(hiddanInfo);
    }

    /**
     * Copies the form into a HiddanInfo. Each dictionary field is set only when its index is not
     * -1; the index picks the entry from the matching DictResp and its itemCode is stored.
     */
    private HiddanInfo buildHiddanInfo() {
        HiddanInfo hiddanInfo = new HiddanInfo();
        hiddanInfo.setCheckTime(checkTime);
        hiddanInfo.setCheckMan(tv_check_person.getText().toString());
        // The Integer id is joined into a String by concatenation, so an id of 42 becomes "42".
        hiddanInfo.setCheckManId(checkPersonId + "");

        if (pickIndex != -1) {
            hiddanInfo.setHiddanLevel((levelDict.getData().get(pickIndex)).getItemCode());
        }
        if (sortIndex != -1) {
            hiddanInfo.setHiddanSort((sortDict.getData().get(sortIndex)).getItemCode());
        }
        hiddanInfo.setHiddanAddr(tv_danger_addr.getText().toString());
        hiddanInfo.setHiddanPosition(tv_danger_local.getText().toString());
        hiddanInfo.setHiddanDescribe(ed_danger_description.getText().toString());

        if (rectifyTypeIndex != -1) {
            hiddanInfo.setRectifyType((rectifyTypeDict.getData().get(rectifyTypeIndex)).getItemCode());
        }
        hiddanInfo.setRectifyDeadline(rectifyDeadline);

        // The chosen user supplies name, id and mobile together, so all three are either set or
        // left unset.
        if (userIndex != -1) {
            UserInfo userInfo = userList.get(userIndex);
            hiddanInfo.setRectifyDutyMan(userInfo.getUsername());
            hiddanInfo.setRectifyDutyManId(userInfo.getId());
            hiddanInfo.setRectifyManPhone(userInfo.getMobile());
        }

        hiddanInfo.setHiddanState(HiddanHelper.STATE_ONE);
        return hiddanInfo;
    }

    /**
     * Joins the uploaded attachment ids with commas, for example ids "12" and "34" give "12,34";
     * an empty list gives "".
     */
    private String buildAttachmentIds() {
        StringBuilder builder = new StringBuilder();
        for (UploadFileResp2.DataEntity entity : uploadedFiles) {
            builder.append(entity.getAttId());
            builder.append(",");
        }
        // The loop leaves a trailing comma, which is removed only when at least one id was
        // appended.
        if (uploadedFiles.size() > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }

        return builder.toString();
    }

    /**
     * Posts the inspection result. A status of 0 in the body counts as success; any other status
     * shows the server's message.
     */
    private void sendCommitRequest(XunJianCommitRequest report) {
        RetrofitClient2.createServiceWithAuth(ApiService.class)
                .rectifyDailyCheck(report)
                .enqueue(new BaseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissProgress();
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.code() == 200) {
                            BaseResponse responseBody = response.body();
                            // On success the next step depends on hiddanState, so
                            // showResubmitDialog reads it after the commit.
                            if (responseBody.getStatus() == 0) {

                                //根据当时的状态如果是不正常的话
                                //需要添加隐患的
                                showResubmitDialog();
                            } else {
                                Toast.makeText(XunJianDetailsActivity.this, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissProgress();
                        super.onResponse(call, response);
                    }
                });
    }

    /**
     * An abnormal result (state 1) must go on to hazard registration. The dialog cannot be
     * cancelled and its only button starts AddDangerActivity, then closes this screen. Normal or
     * unset results just finish.
     */
    private void showResubmitDialog() {
        if (hiddanState == 1) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("巡检不正常时需重新提交隐患登记，不可退出")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(XunJianDetailsActivity.this, AddDangerActivity.class);
                            intent.putExtra("isForceAddRisk", true);
                            intent.putExtra("img_ids", buildAttachmentIds());
                            intent.putExtra("risk_description", ed_danger_description.getText().toString().trim());
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            finish();
        }
    }

    /**
     * 输入排查人弹窗
     */
    private void showCheckPersonInput() {
        // The text field starts with the last entered name, and each confirmed input updates both
        // the field and the person label.
        inputDialog = new MaterialDialog.Builder(this)
                .title("请输入排查人员")
                .input("", checkPersonText, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        checkPersonText = input.toString();
                        tv_check_person.setText(checkPersonText);
                    }
                })
                .build();

    }

    /**
     * The grid starts with a single add-button item, so the tail-button rule used by the click and
     * pick handlers holds from the start.
     */
    private void initPhotoGrid() {
        rv_danger_img_view.setLayoutManager(new FlexboxLayoutManager(this));
        photoItems = new ArrayList<>(5);
        RepairPhotoItemBean addButton = new RepairPhotoItemBean();
        addButton.setItemType(RepairPhotoItemBean.type_btn);
        photoItems.add(addButton);
        photoAdapter = new AttachmentAdapter(photoItems, this, photoClickListener);
        rv_danger_img_view.setAdapter(photoAdapter);
    }


    /**
     * Each item view carries its adapter position as a tag. The close icon removes that item; any
     * other tap either opens the picker (add button) or the viewer (photo).
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            if (v.getId() == R.id.image_close) {
                // intValue() makes this remove(int) by index, not remove(Object), which would look
                // for an equal Integer.
                photoItems.remove(position.intValue());//首先删除
                int listSize = photoItems.size();
                // After a removal from a full grid of 8 photos the tail is a photo, so the add
                // button is appended again; for example 8 photos become 7 photos plus the button.
                if (listSize < 8) {
                    RepairPhotoItemBean tail = photoItems.get(listSize - 1);
                    if (tail.getItemType() != RepairPhotoItemBean.type_btn) {
                        RepairPhotoItemBean itemBean = new RepairPhotoItemBean();
                        itemBean.setItemType(RepairPhotoItemBean.type_btn);
                        photoItems.add(itemBean);
                    }
                }
            } else {
                // Asks PhotoPicker for one picked image; the result comes back through
                // takeSuccess.
                if (photoItems.get(position).getItemType() == RepairPhotoItemBean.type_btn) {
                    takePhotoHelper.pickImage(2, getTakePhoto(), 1, false);
                } else {
                    openPhotoViewer(position);
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The viewer gets only photo paths. Photos come before the tail button, so the adapter
     * position is also the index in this list.
     */
    private void openPhotoViewer(int position) {
        if (CollectionUtils.isEmpty(photoItems)) {
            return;
        }
        // The capacity leaves out one slot for the add button.
        ArrayList<String> list = new ArrayList<>(photoItems.size() - 1);
        for (RepairPhotoItemBean photoItem : photoItems) {
            if (photoItem.getItemType() == RepairPhotoItemBean.type_img) {
                list.add(photoItem.getImgUrl());
            }
        }
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Since the button only ever sits at the tail, any list longer than one item holds at least
     * one photo; a single item counts only if it is a photo.
     */
    protected boolean hasPhotos() {
        if (CollectionUtils.isEmpty(photoItems)) {
            return false;
        }
        if (photoItems.size() == 1) {
            return photoItems.get(0).getItemType() != RepairPhotoItemBean.type_btn;
        }

        return true;
    }

    /**
     * Runs the uploads off the main thread because uploadFileSync blocks until each request
     * finishes. The hiddanInfo argument is not read here; the commit content is built later in
     * CommitHandler.
     */
    private void uploadAndCommit(HiddanInfo hiddanInfo) {
        showProgress(R.string.wait_label);
        uploadedFiles.clear();
        // The paths are collected on the worker thread from photoItems at the time it runs,
        // skipping the add button.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> pathValues = new ArrayList<>(photoItems.size());
                for (RepairPhotoItemBean photoItem : photoItems) {
                    if (photoItem.getItemType() != RepairPhotoItemBean.type_btn) {
                        pathValues.add(photoItem.getImgUrl());
                    }
                }

                // A freshly obtained Message has arg1 0, so an empty path list also reports
                // success.
                Message message = Message.obtain();
                // Uploads are one after another in grid order. The first failure sets arg1 to -1
                // and stops, so later photos are not sent and CommitHandler only dismisses the
                // progress.
                for (String filePath : pathValues) {
                    UploadFileResp2.DataEntity result = uploadFileSync(filePath);
                    if (result == null) {
                        message.arg1 = -1;
                        break;
                    }
                    uploadedFiles.add(result);
                    message.arg1 = 0;
                }
                commitHandler.sendMessage(message);
            }
        }).start();

    }

    /**
     * Turns the asynchronous Retrofit call into a blocking one. It must run off the main thread:
     * Retrofit delivers callbacks on the main thread by default, and blocking that thread on the
     * latch would keep the callback from running.
     */
    protected UploadFileResp2.DataEntity uploadFileSync(String filePath) {
        // Count 1 is released by exactly one of the two callbacks, and the one-element array
        // carries the result out of the anonymous class.
        final CountDownLatch latch = new CountDownLatch(1);
        final UploadFileResp2.DataEntity[] results = new UploadFileResp2.DataEntity[1];
        File file = new File(filePath);
        MultipartBody.Part request = MultipartHelper.createImagePart("file", file.getName(), file);
        RetrofitClient2.createServiceWithAuth(ApiService.class)
                .uploadFile(request)
                .enqueue(new BaseCallback<UploadFileResp2>() {
                    @Override
                    public void onResponse(Call<UploadFileResp2> call, Response<UploadFileResp2> response) {
                        if (response.code() == 200) {
                            results[0] = extractUploadResult(response.body());
                        }
                        latch.countDown();
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<UploadFileResp2> call, Throwable t) {
                        super.onFailure(call, t);
                        latch.countDown();
                    }
                });

        try {
            // If the wait is interrupted, results[0] is returned as it stands, which is null
            // unless the callback already stored a result; the caller treats null as failure.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return results[0];
    }

    /**
     * Status 0 with a non-empty attId counts as a successful upload; otherwise it returns null,
     * and only the missing-data case shows a toast.
     */
    protected UploadFileResp2.DataEntity extractUploadResult(UploadFileResp2 responseBody) {
        if (responseBody.getStatus() != 0) {
            return null;
        }
        UploadFileResp2.DataEntity data = responseBody.getData();
        if (data == null || TextUtils.isEmpty(data.getAttId())) {
            ToastUtils.showToast(this, R.string.server_return_data_invalid);
            return null;
        }
        return data;
    }

    /**
     * A picked image is first handled by the base class, then added to the grid.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        onImagePicked(result.getImage());
    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Images without a compressed path are ignored. A new photo always takes the add button's
     * place; the button comes back behind it unless the grid would then exceed 8 entries.
     */
    private void onImagePicked(TImage image) {
        if (image != null && !TextUtils.isEmpty(image.getCompressPath())) {
            RepairPhotoItemBean photoBean = new RepairPhotoItemBean();
            photoBean.setImgUrl(image.getCompressPath());
            photoBean.setItemType(RepairPhotoItemBean.type_img);
            int listSize = photoItems.size();
            // If the tail is already a photo the grid is full with 8 photos, and the new image is
            // dropped.
            if (photoItems.get(listSize - 1).getItemType() == RepairPhotoItemBean.type_btn) {
                // With 7 photos plus the button, the button at index 7 is swapped for the new
                // photo, leaving 8 photos and no button.
                if (listSize == 8) {
                    photoItems.remove(7);
                    photoItems.add(photoBean);
                } else {
                    RepairPhotoItemBean itemBean = new RepairPhotoItemBean();
                    itemBean.setItemType(RepairPhotoItemBean.type_btn);
                    photoItems.remove(listSize - 1);
                    photoItems.add(photoBean);
                    photoItems.add(itemBean);
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The chosen day is stored with the time set to 09:00:00; Calendar.set leaves the millisecond
     * field as it was in getInstance.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            calendar = Calendar.getInstance();
            // monthOfYear is zero-based, as Calendar.set expects, so it is passed through
            // unchanged.
            calendar.set(year, monthOfYear, dayOfMonth, 9, 0, 0);
            if (pickerType == TYPE_CHECK_TIME) {
                checkTime = calendar.getTimeInMillis();
            } else if (pickerType == TYPE_DEADLINE) {
                rectifyDeadline = calendar.getTimeInMillis();
                tv_fix_deadline_time.setText(dateFormat.format(rectifyDeadline));
            }
        }
    };

    /**
     * The dialog is dismissed for any button, and only the positive (exit) button closes the
     * screen.
     */
    private DialogInterface.OnClickListener exitClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (DialogInterface.BUTTON_POSITIVE == which) {
                finish();
            }
        }
    };

    /**
     * Builds the sort picker from sortDict. Entries whose code starts with "1" go under the first
     * header and all others under the second. Each leaf keeps its index in sortDict's data as
     * nodeId. The dialog is built but not shown here.
     */
    protected void showRectifyTreeDialog() {
        if (sortDict == null || CollectionUtils.isEmpty(sortDict.getData())) {
            ToastUtils.showToastText(this, "");
            return;
        }
        int pSize = sortDict.getData().size();
        TreeNode root = TreeNode.root();
        TreeNode monitorTreeNode = new TreeNode(new HeaderNodeProvider.HeaderNode(-1, "")).setViewHolder(new HeaderNodeProvider(this));
        TreeNode securityCheckNode = new TreeNode(new HeaderNodeProvider.HeaderNode(-1, "")).setViewHolder(new HeaderNodeProvider(this));
        // The loop index, not the item code, becomes the node id, so sortIndex can later index
        // sortDict.getData() directly.
        for (int i = 0; i < pSize; i++) {
            DictResp.DataEntity entity = sortDict.getData().get(i);
            if (entity.getItemCode().startsWith("1")) {
                monitorTreeNode.addChild(new TreeNode(new SingleChoiceNodeProvider.SingleChoiceNode(i, entity.getItemName())).setViewHolder(new SingleChoiceNodeProvider(this)));
            } else {
                securityCheckNode.addChild(new TreeNode(new SingleChoiceNodeProvider.SingleChoiceNode(i, entity.getItemName())).setViewHolder(new SingleChoiceNodeProvider(this)));
            }
        }
        monitorTreeNode.setExpanded(true);
        securityCheckNode.setExpanded(true);

        root.addChild(monitorTreeNode);
        root.addChild(securityCheckNode);
        AndroidTreeView treeView = new AndroidTreeView(this, root);
        View view = View.inflate(this, R.layout.layout_tree_view_select, null);
        LinearLayout container = view.findViewById(R.id.layout_container);
        container.addView(treeView.getView());

        // Header taps fall through; only a leaf holding a SingleChoiceNode records the choice and
        // closes the dialog.
        treeView.setDefaultNodeClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                boolean leaf = value instanceof SingleChoiceNodeProvider.SingleChoiceNode;
                Log.w(logTag, "select item: " + leaf);
                Log.w(logTag, "select item: " + node.isLeaf());
                // Both checks are needed: the headers are HeaderNode values, and an empty header
                // would also report isLeaf().
                if (node.isLeaf() && leaf) {
                    sortIndex = ((SingleChoiceNodeProvider.SingleChoiceNode) value).nodeId;
                    treeDialog.dismiss();
                }
            }
        });
        treeDialog = new MaterialDialog.Builder(this)
                .title("")
                .customView(view, true)
                .build();
    }

    /**
     * Loads the local dictionaries, resets the selection indices to -1 and reads the logged-in
     * user. It must run before showRectifyTreeDialog, which needs sortDict.
     */
    protected void initDictData() {
        takePhotoHelper = new PhotoPicker();
        sortDict = HiddanHelper.loadSortDict();
        List<DictResp.DataEntity> data = sortDict.getData();
        // Walking backwards keeps removals from shifting entries not yet visited, which drops the
        // codes exactly equal to "1" and "2".
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getItemCode().equals("1") || data.get(i).getItemCode().equals("2")) {
                data.remove(i);
            }
        }
        sortDict.setData(data);
        this.rectifyTypeDict = HiddanHelper.loadRectifyTypeDict();
        this.levelDict = HiddanHelper.loadLevelDict();
        rectifyTypeIndex = -1;
        sortIndex = -1;
        loadCurrentUser();
    }

    /**
     * Without a usable login the id stays null and a toast is shown, but the screen still opens.
     */
    private void loadCurrentUser() {
        loginInfo = LoginHelper.getLoginResponse();
        // A missing response, missing data or an empty user name all count as not logged in.
        if (loginInfo == null || loginInfo.getData() == null || TextUtils.isEmpty(loginInfo.getData().getUser().getUsername())) {
            ToastUtils.showToast(this, R.string.label_login_user_name_null);
            return;
        }
        checkPersonId = loginInfo.getData().getUser().getId();
    }

    /**
     * Index into rectifyTypeDict's data; initDictData sets it to -1, which leaves the rectify type
     * unset in buildHiddanInfo.
     */
    int rectifyTypeIndex;

    /**
     * Receives the worker thread's upload outcome on the main thread. Through WeakHandler it gets
     * the activity as a parameter, which may be null.
     */
    private class CommitHandler extends WeakHandler<XunJianDetailsActivity> {

        CommitHandler(XunJianDetailsActivity activity) {
            super(activity);
        }

        @Override
        protected void onMessage(XunJianDetailsActivity activity, Message msg) {
            // A null activity means there is no screen to update, so the commit is skipped.
            if (activity == null) {
                return;
            }
            // arg1 0 means every photo uploaded. The request then carries the record id, the
            // current hiddanState, the trimmed description, the current time and the ids gathered
            // in uploadedFiles.
            if (msg.arg1 == 0) {
                XunJianCommitRequest request = new XunJianCommitRequest();
                request.setCheckId(checkId);
                request.setIsHiddan(hiddanState);
                request.setProblemContent(ed_danger_description.getText().toString().trim());
                request.setCheckTime(new Date(System.currentTimeMillis()));
                request.setAttachment(buildAttachmentIds());
                sendCommitRequest(request);
            } else {
                activity.dismissProgress();
            }
        }
    }
}
