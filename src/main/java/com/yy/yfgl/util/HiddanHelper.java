/*
 * Turns hidden-danger records from the server into display models and builds the list, education
 * and risk request objects sent to the server. Code-to-name lookups read dictionaries cached as
 * JSON by DictUtils2 and parse them with Gson on every call, so a missing dictionary yields an
 * empty name rather than an error. toDangerInfo combines these lookups with date formatting and
 * with attachment URLs built from comma-separated ids. The class also checks a record's required
 * fields before submission and caches per-id count summaries in shared preferences.
 */
package com.yy.yfgl.util;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.a.util.DateUtils;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.EduRequest;
import com.yy.yfgl.data.net.model.QueryCompanyHiddanListRequest;
import com.yy.yfgl.data.net.model.QueryHiddanCountResponse;
import com.yy.yfgl.data.net.model.QueryHiddanListRequest;
import com.yy.yfgl.data.net.model.QueryHiddanListResp;
import com.yy.yfgl.data.net.model.QueryRiskListRequest;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.e.RetrofitClient2;
import com.yy.yfgl.presenter.bean.DangerInfo;

import java.util.ArrayList;
import java.util.List;

public class HiddanHelper {
    /**
     * Codes of the rectify_state and receive_result dictionaries, then of the hidden-danger
     * states.
     */
    public static String RECTIFY_STATE_ONE = "1";
    public static String RECTIFY_STATE_TWO = "2";
    public static String RECEIVE_RESULT_ONE = "1";
    public static String RECEIVE_RESULT_TWO = "2";

    public static String STATE_ONE = "1";

    /**
     * STATE_TWO and STATE_THREE are the two states that isFixed counts as rectified.
     */
    public static String STATE_TWO = "2";
    public static String STATE_THREE = "3";
    public static String RECEIVE_ONE = "1";
    // 重大隐患
    public static String LEVEL_MAJOR = "2";
    // 一般隐患
    public static String LEVEL_GENERAL = "1";
    // 较大隐患
    public static String LEVEL_LARGE = "3";

    /**
     * One Gson instance is shared by every call here, which works because Gson instances are
     * thread-safe.
     */
    private static Gson gson = new Gson();

    /**
     * Reads the dictionary stored under DictUtils2.hiddenStateKey (the hidden-danger states).
     */
    public static DictResp loadStateDict() {
        return loadDictByKey(DictUtils2.hiddenStateKey);
    }

    public static DictResp loadLevelDict() {
        return loadDictByKey(DictUtils2.hiddenLevelKey);
    }

    /**
     * Maps the level codes 1, 2 and 3 to fixed Chinese labels without reading the level
     * dictionary; any other code, including null, gives an empty string.
     */
    public static String getLevelLabel(String s) {
        if (LEVEL_MAJOR.equals(s)) {
            return "重大隐患";
        } else if (LEVEL_GENERAL.equals(s)) {
            return "一般隐患";
        } else if (LEVEL_LARGE.equals(s)) {
            return "较大隐患";
        }

        return "";
    }

    /**
     * Reads the dictionary stored under DictUtils2.hiddenSortKey, which getHiddanSortName
     * searches.
     */
    public static DictResp loadSortDict() {
        return loadDictByKey(DictUtils2.hiddenSortKey);
    }

    /**
     * Example: id 15 gives BASE_URL followed by "api/download?attId=15"; the id is appended
     * without URL encoding.
     */
    public static String buildAttachmentUrl(String id) {
        return RetrofitClient2.BASE_URL + "api/download?attId=" + id;
    }

    /**
     * url must already carry a query string, since this appends with "&". The size value is
     * AppConfig.thumbnailSize.
     */
    public static String appendSizeParam(String url) {
       return url + "&size=" + AppConfig.thumbnailSize;
    }

    /**
     * Produces the same URL as appendSizeParam(buildAttachmentUrl(id)), written as a single
     * expression.
     */
    private static String buildThumbnailUrl(String id) {
        return RetrofitClient2.BASE_URL + "api/download?attId=" + id + "&size=" + AppConfig.thumbnailSize;
    }

    public static EduRequest buildEduRequest(String page, String limit, String eduType) {
        EduRequest request = new EduRequest();
        request.setPage(page);
        request.setLimit(limit);
        request.setEduType(eduType);

        return request;
    }

    /**
     * Unlike buildRiskListRequest, this scopes the query to the signed-in user's company through
     * UserSession.
     */
    public static QueryHiddanListRequest buildHiddanListRequest(String page, String limit) {
        QueryHiddanListRequest request = new QueryHiddanListRequest();
        request.setPage(page);
        request.setLimit(limit);
        request.setCompanyId(UserSession.getCompanyId());
        return request;
    }

    public static QueryRiskListRequest buildRiskListRequest(String page, String limit) {
        QueryRiskListRequest request = new QueryRiskListRequest();
        request.setPage(page);
        request.setLimit(limit);

        return request;
    }

