/*
 * Holds one knowledge entry: an Integer key, a title, text content, a list of Attachment objects,
 * the creator's display name and audit fields, each reached through a plain getter and setter with
 * no checks. The attachment field is declared after its accessors, which Java allows because field
 * order inside a class does not limit access.
 */
package com.yy.yfgl.data.net.model.yfgl;

import java.io.Serializable;
import java.util.List;

public class KnowledgeInfo implements Serializable {
    /**
     * Version stamp for Java serialization; streams written under a different value fail to
     * deserialize with InvalidClassException.
     */
    private  static  final  long serialVersionUID=1000L;
    private Integer knowledgeId;  //主键
    private String knowledgeTitle; //知识名称
    private String knowledgeContent; //内容
    private Integer isDel;
    private Integer createMan;
    private Long createTime;
    private Integer updateMan;
    private Long updateTime;
    /**
     * createManName is kept apart from the Integer createMan; nothing here fills one from the
     * other.
     */
    private String createManName;

    /**
     * Returns the very list passed to setAttachment, or null if none was set, so edits to it
     * change this object.
     */
    public List<Attachment> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<Attachment> attachment) {
        this.attachment = attachment;
    }

    private List<Attachment> attachment;

    public String getCreateManName() {
        return createManName;
    }
    public void setCreateManName(String createManName) {
        this.createManName = createManName;
    }

    public Integer getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public String getKnowledgeContent() {
        return knowledgeContent;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public Integer getCreateMan() {
        return createMan;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getUpdateMan() {
        return updateMan;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setKnowledgeId(Integer knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public void setKnowledgeContent(String knowledgeContent) {
        this.knowledgeContent = knowledgeContent;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setCreateMan(Integer createMan) {
        this.createMan = createMan;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateMan(Integer updateMan) {
        this.updateMan = updateMan;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }


}
