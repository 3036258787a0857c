/*
 * A serializable response that carries one attachment's details plus a message and status. Its
 * toString does not describe the object; it builds a download URL. The URL is
 * RetrofitClient2.BASE_URL, then a type segment chosen from the attachment type, then attPath and
 * saveName, joined exactly as stored.
 */
package com.yy.yfgl.data.net.model;

import com.yy.yfgl.e.RetrofitClient2;

import java.io.Serializable;

public class EduGetDownloadUrl implements Serializable {

	private static final long serialVersionUID = 88832434L;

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
	
	public static class Data implements Serializable {
		
		private String attId;
		
		private String attName;

		private String attPath;

		private String attType;

		private String companyId;

		private int isFlag;

		private String saveName;

		public String getAttId() {
			return attId;
		}

		public String getAttName() {
			return attName;
		}

		public String getAttPath() {
			return attPath;
		}

		public String getAttType() {
			return attType;
		}

		public String getCompanyId() {
			return companyId;
		}

		public int getIsFlag() {
			return isFlag;
		}

		public String getSaveName() {
			return saveName;
		}

		public void setAttId(String attId) {
			this.attId = attId;
		}

		public void setAttName(String attName) {
			this.attName = attName;
		}

		public void setAttPath(String attPath) {
			this.attPath = attPath;
		}

		public void setAttType(String attType) {
			this.attType = attType;
		}

		public void setCompanyId(String companyId) {
			this.companyId = companyId;
		}

		public void setIsFlag(int isFlag) {
			this.isFlag = isFlag;
		}

		public void setSaveName(String saveName) {
			this.saveName = saveName;
		}
		
	}
	
    public String toString() {
        // Requires data and its attType to be set; if either is null, a NullPointerException is
        // thrown here.
        String data = getData().getAttType();
        String url = null;
        String type = "file";
        // The checks are substring tests, and image types win over video types. For example,
        // "image/png" gives "image", "mp4" gives "video", and "pdf" stays "file".
        if(data.contains("jpg")||data.contains("png")){
            type = "image";
        } else if(data.contains("mp4")||data.contains("flv")||data.contains("ts")||data.contains("avi")){
            type = "video";
        }

        url = RetrofitClient2.BASE_URL + type + getData().getAttPath() + getData().getSaveName();
        return url;
    }
}
