/*
 * Holds only the numeric error code from an error body, and an unset code reads 0.
 */
package com.yy.yfgl.data.net.model;

/**
 * Body of an HTTP 401 reply; BaseCallback reads code (60001002 means the login must be redone).
 */
public class ErrorResponse {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
