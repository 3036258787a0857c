/*
 * A serializable query for a paged list of education items. It holds title and type filters, a
 * file type with its display name, page and limit, and a publish-date range. All of these are
 * strings passed through plain getters and setters without parsing.
 */
package com.yy.yfgl.data.net.model;

import java.io.Serializable;

public class EduRequest implements Serializable {

    private static final Long UUID = 1000044L;



	/**
	 * eduTitle
	 */
    private String eduTitle;
	/**
	 * eduType
	 */
    private String eduType;
	/**
	 * fileType
	 */
    private String fileType;
	/**
	 * fileTypeName
	 */
    private String fileTypeName;
	/**
	 * limit
	 */
    private String limit;
	/**
	 * page
	 */
    private String page;
	/**
	 * publishDateEnd
	 */
    private String publishDateEnd;
	/**
	 * publishDateStart
	 */
    private String publishDateStart;
	/**
	 * eduTitle
	 */
	public String getEduTitle() {
		return eduTitle;
	}
	/**
	 * eduType
	 */
	public String getEduType() {
		return eduType;
	}
	/**
	 * fileType
	 */
	public String getFileType() {
		return fileType;
	}
	/**
	 * fileTypeName
	 */
	public String getFileTypeName() {
		return fileTypeName;
	}
	/**
	 * limit
	 */
	public String getLimit() {
		// limit and page are stored as given, for example "10" and "1". Empty or non-numeric
		// values are accepted without any check.
		return limit;
	}
	/**
	 * page
	 */
	public String getPage() {
		return page;
	}
	/**
	 * publishDateEnd
	 */
	public String getPublishDateEnd() {
		// The date range is two free-form strings; nothing checks that the start comes before the
		// end.
		return publishDateEnd;
	}
	/**
	 * publishDateStart
	 */
	public String getPublishDateStart() {
		return publishDateStart;
	}

    /**
     * eduTitle
     */
	public void setEduTitle(String eduTitle) {
		this.eduTitle = eduTitle;
	}
    /**
     * eduType
     */
	public void setEduType(String eduType) {
		this.eduType = eduType;
	}
    /**
     * fileType
     */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
    /**
     * fileTypeName
     */
	public void setFileTypeName(String fileTypeName) {
		this.fileTypeName = fileTypeName;
	}
    /**
     * limit
     */
	public void setLimit(String limit) {
		this.limit = limit;
	}
    /**
     * page
     */
	public void setPage(String page) {
		this.page = page;
	}
    /**
     * publishDateEnd
     */
	public void setPublishDateEnd(String publishDateEnd) {
		this.publishDateEnd = publishDateEnd;
	}
    /**
     * publishDateStart
     */
	public void setPublishDateStart(String publishDateStart) {
		this.publishDateStart = publishDateStart;
	}
}
