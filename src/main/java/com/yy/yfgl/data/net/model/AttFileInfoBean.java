package com.yy.yfgl.data.net.model;

/**
 * Attachment entry of RepairInfoBean and ComplainInfoBean. Nothing reads its fields.
 */
public class AttFileInfoBean {
}
