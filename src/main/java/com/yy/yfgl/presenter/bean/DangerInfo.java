/*
 * Holds one hazard record for display and editing: its brief text, photo paths before and after
 * rectification (full and brief lists), fix and receive status, check persons and times, and the
 * server object it came from. Being Serializable also requires the referenced HiddanInfo to be
 * serializable whenever the field is non-null. Plain accessors read and write each field. The one
 * piece of logic, getManagerPersonStr, joins a list of names into a single comma-separated string,
 * e.g. for filling checkPersonStrs.
 */
package com.yy.yfgl.presenter.bean;

import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;

import java.io.Serializable;
import java.util.List;

public class DangerInfo implements Serializable {

    private String briefInfo;
    /**
     * Full and brief path lists are set separately; nothing here keeps them the same length or in
     * the same order.
     */
    private List<String> imgBeforePaths;//整改前路径
    private List<String> imgBeforePaths_brief;//整改前简略路径
    private List<String> imgAfterPaths;//整改后路径
    private List<String> imgAfterPaths_brief;//整改后简略路径
    /**
     * The boolean field isFixed is exposed as isFixed() and setFixed().
     */
    private boolean isFixed;
    private String receiveState;
    private String receiveResult;
    private String typeName;
    private String typeId;
    /**
     * Boxed Long, so it can be null. Unboxing getReceiveDate() into a long throws
     * NullPointerException when no date was set.
     */
    private Long receiveDate;
    private String uid;

    /**
     * The joined string and the checkPersons list are stored independently, and setting one does
     * not update the other.
     */
    private String checkPersonStrs;
    private String checkTimeStr;
    private List<String> checkPersons;
    private String fixTypeStr;
    private String fixDeadTimeStr;
    private String fixDoneTimes;//整改完成时间


    /**
     * The server object is kept as received, and the other fields are not derived from it here.
     */
    private HiddanInfo dangerInfoBeanFromServer;
    public DangerInfo() {
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public String getCheckPersonStrs() {
        return checkPersonStrs;
    }

    public List<String> getCheckPersons() {
        return checkPersons;
    }

    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    public HiddanInfo getDangerInfoBeanFromServer() {
        return dangerInfoBeanFromServer;
    }

    public String getFixDeadTimeStr() {
        return fixDeadTimeStr;
    }

    public String getFixDoneTimes() {
        return fixDoneTimes;
    }

    public String getFixTypeStr() {
        return fixTypeStr;
    }

    public List<String> getImgAfterPaths() {
        return imgAfterPaths;
    }

    public List<String> getImgAfterPaths_brief() {
        return imgAfterPaths_brief;
    }

    public List<String> getImgBeforePaths() {
        return imgBeforePaths;
    }

    public List<String> getImgBeforePaths_brief() {
        return imgBeforePaths_brief;
    }

    public Long getReceiveDate() {
        return receiveDate;
    }

    public String getReceiveResult() {
        return receiveResult;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public void setCheckPersonStrs(String checkPersonStrs) {
        this.checkPersonStrs = checkPersonStrs;
    }

    public void setCheckPersons(List<String> checkPersons) {
        this.checkPersons = checkPersons;
    }

    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }

    public void setDangerInfoBeanFromServer(HiddanInfo dangerInfoBeanFromServer) {
        this.dangerInfoBeanFromServer = dangerInfoBeanFromServer;
    }

    public void setFixDeadTimeStr(String fixDeadTimeStr) {
        this.fixDeadTimeStr = fixDeadTimeStr;
    }

    public void setFixDoneTimes(String fixDoneTimes) {
        this.fixDoneTimes = fixDoneTimes;
    }

    public void setFixTypeStr(String fixTypeStr) {
        this.fixTypeStr = fixTypeStr;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public void setImgAfterPaths(List<String> imgAfterPaths) {
        this.imgAfterPaths = imgAfterPaths;
    }

    public void setImgAfterPaths_brief(List<String> imgAfterPaths_brief) {
        this.imgAfterPaths_brief = imgAfterPaths_brief;
    }

    public void setImgBeforePaths(List<String> imgBeforePaths) {
        this.imgBeforePaths = imgBeforePaths;
    }

    public void setImgBeforePaths_brief(List<String> imgBeforePaths_brief) {
        this.imgBeforePaths_brief = imgBeforePaths_brief;
    }

    public void setReceiveDate(Long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setReceiveResult(String receiveResult) {
        this.receiveResult = receiveResult;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 将隐患责任人列表转化("A","B","C"......)->"A,B,C"
     */
    public  static String getManagerPersonStr(List<String> managerList){
        // When CollectionUtils.isEmpty accepts the list, the method returns an empty string and
        // builds nothing.
        if(CollectionUtils.isEmpty(managerList)){
            return "";
        }
        // Appends every name followed by a comma. For example, ["A","B","C"] builds "A,B,C,". A
        // null element is appended as "null", and commas inside names are not escaped.
        StringBuilder sb=new StringBuilder();
        for(String strTemp:managerList){
            sb.append(strTemp);
            sb.append(",");
        }
        // Removes the trailing comma; it is the last one appended, so lastIndexOf finds it.
        // "A,B,C," becomes "A,B,C", and ["A"] gives "A". The emptiness check above ensures at
        // least one comma exists.
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();
    }
}
