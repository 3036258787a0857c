/*
 * The outer class has no fields. Only the nested DataEntity, holding a single name, is used as an
 * entry.
 */
package com.yy.yfgl.data.net.model;

/**
 * Dictionary entry shown by ChooseSexAdapter; only name is read.
 */
public class GetDictCodeResponse {

    public static class DataEntity {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
