/*
 * The response for the education list: a status and message plus a Data payload. Data holds a
 * code, a totals count and a List of Edu records. Each record describes one item with its
 * attachment, publisher, region codes and audit fields. Data and Edu are inner, non-static
 * classes, so each instance belongs to an enclosing EduResponse and cannot be created with a plain
 * new outside it. Every accessor is a direct field read or write.
 */
package com.yy.yfgl.data.net.model;

import java.util.List;

public class EduResponse {

	/**
	 * data
	 */
	private Data data;
	/**
	 * message
	 */
	private String message;
	/**
	 * status
	 */
	private int status;
	/**
	 * data
	 */
	public Data getData() {
		return data;
	}
	/**
	 * message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * data
	 */
	public void setData(Data data) {
		this.data = data;
	}
	/**
	 * message
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * status
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * totals is a separate int and is not derived from the list. For example, a page of 10 records
	 * can arrive with totals 57.
	 */
	public class Data {
		/**
		 * code
		 */
		private int code;
		/**
		 * list
		 */
		private List<Edu> list;
		/**
		 * totals
		 */
		private int totals;
		/**
		 * code
		 */
		public int getCode() {
			return code;
		}
		/**
		 * list
		 */
		public List<Edu> getList() {
			// Returns the stored list itself, so a caller's changes affect this object. It is null
			// if never set.
			return list;
		}
		/**
		 * totals
		 */
		public int getTotals() {
			return totals;
		}

		/**
		 * code
		 */
		public void setCode(int code) {
			this.code = code;
		}
		/**
		 * list
		 */
		public void setList(List<Edu> list) {
			this.list = list;
		}
		/**
		 * totals
		 */
		public void setTotals(int totals) {
			this.totals = totals;
		}
	}

	/**
	 * One education item. The region levels mix types: province, city and county are ints, while
	 * country and village are strings. An unset numeric level therefore reads as 0 rather than
	 * null.
	 */
	public class Edu {
		/**
		 * address
		 */
		private String address;
		/**
		 * attName
		 */
		private String attName;
		/**
		 * attPath
		 */
		private String attPath;
		/**
		 * attachment
		 */
		private String attachment;
		/**
		 * attachmentList
		 */
		private String attachmentList;
		/**
		 * createMan
		 */
		private int createMan;
		/**
		 * createTime
		 */
		private String createTime;
		/**
		 * eduId
		 */
		private int eduId;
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
		 * isDel
		 */
		private int isDel;
		/**
		 * publishDate
		 */
		private String publishDate;
		/**
		 * publishDept
		 */
		private String publishDept;
		/**
		 * regionCity
		 */
		private int regionCity;
		/**
		 * regionCountry
		 */
		private String regionCountry;
		/**
		 * regionCounty
		 */
		private int regionCounty;
		/**
		 * regionProvince
		 */
		private int regionProvince;
		/**
		 * regionVillage
		 */
		private String regionVillage;
		/**
		 * updateMan
		 */
		private String updateMan;
		/**
		 * updateTime
		 */
		private String updateTime;

		/**
		 * address
		 */
		public String getAddress() {
			return address;
		}
		/**
		 * attName
		 */
		public String getAttName() {
			return attName;
		}
		/**
		 * attPath
		 */
		public String getAttPath() {
			return attPath;
		}
		/**
		 * attachment
		 */
		public String getAttachment() {
			// attachment and attachmentList are single strings; any structure inside them is left
			// to whoever reads them.
			return attachment;
		}

		public String getAttachmentList() {
			return attachmentList;
		}
		/**
		 * createMan
		 */
		public int getCreateMan() {
			// createMan is an int and updateMan is a String, so the creator and updater values
			// have different types.
			return createMan;
		}
		/**
		 * createTime
		 */
		public String getCreateTime() {
			return createTime;
		}
		/**
		 * eduId
		 */
		public int getEduId() {
			return eduId;
		}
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
		 * isDel
		 */
		public int getIsDel() {
			// isDel is stored as given; nothing here filters records by it.
			return isDel;
		}
		/**
		 * publishDate
		 */
		public String getPublishDate() {
			// Dates and times are kept as unparsed strings.
			return publishDate;
		}
		/**
		 * publishDept
		 */
		public String getPublishDept() {
			return publishDept;
		}
		/**
		 * regionCity
		 */
		public int getRegionCity() {
			return regionCity;
		}
		/**
		 * regionCountry
		 */
		public String getRegionCountry() {
			return regionCountry;
		}
		/**
		 * regionCounty
		 */
		public int getRegionCounty() {
			return regionCounty;
		}
		/**
		 * regionProvince
		 */
		public int getRegionProvince() {
			return regionProvince;
		}
		/**
		 * regionVillage
		 */
		public String getRegionVillage() {
			return regionVillage;
		}
		/**
		 * updateMan
		 */
		public String getUpdateMan() {
			return updateMan;
		}
		/**
		 * updateTime
		 */
		public String getUpdateTime() {
			return updateTime;
		}

		/**
		 * address
		 */
		public void setAddress(String address) {
			// The Edu setters store values unchanged, with no validation.
			this.address = address;
		}
		/**
		 * attName
		 */
		public void setAttName(String attName) {
			this.attName = attName;
		}
		/**
		 * attPath
		 */
		public void setAttPath(String attPath) {
			this.attPath = attPath;
		}
		/**
		 * attachment
		 */
		public void setAttachment(String attachment) {
			this.attachment = attachment;
		}

		public void setAttachmentList(String attachmentList) {
			this.attachmentList = attachmentList;
		}
		/**
		 * createMan
		 */
		public void setCreateMan(int createMan) {
			this.createMan = createMan;
		}
		/**
		 * createTime
		 */
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		/**
		 * eduId
		 */
		public void setEduId(int eduId) {
			this.eduId = eduId;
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
		 * isDel
		 */
		public void setIsDel(int isDel) {
			this.isDel = isDel;
		}
		/**
		 * publishDate
		 */
		public void setPublishDate(String publishDate) {
			this.publishDate = publishDate;
		}
		/**
		 * publishDept
		 */
		public void setPublishDept(String publishDept) {
			this.publishDept = publishDept;
		}
		/**
		 * regionCity
		 */
		public void setRegionCity(int regionCity) {
			this.regionCity = regionCity;
		}
		/**
		 * regionCountry
		 */
		public void setRegionCountry(String regionCountry) {
			this.regionCountry = regionCountry;
		}
		/**
		 * regionCounty
		 */
		public void setRegionCounty(int regionCounty) {
			this.regionCounty = regionCounty;
		}
		/**
		 * regionProvince
		 */
		public void setRegionProvince(int regionProvince) {
			this.regionProvince = regionProvince;
		}
		/**
		 * regionVillage
		 */
		public void setRegionVillage(String regionVillage) {
			this.regionVillage = regionVillage;
		}
		/**
		 * updateMan
		 */
		public void setUpdateMan(String updateMan) {
			this.updateMan = updateMan;
		}
		/**
		 * updateTime
		 */
		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}
	}
}
