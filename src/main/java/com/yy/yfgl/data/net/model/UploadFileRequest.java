/*
 * Holds only a private downRule string preset to "1", without accessors.
 */
package com.yy.yfgl.data.net.model;

public class UploadFileRequest {

    private String downRule = "1";

}