    /**
     * Reads DictUtils2.receiveResultKey, while loadRectifyTypeDict below reads rectifyTypeKey.
     */
    public static DictResp loadReceiveResultDict() {
        return loadDictByKey(DictUtils2.receiveResultKey);
    }

    public static DictResp loadRectifyTypeDict() {
        return loadDictByKey(DictUtils2.rectifyTypeKey);
    }

    /**
     * Does a linear search of the rectify-type dictionary by item code. Returns an empty string
     * when the dictionary is missing or empty, or when no code matches. Example: with entries {1:
     * A, 2: B}, type 2 returns B.
     */
    public static String getRectifyTypeName(String type) {
        DictResp dict = loadRectifyTypeDict();
        if (dict == null || CollectionUtils.isEmpty(dict.getData())) {
            return "";
        }
        for (DictResp.DataEntity e : dict.getData()) {
            if (e.getItemCode().equals(type)) {
                return e.getItemName();
            }
        }
        return "";
    }

    /**
     * Runs the same search as getRectifyTypeName, but over the hidden-danger sort dictionary.
     */
    public static String getHiddanSortName(String hiddanSort) {
        DictResp dict = loadSortDict();
        if (dict == null || CollectionUtils.isEmpty(dict.getData())) {
            return "";
        }

        for (DictResp.DataEntity e : dict.getData()) {
            if (e.getItemCode().equals(hiddanSort)) {
                return e.getItemName();
            }
        }

        return "";
    }

    /**
     * Reads and parses the JSON again on each call, so every lookup costs a full parse. A null or
     * empty string returns null, while malformed JSON lets Gson's exception reach the caller.
     */
    private static DictResp loadDictByKey(String key) {
        String dictJson = DictUtils2.getDictJson(key);
        if (TextUtils.isEmpty(dictJson)) {
            return null;
        }

        return gson.fromJson(dictJson, DictResp.class);
    }

    /**
     * Builds a DangerInfo from a server record. Dictionary lookups fill the type and rectify-type
     * names, dates are formatted, and the before and after image id lists become full-size and
     * thumbnail URL lists of equal length. The source record is stored on the result as well.
     */
    public static DangerInfo toDangerInfo(HiddanInfo src) {
        DangerInfo info = new DangerInfo();
        info.setUid(String.valueOf(src.getHiddanId()));
        info.setBriefInfo(src.getHiddanDescribe());
        info.setTypeName(HiddanHelper.getHiddanSortName(src.getHiddanSort()));
        info.setFixTypeStr(getRectifyTypeName(src.getRectifyType()));

        // 状态
        info.setFixed(isFixed(src));

        // 已整改
        if (info.isFixed()) {
            String date = DateUtils.formatDateTime(src.getRectifyFinishDate());
            info.setFixDoneTimes(date);

            String ids = src.getRectifyAfterImg();
            if (!TextUtils.isEmpty(ids)) {
                // Example: "5,9" becomes full URLs ending attId=5 and attId=9 plus their
                // thumbnails, in the same order, so index i in both lists refers to the same
                // image. Pieces are not trimmed, so a space after a comma stays in the id.
                String[] idsArr = ids.split(",");
                ArrayList<String> imgUrlList = new ArrayList<>(idsArr.length);
                ArrayList<String> imgUrlListBrief = new ArrayList<>(idsArr.length);

                for (String i : idsArr) {
                    String url = buildAttachmentUrl(i);
                    imgUrlList.add(url);
                    String thumb = buildThumbnailUrl(i);
                    imgUrlListBrief.add(thumb);
                }

                info.setImgAfterPaths(imgUrlList);
                info.setImgAfterPaths_brief(imgUrlListBrief);
            }
        }

        // The deadline and check time are formatted for every record, fixed or not.
        info.setFixDeadTimeStr(DateUtils.formatDateTime(src.getRectifyDeadline()));
        info.setCheckTimeStr(DateUtils.formatDateTime(src.getCheckTime()));

        // 审查人
        info.setCheckPersonStrs(src.getCheckMan());
        // 接收状态
        info.setReceiveState(src.getRectifyState());
        info.setReceiveResult(src.getReceiveResult());
        // 整改前的图片
        String ids = src.getRectifyBeforeImg();
        if (!TextUtils.isEmpty(ids)) {
            // Split and paired the same way as the after-rectification images above.
            String[] idsArr = ids.split(",");

            ArrayList<String> imgUrlList = new ArrayList<>(idsArr.length);
            ArrayList<String> imgUrlListBrief = new ArrayList<>(idsArr.length);
            for (String i : idsArr) {
                String url = buildAttachmentUrl(i);
                imgUrlList.add(url);
                String thumb = buildThumbnailUrl(i);
                imgUrlListBrief.add(thumb);
            }

            info.setImgBeforePaths(imgUrlList);
            info.setImgBeforePaths_brief(imgUrlListBrief);
        }

        info.setDangerInfoBeanFromServer(src);

        return info;
    }

