/*
 * Mutable holder for one item whose name and icon come either as resource ids or as a server name
 * and icon URL, plus an id, description, type and button type. Every field is set through a setter
 * or one of the constructors, and no value is derived from another.
 */
package com.yy.yfgl.model;

public class ServerItemBean {

    /**
     * A fixed btnType value; setBtnType accepts any int, so this is one possible value among
     * others.
     */
    public static final int btnType_more = 0x2d6;
    private int nameRes;
    private int iconRes;
    private String desc;
    private String serverId;
    private String iconUrl;
    private String serverName;
    private int type;
    private int btnType;

    /**
     * Leaves every field at its Java default, so getServerId returns null for an item built this
     * way.
     */
    public ServerItemBean() {
    }

    public int getBtnType() {
        return btnType;
    }

    public String getDesc() {
        return desc;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public int getType() {
        return type;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ServerItemBean(String serverId, int nameRes, int iconRes) {
        this.serverId = serverId;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    /**
     * Stores an empty id rather than null, unlike the no-argument constructor.
     */
    public ServerItemBean(int nameRes, int iconRes) {
        this.serverId = "";
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }
}
