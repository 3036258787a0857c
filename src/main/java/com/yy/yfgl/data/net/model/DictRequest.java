/*
 * Carries only the dictCode naming which dictionary to fetch. It stays null until set.
 */
package com.yy.yfgl.data.net.model;

/**
 * Query for one dictionary by its dictCode.
 */
public class DictRequest {

    private String dictCode;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}