    /**
     * State codes 2 and 3 count as fixed; 1, any other code and null do not.
     */
    public static boolean isFixed(HiddanInfo item) {
        return STATE_TWO.equals(item.getHiddanState()) || STATE_THREE.equals(item.getHiddanState());
    }

    /**
     * Checks required fields in a fixed order and returns (false, message) for the first one
     * missing, so the user sees one message at a time; (true, "") means every check passed. Check
     * time and deadline must be non-null and positive.
     */
    public static Pair<Boolean, String> validateHiddanInfo(HiddanInfo info) {
        if (info.getCheckTime() == null || info.getCheckTime() <= 0) {
            return Pair.create(false, "排查日期不能为空");
        }

        if (TextUtils.isEmpty(info.getHiddanLevel())) {
            return Pair.create(false, "隐患级别不能为空");
        }

        if (TextUtils.isEmpty(info.getHiddanSort())) {
            return Pair.create(false, "隐患类别不能为空");
        }

        if (TextUtils.isEmpty(info.getHiddanDescribe())) {
            return Pair.create(false, "隐患描述不能为空");
        }

        if (TextUtils.isEmpty(info.getRectifyType())) {
            return Pair.create(false, "整改方式不能为空");
        }

        if (info.getRectifyDeadline() == null || info.getRectifyDeadline() <= 0) {
            return Pair.create(false, "整改期限不能为空");
        }

        // A duty man id of 0 passes this check; only negative ids fail it.
        if (TextUtils.isEmpty(info.getRectifyDutyMan()) || info.getRectifyDutyManId() < 0) {
            return Pair.create(false, "整改责任人不能为空");
        }

        if (TextUtils.isEmpty(info.getRectifyManPhone())) {
            return Pair.create(false, "整改责任人电话不能为空");
        }

        // The responsible department is required only for level 2 (LEVEL_MAJOR) records.
        if (HiddanHelper.LEVEL_MAJOR.equals(info.getHiddanLevel())) {
            if (TextUtils.isEmpty(info.getRectifyDutyDept())) {
                return Pair.create(false, "整改责任部门不能为空");
            }
        }

        return Pair.create(true, "");
    }

    /**
     * Never returns null: a null source or an empty list gives an empty list; otherwise the result
     * holds one DangerInfo per record, in order.
     */
    public static List<DangerInfo> toDangerInfoList(QueryHiddanListResp.DataEntity src) {
        ArrayList<DangerInfo> dangerInfoList = new ArrayList<>(16);
        if (src == null) {
            return dangerInfoList;
        }
        List<HiddanInfo> itemList = src.getList();
        if (CollectionUtils.isEmpty(itemList)) {
            return dangerInfoList;
        }

        for (HiddanInfo info : itemList) {
            dangerInfoList.add(toDangerInfo(info));
        }

        return dangerInfoList;
    }

    /**
     * Copies paging and filters from src but takes the company id from UserSession rather than
     * from src, converting it to a string.
     */
    public static QueryCompanyHiddanListRequest toCompanyHiddanRequest(QueryHiddanListRequest src) {
        QueryCompanyHiddanListRequest request = new QueryCompanyHiddanListRequest();
        request.setCompanyId(String.valueOf(UserSession.getCompanyId()));
        request.setLimit(src.getLimit());
        request.setPage(src.getPage());
        request.setCheckTimeStart(src.getCheckTimeStart());
        request.setCheckTimeEnd(src.getCheckTimeEnd());
        request.setRectifyState(src.getRectifyState());
        request.setHiddanLevel(src.getHiddanLevel());
        request.setRectifyType(src.getRectifyType());
        request.setReceiveState(src.getReceiveState());

        return request;
    }

    /**
     * A null response is ignored, leaving any earlier cache for that id in place. Example key: id
     * 7 gives "hidden_brief|7", and a null id gives "hidden_brief|null".
     */
    public static void saveHiddanBrief(QueryHiddanCountResponse resp, Integer id) {
        if (resp != null) {
            PrefsHelper.getInstance(ZApplication.getAppContext()).putString("hidden_brief|" + id, gson.toJson(resp));
        }
    }

    /**
     * Builds its key exactly as saveHiddanBrief does; returns null when nothing is cached for the
     * id.
     */
    public static QueryHiddanCountResponse loadHiddanBrief(Integer id) {
        String s = PrefsHelper.getInstance(ZApplication.getAppContext()).getString("hidden_brief|" + id);
        if (!TextUtils.isEmpty(s)) {
            return gson.fromJson(s, QueryHiddanCountResponse.class);
        } else {
            return null;
        }
    }
}
