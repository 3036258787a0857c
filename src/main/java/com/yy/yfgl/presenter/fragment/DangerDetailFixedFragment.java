/*
 * Shows the detail screen for a hidden-danger record in three steps: rectification, waiting for
 * acceptance, and acceptance finished. The record, the user's role and the dictionary of
 * acceptance results decide which views are visible and which can be edited. Rectification keeps
 * its photos in rectifyPhotos and uploads them one by one on a worker thread. UploadResultHandler
 * then builds the updated record with the attachment ids and saves it. Acceptance reads its inputs
 * from the views and the result picker and submits the record. After either request succeeds, the
 * record goes back to PotentialDangerDetailActivity through setResultAndFinish.
 */
package com.yy.yfgl.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jph.takephoto.model.TImage;
import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.a.util.DateUtils;
import com.yy.a.util.ToastUtils;
import com.yy.a.util.WeakHandler;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.UploadFileResp2;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.data.net.model.yfgl.UserInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.e.e.ApiService;
import com.yy.yfgl.e.e.BaseCallback;
import com.yy.yfgl.e.e.MultipartHelper;
import com.yy.yfgl.storage.SharePrefs;
import com.yy.yfgl.util.DictUtils2;
import com.yy.yfgl.util.HiddanHelper;
import com.yy.yfgl.util.UserSession;
import com.yy.yfgl.presenter.BaseFragment;
import com.yy.yfgl.presenter.UI.PhotoViewActivity;
import com.yy.yfgl.presenter.activity.PeopleMutifyActivity;
import com.yy.yfgl.presenter.activity.PotentialDangerDetailActivity;
import com.yy.yfgl.presenter.activity.TakePhotoForHiddenActivity;
import com.yy.yfgl.presenter.bean.DangerInfo;
import com.yy.yfgl.presenter.bean.DateTimePickBean;
import com.yy.yfgl.presenter.bean.RepairPhotoItemBean;
import com.yy.yfgl.presenter.adapter.PhotoListAdapter;
import com.yy.yfgl.presenter.adapter.AttachmentAdapter;

import okhttp3.MultipartBody;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Needs setDangerInfo before onActivityCreated runs, and must be hosted by
 * PotentialDangerDetailActivity, because both submit paths cast getActivity() to it. Both the
 * acceptance date picker (10001) and the rectify completion picker (10002) report back here
 * through onDateTimePicked.
 */
public class DangerDetailFixedFragment extends BaseFragment implements DateTimePickerFragment.OnDateTimePickListener {

    @BindView(R.id.img_receiver_time)
    protected ImageView img_receiver_time;
    @BindView(R.id.tv_receiver_time)
    protected TextView tv_receiver_time;
    @BindView(R.id.view_receiver_time)
    protected View view_receiver_time;

    @BindView(R.id.tv_receiver_person)
    protected TextView tv_receiver_person;
    @BindView(R.id.view_receiver_person)
    protected View view_receiver_person;
    @BindView(R.id.tv_receiver_person_phone)
    protected TextView tv_receiver_person_phone;
    @BindView(R.id.view_receiver_person_phone)
    protected View view_receiver_person_phone;
    @BindView(R.id.img_receiver_result)
    protected ImageView img_receiver_result;
    @BindView(R.id.tv_receiver_result)
    protected TextView tv_receiver_result;
    @BindView(R.id.view_receiver_result)
    protected View view_receiver_result;
    @BindView(R.id.btn_danger_receiver)
    protected Button btn_danger_receiver;

    @BindView(R.id.layout_fixed)
    protected View layout_fixed;
    @BindView(R.id.view_un_repair)
    protected View view_un_fixed;
    @BindView(R.id.layout_receiver)
    protected View layout_receiver;
    @BindView(R.id.view_un_recv)
    protected View view_un_recv;
    @BindView(R.id.btn_danger_update)
    protected Button btn_danger_update;

    @BindView(R.id.layout_all)
    protected View layout_all;

    @BindView(R.id.tv_check_time)
    protected TextView tv_check_time;
    @BindView(R.id.view_check_time)
    protected View view_check_time;

    @BindView(R.id.tv_danger_rectify_cost)
    protected TextView tv_danger_rectify_cost;
    @BindView(R.id.view_danger_rectify_cost)
    protected View view_danger_rectify_cost;

    @BindView(R.id.view_fix_cost_line)
    protected View view_fix_cost_line;


    @BindView(R.id.rv_danger_fixed_img_view_done)
    protected RecyclerView rv_danger_fixed_img_view_done;

    /**
     * Holds the server record. buildReceiveInfo and buildRectifyInfo change the object it returns
     * in place, so the fragment's own copy reflects the edits before any request is answered.
     */
    private DangerInfo dangerInfo;
    private int pendingIndex = -1;
    private int dangerType;
    private boolean isDone = false;
    public UserInfo currentUser;
    private final int MODE_RECEIVE = 1;
    private final int MODE_RECTIFY = 2;
    private String receiverName;
    private String receiverPhone;
    private String rectifyCost;
    private com.afollestad.materialdialogs.MaterialDialog receiverNameDialog;
    private com.afollestad.materialdialogs.MaterialDialog receiverPhoneDialog;
    private com.afollestad.materialdialogs.MaterialDialog rectifyCostDialog;
    private DictResp dictData;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener actionClickListener;
    private View.OnClickListener photoDeleteListener;
    /**
     * The worker thread in uploadPhotosThenSave fills this list, and buildAttIds reads it when the
     * handler message arrives. It is cleared at the start of each upload run, so ids from an
     * earlier attempt are not carried over.
     */
    protected ArrayList<UploadFileResp2.DataEntity> uploadedFiles;
    public static int REQUEST_TAKE_PHOTO = 1019;
    /**
     * Created in the constructor. It receives one message per upload run, with arg1 0 when every
     * photo uploaded and -1 when one failed.
     */
    private Handler uploadHandler;
    private AttachmentAdapter rectifyPhotoAdapter;

