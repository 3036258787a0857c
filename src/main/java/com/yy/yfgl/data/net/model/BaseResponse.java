/*
 * Carries the status and message shared by every reply class that extends it. Because it
 * implements Serializable, any data a subclass adds must also be serializable for whole instances
 * to be serialized.
 */
package com.yy.yfgl.data.net.model;

import java.io.Serializable;

/**
 * Envelope of every /api reply: {status, message, data}. status 0 is success and 401 an expired
 * login. Subclasses add data; the fields are protected because some subclasses use them directly.
 */
public class BaseResponse implements Serializable {

    /**
     * An int, so it reads 0 until set.
     */
    protected int status;
    protected String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