    /**
     * Editable rectification photos, at most 8 entries. Image items come first, followed by one
     * trailing type_btn item that opens the camera, as long as there is room for another image.
     */
    private ArrayList<RepairPhotoItemBean> rectifyPhotos;
    /**
     * Index into dictData.getData() for the chosen acceptance result, or -1 when none is chosen.
     * submitReceive rejects -1, and buildReceiveInfo uses the index directly.
     */
    int selectedResultIndex = -1;
    private List<UserInfo> userList = new ArrayList<>(8);
    int selectedUserIndex = -1;

    @BindView(R.id.rv_danger_fixed_img_view)
    protected RecyclerView rv_danger_fixed_img_view;
    View rootView ;

    /**
     * The listeners are built here, before any view exists, so they may only reach views and lists
     * when clicked. By then onCreateView has bound the views and created the photo lists.
     */
    public DangerDetailFixedFragment() {
        uploadedFiles = new ArrayList<>(8);
        /*整改图片*/
        photoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to store the clicked item's position as an Integer tag.
                // The cast fails if the tag is missing.
                final int position = (int) v.getTag();
                openPhotoViewer(position);
            }
        };
        /*按钮点击注册*/
        actionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_receiver_time:
                        // Request code 10001 sends the picked date to tv_receiver_time in
                        // onDateTimePicked.
                        DateTimePickerFragment.Companion.show(true, "验收日期", 0L, 10001, getChildFragmentManager(), DangerDetailFixedFragment.this);
                        break;
                    case R.id.view_receiver_person:
                        // The company id is added to the request URL that the people screen loads.
                        // If the id is null, it appears as the text null.
                        Integer id = UserSession.getCompanyId();

                        Intent i = new Intent(DangerDetailFixedFragment.this.getActivity(),
                                PeopleMutifyActivity.class);
                        i.putExtra("title", "验收责任人");
                        i.putExtra("requestUrl", AppConfig.BASE_URL + "api/queryCompanyUser?companyId=" + id);
                        // This uses startActivity, so no result comes back through
                        // onActivityResult. onResume reads the chosen name from the chooseName
                        // preference instead.
                        DangerDetailFixedFragment.this.startActivity(i);

                        break;
                    case R.id.view_receiver_result:
                        showResultPicker();
                        break;

                    case R.id.btn_danger_receiver:
                        submitReceive();
                        break;

                    case R.id.view_danger_rectify_cost:
                        // Only reachable after enableEditMode, because initViews makes the cost
                        // row unclickable. The typed text is checked as a number only at submit
                        // time.
                        rectifyCostDialog.show();
                        break;

                    case R.id.btn_danger_update:
                        submitRectify();
                        break;
                }
            }
        };
        /*照片添加的点击事件*/
        photoDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = (int) v.getTag();
                // Handles both kinds of item: the add item opens the camera and an image item is
                // removed. The list is cut off at 8 entries, so the add item is never shown beside
                // eight images.
                RepairPhotoItemBean bean = rectifyPhotos.get(position);
                if (bean.getItemType() == RepairPhotoItemBean.type_btn) {
                    openTakePhoto();
                } else if (bean.getItemType() == RepairPhotoItemBean.type_img) {
                    rectifyPhotos.remove(position);
                    int listLen = rectifyPhotos.size();
                    // Restores the add item once there is room again. For example, deleting one of
                    // 8 images leaves 7, so an add item is appended and the list is back to 8
                    // entries.
                    if (listLen < 8) {
                        if (rectifyPhotos.get(listLen - 1).getItemType() != RepairPhotoItemBean.type_btn) {
                            RepairPhotoItemBean item = new RepairPhotoItemBean();
                            item.setItemType(RepairPhotoItemBean.type_btn);
                            rectifyPhotos.add(item);
                        }
                    }
                    rectifyPhotoAdapter.notifyDataSetChanged();
                }
            }
        };
        // Built from this fragment so that uploadPhotosThenSave can report its result back to it.
        uploadHandler = new UploadResultHandler(this);
    }

    /**
     * State THREE is reached only through RECEIVE_RESULT_ONE, so the result is shown as passed
     * and every acceptance field is locked.
     */
    private void showReceivedState() {
        HiddanInfo dangerInfoBean = dangerInfo.getDangerInfoBeanFromServer();
        tv_receiver_result.setText("通过");
        view_receiver_result.setClickable(false);
        img_receiver_result.setVisibility(View.INVISIBLE);

        tv_receiver_time.setText(DateUtils.formatDateTime(dangerInfoBean.getReceiveDate()));
        view_receiver_time.setClickable(false);
        img_receiver_time.setVisibility(View.INVISIBLE);

        tv_receiver_person.setText(dangerInfoBean.getReceiveMan());
        view_receiver_person.setClickable(false);

        tv_receiver_person_phone.setText(dangerInfoBean.getReceiveManPhone());
        view_receiver_person_phone.setClickable(false);

        btn_danger_receiver.setVisibility(View.GONE);
    }

    /**
     * Preselects and shows the result that matches the server's code, so the picker opens on it
     * and what is shown is what is sent; with no match the index stays -1 and a result must be
     * chosen.
     */
    private void showReceiverInfo() {
        layout_receiver.setVisibility(View.VISIBLE);
        HiddanInfo dangerInfoBean = dangerInfo.getDangerInfoBeanFromServer();
        // Cleared first, so an unmatched server code shows an empty result instead of a stale one.
        tv_receiver_result.setText("");
        for (int i = 0; i < dictData.getData().size(); i++) {
            if (dictData.getData().get(i).getItemCode().equals(dangerInfoBean.getReceiveResult())) {
                selectedResultIndex = i;
                tv_receiver_result.setText(dictData.getData().get(i).getItemName());
                break;
            }
        }
        tv_receiver_time.setText(DateUtils.formatDateTime(dangerInfoBean.getReceiveDate()));
        tv_receiver_person.setText(dangerInfoBean.getReceiveMan());
        tv_receiver_person_phone.setText( dangerInfoBean.getReceiveManPhone());
    }

    /**
     * Read-only photos taken after rectification. Only showFixedPhotos fills this list, and
     * openPhotoViewer passes it to the full-screen viewer.
     */
    private ArrayList<RepairPhotoItemBean> donePhotos;/*整改后的照片集合*/
    private PhotoListAdapter donePhotoAdapter;


    /**
     * 打开图片查看
     *
     * @param position 要查看的图片所在集合的位置
     */
    private void openPhotoViewer(int position) {
        // Without done photos there is nothing to show. This also guards a click that arrives
        // before any photos are loaded.
        if (CollectionUtils.isEmpty(donePhotos)) {
            return;
        }

        // Only the URLs are passed on, in list order, so the position from the adapter tag points
        // at the same photo in the viewer.
        ArrayList<String> imageList = new ArrayList<>(donePhotos.size());
        for (RepairPhotoItemBean bean : donePhotos) {
            imageList.add(bean.getImgUrl());
        }
        Intent intent = new Intent(getContext(), PhotoViewActivity.class);
        intent.putStringArrayListExtra("list", imageList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Non-agent users: in STATE_ONE only the assigned rectify duty person gets the editable form
     * and everyone else sees the not-fixed view. In STATE_TWO, users whose id string appears in
     * the receive id list get the acceptance form. STATE_THREE shows the finished record
     * read-only.
     */
    private void applyReceiveState() {
        HiddanInfo dangerInfoBean = dangerInfo.getDangerInfoBeanFromServer();
        String priState = dangerInfoBean.getHiddanState();
        if (HiddanHelper.STATE_ONE.equals(priState))
        {
            //如果是指定整改责任人

            if (currentUser.getId().equals(dangerInfo.getDangerInfoBeanFromServer().getRectifyDutyManId()))
                enableEditMode();
            else //不是指定的整改人
            {
                showUnfixedState();
            }
        }
        else
        {
            if (HiddanHelper.STATE_TWO.equals(priState))
            {

                // isDone is set whenever the finished rectification is shown, while the acceptance
                // part depends on whether the user is an acceptor.
                isDone = true;
                showFixedPhotos();
                rv_danger_fixed_img_view_done.setVisibility(View.VISIBLE);

                String receiveName = dangerInfoBean.getReceiveMan();
                tv_receiver_person.setText(receiveName);
                //是否为验收责任人
                Integer id = currentUser.getId();
                Integer rectifyDutyManId = dangerInfo.getDangerInfoBeanFromServer().getRectifyDutyManId();
                Log.e("id",id+"");
                Log.e("rectifyDutyManId",rectifyDutyManId+"");
                // Compares the id as text with each id of the stored comma-separated list.
                if (Arrays.asList(dangerInfoBean.getReceiveManId().split(",")).contains(currentUser.getId()+"")) {
                    showReceiverInfo();
                } else {
                    showUnreceivedState();
                }
            }
            else if (HiddanHelper.STATE_THREE.equals(priState))
            {
                isDone = true;
                showFixedPhotos();
                rv_danger_fixed_img_view_done.setVisibility(View.VISIBLE);
                showReceivedState();
            }
        }
    }

    /**
     * Used for agent or supervisor users, who only view the record. No path here calls
     * enableEditMode or makes the acceptance form editable. STATE_ONE shows the not-fixed
     * placeholder, STATE_TWO shows the rectification with an awaiting-acceptance placeholder, and
     * STATE_THREE shows the locked acceptance. Any other state leaves the views as the layout set
     * them.
     */
    private void applyFixedState() {

        HiddanInfo dangerInfoBean = dangerInfo.getDangerInfoBeanFromServer();
        String priState = dangerInfoBean.getHiddanState();
        if (HiddanHelper.STATE_ONE.equals(priState))
        {
            showUnfixedState();
        }
        else
        {
            if (HiddanHelper.STATE_TWO.equals(priState))
            {
                // The fixed section must be made visible here because nothing else in this path
                // turns it on.
                layout_fixed.setVisibility(View.VISIBLE);
                isDone = true;
                showFixedPhotos();
                rv_danger_fixed_img_view_done.setVisibility(View.VISIBLE);

                // Hides the acceptance form and shows the waiting placeholder in its place.
                layout_receiver.setVisibility(View.GONE);
                view_un_recv.setVisibility(View.VISIBLE);
            }
            else if (HiddanHelper.STATE_THREE.equals(priState))
            {
                layout_fixed.setVisibility(View.VISIBLE);
                isDone = true;
                showFixedPhotos();
                rv_danger_fixed_img_view_done.setVisibility(View.VISIBLE);

                showReceivedState();
            }
        }

    }

    /**
     * Runs before applyReceiveState or applyFixedState, so showReceiverInfo and buildReceiveInfo
     * can index dictData.
     */
    private void loadDictData() {
        dictData = HiddanHelper.loadReceiveResultDict();
    }

    /**
     * 显示已整改后的信息
     */
    private void showFixedPhotos() {
        // Hides the editing controls and shows the stored results in their place.
        rv_danger_fixed_img_view.setVisibility(View.GONE);
        btn_danger_update.setVisibility(View.GONE);
        isReady = false;
        // Shows the stored completion time as text only. No tag is set, so this text is never read
        // back as a timestamp.
        tv_check_time.setText(dangerInfo.getFixDoneTimes());
        HiddanInfo dangerInfoBean = dangerInfo.getDangerInfoBeanFromServer();
        if(HiddanHelper.LEVEL_MAJOR.equals(dangerInfoBean.getHiddanLevel()))
        {
            // Only major-level records carry a cost. It is shown through floatValue, so a value
            // such as 1200.50 appears as 1200.5.
            tv_danger_rectify_cost.setText(String.valueOf(dangerInfoBean.getRectifyMoney().floatValue()));
        }

        // Each stored after-rectification path becomes an image item. An empty or null list leaves
        // donePhotos empty, and the viewer then does nothing on click.
        List<String> donePhotoList = dangerInfo.getImgAfterPaths();
        if (!CollectionUtils.isEmpty(donePhotoList)) {
            RepairPhotoItemBean bean;
            for (String url : donePhotoList) {
                bean = new RepairPhotoItemBean();
                bean.setItemType(RepairPhotoItemBean.type_img);
                bean.setImgUrl(url);
                donePhotos.add(bean);
            }
        }

        donePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Only the assigned rectify duty person reaches this. It shows the photo editor, the update
     * button and the completion time picker, and hides both placeholders and the acceptance form.
     */
    private void enableEditMode() {

        view_un_fixed.setVisibility(View.GONE);
        view_un_recv.setVisibility(View.GONE);
        layout_receiver.setVisibility(View.GONE);
        rv_danger_fixed_img_view.setVisibility(View.VISIBLE);

        btn_danger_update.setVisibility(View.VISIBLE);
        btn_danger_update.setOnClickListener(actionClickListener);
        // Request code 10002 stores the chosen completion time as tv_check_time's tag, and
        // buildRectifyInfo reads it from there.
        view_check_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePickerFragment.Companion.show(true, "完成整改时间", 0L, 10002, getChildFragmentManager(), DangerDetailFixedFragment.this);
            }
        });
        btn_danger_update.setVisibility(View.VISIBLE);


        // rectifyPhotos starts empty, so this add item becomes its only entry. hasRectifyPhotos
        // treats a list holding just that item as having no photos.
        RepairPhotoItemBean bean = new RepairPhotoItemBean();
        bean.setItemType(RepairPhotoItemBean.type_btn);
        rectifyPhotos.add(bean);
        rectifyPhotoAdapter.notifyDataSetChanged();


        // Unlocks the two rows that initViews made unclickable, so the acceptor and the cost can
        // be chosen during rectification.
        view_receiver_person.setClickable(true);
        view_danger_rectify_cost.setClickable(true);
    }


    private void initDonePhotoList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        rv_danger_fixed_img_view_done.setLayoutManager(layoutManager);
        // Capacity 8, matching the most photos the edit list holds.
        donePhotos = new ArrayList<>(8);
        donePhotoAdapter = new PhotoListAdapter(donePhotos, getContext(),photoClickListener);
        rv_danger_fixed_img_view_done.setAdapter(donePhotoAdapter);
    }

    /**
     * Must run before enableEditMode, which adds the first add item to rectifyPhotos and refreshes
     * this adapter.
     */
    private void initPhotoList() {

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        rv_danger_fixed_img_view.setLayoutManager(layoutManager);

        rectifyPhotos = new ArrayList<>(8);
        rectifyPhotoAdapter = new AttachmentAdapter(rectifyPhotos, getContext(), photoDeleteListener);
        rv_danger_fixed_img_view.setAdapter(rectifyPhotoAdapter);
    }

    private void initInputDialogs() {
        // Each dialog copies its field's value when it is built here, and in the shown code that
        // value is not yet set. Each input callback writes the typed text both to the field and to
        // the matching text view.
        receiverNameDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title("请输入验收人员")
                .input("人员姓名", receiverName, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence text) {
                        receiverName = text.toString();
                        tv_receiver_person.setText(receiverName);
                    }
                })
                .build();


        receiverPhoneDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title("请输入验收人联系方式")
                .input("人员电话", receiverPhone, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence text) {
                        receiverPhone = text.toString();
                        tv_receiver_person_phone.setText(receiverPhone);
                    }
                })
                .inputType(InputType.TYPE_CLASS_PHONE)
                .build();


        // The input type asks for a decimal number, but submitRectify still parses the text before
        // sending.
        rectifyCostDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title("请输入整改资金")
                .input("整改资金", rectifyCost, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence text) {
                        rectifyCost = text.toString();
                        tv_danger_rectify_cost.setText(rectifyCost);
                    }
                })
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .build();
    }

    /**
     * Runs from onCreateView after ButterKnife binding, so the bound views exist. The lists must
     * exist before onActivityCreated fills or shows them.
     */
    private void initViews(View root) {
        initPhotoList();
        initDonePhotoList();

        view_receiver_person.setOnClickListener(actionClickListener);
        // The person and cost rows keep their listener but start locked. Only enableEditMode
        // unlocks them.
        view_receiver_person.setClickable(false);
        view_receiver_result.setOnClickListener(actionClickListener);
        view_receiver_time.setOnClickListener(actionClickListener);
        btn_danger_receiver.setOnClickListener(actionClickListener);
        view_danger_rectify_cost.setOnClickListener(actionClickListener);
        view_danger_rectify_cost.setClickable(false);
        initInputDialogs();
    }

    private void openTakePhoto() {
        Intent intent = new Intent(getContext(), TakePhotoForHiddenActivity.class);
        // The photo comes back in onActivityResult under REQUEST_TAKE_PHOTO.
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    private void addPhoto(TImage bean) {
        // A missing image or compressed path is ignored without a message.
        if(bean == null || TextUtils.isEmpty(bean.getCompressPath()))
        {
            return;
        }
        RepairPhotoItemBean item = new RepairPhotoItemBean();
        item.setImgUrl(bean.getCompressPath());
        item.setItemType(RepairPhotoItemBean.type_img);

        // The list always ends with an add item while there is room, so the new image takes the
        // add item's slot. Example: [img, btn] becomes [img, img, btn]. With 7 images plus the add
        // item, size 8, the add item is replaced and the list holds 8 images with none. When the
        // last item is already an image, the list is full and nothing is added.
        int photoLen = rectifyPhotos.size();
        if (rectifyPhotos.get(photoLen - 1).getItemType() == RepairPhotoItemBean.type_btn) {
            if (photoLen == 8) {
                rectifyPhotos.remove(7);
                rectifyPhotos.add(item);
            } else {
                RepairPhotoItemBean addBean = new RepairPhotoItemBean();
                addBean.setItemType(RepairPhotoItemBean.type_btn);

                rectifyPhotos.remove(photoLen - 1);
                rectifyPhotos.add(item);
                rectifyPhotos.add(addBean);
            }
        }

        rectifyPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Shown while rectification is pending to anyone who cannot edit. Both the fixed and
     * acceptance sections are hidden.
     */
    private void showUnfixedState() {
        view_un_fixed.setVisibility(View.VISIBLE);
        layout_receiver.setVisibility(View.GONE);
        view_un_recv.setVisibility(View.GONE);
        layout_fixed.setVisibility(View.GONE);
    }

    /**
     * Shows the finished rectification with a waiting-for-acceptance placeholder instead of the
     * acceptance form.
     */
    private void showUnreceivedState() {
        view_un_fixed.setVisibility(View.GONE);
        layout_receiver.setVisibility(View.GONE);
        view_un_recv.setVisibility(View.VISIBLE);
        layout_fixed.setVisibility(View.VISIBLE);
    }

    /**
     * Reads every acceptance input from the views, where the pickers and dialogs left it. The
     * phone value is read but not required.
     */
    private void submitReceive() {

        String receiveDateStr = tv_receiver_time.getText().toString();
        String receiveResultV = tv_receiver_result.getText().toString();
        String receiveNameStr = tv_receiver_person.getText().toString();
        String receiverPhoneStr = tv_receiver_person_phone.getText().toString();

        // The result is checked through selectedResultIndex, not through its text, because
        // buildReceiveInfo indexes the dictionary with it.
        if (TextUtils.isEmpty(receiveDateStr)
                || TextUtils.isEmpty(receiveNameStr)
                || selectedResultIndex < 0) {
            ToastUtils.showCenteredText(getContext(), "验收项为空，请先完善");
            return;
        }

        showProgress(R.string.wait_label);

        // The person's name comes from the text view. The phone is passed as an empty string.
        final HiddanInfo info = buildReceiveInfo(receiveNameStr, "");//组装data实体类
        Call<BaseResponse> retrofitCallback = RetrofitClient2.createServiceWithAuth(ApiService.class).receiveHiddan(info);//发起网路请求接口
        retrofitCallback.enqueue(new BaseCallback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dismissProgress();
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Success needs both HTTP 200 and DictUtils2.checkResponse on the body. Everything
                // else goes to BaseCallback after the progress dialog closes.
                if (response.code() == 200 && DictUtils2.checkResponse(getContext(), response.body())) {//空值检测
                    ToastUtils.showToast(getContext(), R.string.receive_hidden_success);
                    dismissProgress();
                    //update danger info & finish
                    ((PotentialDangerDetailActivity) getActivity()).setResultAndFinish(info);
                    getActivity().finish();
                    // Clears the shared name after finishing, so the next screen does not start
                    // with it prefilled in onResume.
                    SharePrefs.putValue(getActivity(), "chooseName", "");
                } else {
                    dismissProgress();
                    super.onResponse(call, response);
                }
            }
        });

    }

    /**
     * The completion time, at least one real photo and an acceptor name are required. Major-level
     * records also need a cost that parses as a number. Only then does the upload start.
     */
    private void submitRectify() {
        String rectifyDateStr = tv_check_time.getText().toString();
        String receiveNameStr = tv_receiver_person.getText().toString();

        if (TextUtils.isEmpty(rectifyDateStr) || !hasRectifyPhotos() || TextUtils.isEmpty(receiveNameStr)) {
            ToastUtils.showCenteredToast(getContext(), R.string.add_hidden_exist_null_param);
            return;
        }

        //校验资金
        if(HiddanHelper.LEVEL_MAJOR.equals(dangerInfo.getDangerInfoBeanFromServer().getHiddanLevel()))
        {
            String costText = tv_danger_rectify_cost.getText().toString();
            if(TextUtils.isEmpty(costText))
            {
                ToastUtils.showToast(getContext(), R.string.add_hidden_exist_null_param);
                return;
            }
            try
            {
                // The parse only checks the text. For example, "12.5" passes and "12.5.1" fails.
                // buildRectifyInfo later turns the same text into a BigDecimal.
                Float.valueOf(costText);
            }
            catch (Exception exp)
            {
                exp.printStackTrace();
                ToastUtils.showToastText(getContext(), "整改金额不合法");
                return;
            }
        }

        // The argument is not used. The record is built only after the uploads finish, in
        // UploadResultHandler.
        uploadPhotosThenSave(null);
    }

    /**
     * Writes into the record held by dangerInfo and returns that same object, so the fragment's
     * copy changes even if the request later fails. The date comes from the tag set by the 10001
     * picker. Result code RECEIVE_RESULT_ONE moves the record to STATE_THREE, RECEIVE_RESULT_TWO sends it back to
     * STATE_ONE, and any other code leaves the state as it was. Needs selectedResultIndex checked
     * non-negative by the caller.
     */
    private HiddanInfo buildReceiveInfo(String receiverName, String receiverPhone) {
        HiddanInfo dangerInfoBean = dangerInfo.getDangerInfoBeanFromServer();

        Long date = (Long) tv_receiver_time.getTag();
        dangerInfoBean.setReceiveDate(date);

        DictResp.DataEntity dataEntity = dictData.getData().get(selectedResultIndex);
        String resCode = dataEntity.getItemCode();
        dangerInfoBean.setReceiveResult(resCode);
        dangerInfoBean.setReceiveMan(receiverName);
        String receiverIds = dangerInfoBean.getReceiveManId();
        dangerInfoBean.setReceiveManId(receiverIds);
        dangerInfoBean.setReceiveState(HiddanHelper.RECEIVE_ONE);

        if(HiddanHelper.RECEIVE_RESULT_ONE.equals(resCode))
        {
            dangerInfoBean.setHiddanState(HiddanHelper.STATE_THREE);
        }
        else if(HiddanHelper.RECEIVE_RESULT_TWO.equals(resCode))
        {
            dangerInfoBean.setHiddanState(HiddanHelper.STATE_ONE);
        }
        return dangerInfoBean;
    }

    /**
     * Like buildReceiveInfo, this edits dangerInfo's record in place and returns that same object.
     */
    private HiddanInfo buildRectifyInfo() {
        HiddanInfo dangerInfoBean = dangerInfo.getDangerInfoBeanFromServer();

        // The timestamp was stored as the tag by onDateTimePicked for request 10002. The visible
        // text is only for display.
        Long date = (Long) tv_check_time.getTag();
        dangerInfoBean.setRectifyFinishDate(date);
        dangerInfoBean.setRectifyState(HiddanHelper.RECTIFY_STATE_ONE);
        // The acceptor name is taken from the chooseName preference, not from tv_receiver_person.
        // The name the user sees is overwritten only when the preference holds a value.
        String chooseName = (String) SharePrefs.getValue(getActivity(), "chooseName", "");
        dangerInfoBean.setReceiveMan(chooseName);

        if(HiddanHelper.LEVEL_MAJOR.equals(dangerInfo.getDangerInfoBeanFromServer().getHiddanLevel()))
        {
            // Uses the same text that submitRectify already parsed as a Float, so it is known to
            // be numeric.
            dangerInfoBean.setRectifyMoney(new BigDecimal(tv_danger_rectify_cost.getText().toString()));
        }

        // A rectified record moves to STATE_TWO, waiting for acceptance.
        dangerInfoBean.setHiddanState(HiddanHelper.STATE_TWO);
        return dangerInfoBean;
    }

    /**
     * uploadFile blocks until its request answers, so it runs on a new thread. Photos upload one
     * after another, and the outcome goes to uploadHandler in one message.
     */
    private void uploadPhotosThenSave(final HiddanInfo dangerInfoBean) {
        //下面的核心代码是，异步上传rectifyPhotos到服务器，并等待每一张图片（即url）的返回，
        //使用CountDownLatch实现对这一异步过程的阻断
        showProgress(R.string.wait_label);

        uploadedFiles.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Skips the add item so that only real image paths are uploaded.
                ArrayList<String> imgUrlList = new ArrayList<>(rectifyPhotos.size());
                for (RepairPhotoItemBean item : rectifyPhotos) {
                    if (item.getItemType() != RepairPhotoItemBean.type_btn) {
                        imgUrlList.add(item.getImgUrl());
                    }
                }

                // A freshly obtained Message has arg1 0, so a run with no images counts as
                // success. submitRectify's photo check keeps that from happening.
                Message message = Message.obtain();
                for (String url : imgUrlList) {
                    UploadFileResp2.DataEntity result = uploadFile(url);
                    if (result != null) {
                        uploadedFiles.add(result);

                        message.arg1 = 0;
                    } else {
                        // Stops at the first failed photo. Files already uploaded in this run stay
                        // in uploadedFiles, and the handler only closes the progress dialog.
                        message.arg1 = -1;
                        break;
                    }
                }

                // Exactly one message is sent per run, whatever the outcome.
                uploadHandler.sendMessage(message);
            }
        }).start();

    }

    /**
     * Finishes an upload run. On success it builds the rectified record, adds the attachment ids
     * and saves it. On failure it only closes the progress dialog.
     */
    private class UploadResultHandler extends WeakHandler<DangerDetailFixedFragment> {

        UploadResultHandler(DangerDetailFixedFragment outer) {
            super(outer);
        }

        @Override
        protected void onMessage(DangerDetailFixedFragment reference, Message msg) {
            // Skips the message when the weakly held fragment is gone.
            if (reference == null)
                return;
            if (msg.arg1 == 0) {
                // Called only after every photo has uploaded, so buildAttIds sees the full list in
                // upload order.
                HiddanInfo info = buildRectifyInfo();
                info.setRectifyAfterImg(buildAttIds());

                // A non-empty chooseNameId replaces the record's acceptor id list. An empty one
                // keeps the id list already on the record.
                String chooseNameId = (String) SharePrefs.getValue(getActivity(), "chooseNameId", "");

                if(!chooseNameId.equals(""))
                {
                    info.setReceiveManId(chooseNameId);
                }
                saveRectifyInfo(info);
            } else {
                reference.dismissProgress();
            }

            return;
        }
    }

    /**
     * On success the host activity gets the updated record and both chooser preferences are
     * cleared. Unlike submitReceive, getActivity().finish() is not called here.
     */
    private void saveRectifyInfo(final HiddanInfo dangerInfoBean) {
        //这里是走的网络请求保存整改隐患接口
        Call<BaseResponse> retrofitCallback = RetrofitClient2.createServiceWithAuth(ApiService.class).rectifyHiddan(dangerInfoBean);
        retrofitCallback.enqueue(new BaseCallback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dismissProgress();
                super.onFailure(call, t);
            }
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The same success test as submitReceive: HTTP 200 and a body that passes
                // checkResponse.
                if (response.code() == 200 && DictUtils2.checkResponse(getContext(), response.body())) {
                    ToastUtils.showToast(getContext(), R.string.add_hidden_rectify_success);
                    dismissProgress();

                    //update danger info
                    ((PotentialDangerDetailActivity) getActivity()).setResultAndFinish(dangerInfoBean);

                    SharePrefs.putValue(getActivity(), "chooseName", "");
                    SharePrefs.putValue(getActivity(), "chooseNameId", "");
                } else {
                    dismissProgress();
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Joins the attachment ids with commas in upload order. For example, ids 11 and 12 give
     * "11,12,", and the last comma is then removed, leaving "11,12". An empty list gives "".
     */
    private String buildAttIds() {
        StringBuilder builder = new StringBuilder();
        for (UploadFileResp2.DataEntity attachmentEntity : uploadedFiles) {
            builder.append(attachmentEntity.getAttId());
            builder.append(",");
        }

        if (uploadedFiles.size() > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }

        return builder.toString();
    }

    /* 上传文件到服务器并等待返回 */
    protected UploadFileResp2.DataEntity uploadFile(String filePath) {
        // Waits for the asynchronous request so the caller gets a plain return value. A single
        // count is released by either callback. This must not run on the thread that delivers the
        // callbacks, or await would never return.
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-slot array lets the callback hand back its result, since a local variable cannot
        // be assigned from the anonymous class.
        final UploadFileResp2.DataEntity[] resultHolder = new UploadFileResp2.DataEntity[1];

        File file = new File(filePath);
        MultipartBody.Part filePart = MultipartHelper.createImagePart("file", file.getName(), file);
        Call<UploadFileResp2> retrofitCallback = RetrofitClient2.createServiceWithAuth(ApiService.class).uploadFile(filePart);
        retrofitCallback.enqueue(new BaseCallback<UploadFileResp2>() //异步请求
        {
            @Override
            public void onResponse(Call<UploadFileResp2> call, Response<UploadFileResp2> response) {
                if (response.code() == 200) {
                    // Only HTTP 200 is parsed. Any other code leaves the slot null, which the
                    // caller treats as a failed upload.
                    resultHolder[0] = extractAttachment(response.body());
                }
                // Counted down before the base class handles the response, so the waiting thread
                // resumes whatever that handling does.
                latch.countDown();//减一个
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UploadFileResp2> call, Throwable t) {
                super.onFailure(call, t);
                latch.countDown();
            }
        });

        try {
            latch.await();//等待latch数量减少为0
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Null means this file failed, including the case where the wait was interrupted before an
        // answer arrived.
        return resultHolder[0];
    }

    protected UploadFileResp2.DataEntity extractAttachment(UploadFileResp2 resp) //response数据拿出解析
    {
        // A non-zero status is a failure with no message of its own. A zero status with a missing
        // data entry or attachment id shows a toast and also fails.
        if (resp.getStatus() != 0)
            return null;

        UploadFileResp2.DataEntity result = resp.getData();
        if (result == null || TextUtils.isEmpty(result.getAttId())) {
            ToastUtils.showToast(getContext(), R.string.server_return_data_invalid);
            return null;
        }
        return result;
    }

    /**
     * The list holds at most one add item, so a single entry is empty only when it is that item.
     * Two or more entries always include an image.
     */
    protected boolean hasRectifyPhotos() {
        if (CollectionUtils.isEmpty(rectifyPhotos)) {
            return false;
        } else {
            if (rectifyPhotos.size() == 1) {
                //add item is single
                return rectifyPhotos.get(0).getItemType() != RepairPhotoItemBean.type_btn;
            } else {
                return true;
            }
        }
    }

    /**
     * Must be called before onActivityCreated. Otherwise the fragment only shows a toast and
     * renders nothing.
     */
    public void setDangerInfo(DangerInfo dangerInfoBean) {
        dangerInfo = dangerInfoBean;
    }

    public void setDangerType(int type) {
        dangerType = type;
    }

    /**
     * An empty dictionary shows a toast instead of the dialog.
     */
    protected void showResultPicker() {
        if (dictData == null || CollectionUtils.isEmpty(dictData.getData())) {
            ToastUtils.showCenteredText(getContext(), "字典项为空");
            return;
        }

        int itemNum = dictData.getData().size();
        ArrayList<String> optionList = new ArrayList<>(itemNum);
        for (int i = 0; i < itemNum; i++) {
            optionList.add(dictData.getData().get(i).getItemName());
        }

        // The dialog opens with the current selectedResultIndex checked, or with nothing checked
        // when it is -1.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title("验收结果")
                .items(optionList)
                .itemsCallbackSingleChoice(selectedResultIndex, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int position, CharSequence text) {
                        // The choice is stored immediately, and returning true lets the selection
                        // stand.
                        Log.w(logTag, "select item: " + position);
                        selectedResultIndex = position;
                        tv_receiver_result.setText(dictData.getData().get(position).getItemName());
                        return true;
                    }
                })
                .show();
    }

    /**
     * The timestamp goes into the view's tag for the build methods, and the formatted string is
     * shown as text. Other request codes are ignored.
     */
    @Override
    public void onDateTimePicked(int reqCode, DateTimePickBean data) {
        switch (reqCode) {
            case 10001:
                tv_receiver_time.setTag(data.getTimeStamp());
                tv_receiver_time.setText(data.getDateStr());
                break;

            case 10002:
                tv_check_time.setTag(data.getTimeStamp());
                tv_check_time.setText(data.getDateStr());
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a record the screen stays as inflated and nothing is wired to a state.
        if(dangerInfo == null || dangerInfo.getDangerInfoBeanFromServer() == null)
        {
            ToastUtils.showCenteredText(getContext(), "数据为空");
            return;
        }

        // Loaded before the state is applied, because showReceiverInfo reads dictData straight
        // away.
        loadDictData();
        currentUser = UserSession.getUser();
        // Without a user the whole layout is hidden, because every role check in applyReceiveState
        // needs the user id.
        if(currentUser == null)
        {
            ToastUtils.showCenteredText(getContext(), "数据为空");
            layout_all.setVisibility(View.INVISIBLE);
            return;
        }

        layout_all.setVisibility(View.VISIBLE);

        //隐患类型不是重大 ，不显示整改花费
        if(HiddanHelper.LEVEL_MAJOR.equals(dangerInfo.getDangerInfoBeanFromServer().getHiddanLevel()))
        {
            // The cost row and its divider appear only for major-level records, matching the cost
            // checks in submitRectify and buildRectifyInfo.
            view_danger_rectify_cost.setVisibility(View.VISIBLE);
            view_fix_cost_line.setVisibility(View.VISIBLE);
        }
        else
        {
            view_danger_rectify_cost.setVisibility(View.GONE);
            view_fix_cost_line.setVisibility(View.GONE);
        }

        //如果是代理或者监管方
        if (UserSession.isAgentOrSupervise())
        {
            // Agents and supervisors get the view-only layout. Other users get the role-based
            // layout that can allow editing or acceptance.
            applyFixedState();
        }
        else
        {
            applyReceiveState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is taken only when the result code is Activity.RESULT_CANCELED, so the camera
        // screen must finish with that code for its picture to be added.
        if(requestCode == REQUEST_TAKE_PHOTO)
        {
            if(resultCode == Activity.RESULT_CANCELED && data != null)
            {
                Bundle bundle = data.getExtras();
                if(bundle == null)
                {
                    ToastUtils.showCenteredText(getContext(), "选择数据为空");
                    return;
                }

                // Only a TImage stored under the activity's picture key is accepted. Anything else
                // shows a toast.
                Object obj = bundle.get(TakePhotoForHiddenActivity.Companion.getPicBeanKey());
                if(obj instanceof TImage)
                {
                    TImage bean = (TImage)obj;
                    addPhoto(bean);
                }
                else
                {
                    ToastUtils.showCenteredText(getContext(), "选择数据为空");
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initViews, which uses the bound RecyclerViews and rows.
        rootView = inflater.inflate(R.layout.fragment_danger_detail_fixed, container, false);
        ButterKnife.bind(this, rootView);
        initViews(rootView);

        // Clears any chosen name left by an earlier screen, so onResume does not show it here.
        SharePrefs.putValue(getActivity(), "chooseName", "");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String name = (String) SharePrefs.getValue(getActivity(), "chooseName", "");
        // After returning from another screen, shows a name saved under chooseName in the acceptor
        // field. An empty or missing value leaves the field unchanged.
        if (name != null && !name.equals("")) {
            tv_receiver_person.setText(name);
        }
    }
}
