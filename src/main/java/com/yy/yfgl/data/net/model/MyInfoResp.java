/*
 * Wraps the signed-in user's profile as data under the shared status and message. DataEntity holds
 * name, username, mobile, email and sex, and nests EnterpriseEntity for an enterprise link with
 * its zt state. Both the outer class and DataEntity are serializable. Because DataEntity is a
 * static nested class, it serializes without its enclosing reply.
 */
package com.yy.yfgl.data.net.model;

import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class MyInfoResp extends BaseResponse {

    /**
     * zt of a binding that waits for the server's confirmation.
     */
    public static String binding_company_state_checking = "0";

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Passed between screens as a Serializable extra and cached as JSON under my_info.
     */
    public static class DataEntity implements Serializable {
        /**
         * All five fields are Strings. Adding a field whose type is not serializable would make
         * serializing DataEntity throw NotSerializableException when that field is set.
         */
        private String name;
        private String username;
        private String mobile;
        private String email;
        private String sex;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Static, so it can be created without a DataEntity, and its id, name and zt start null.
         */
        public static class EnterpriseEntity {
            private String enterpriseId;
            private String enterpriseName;
            /**
             * zt is a String, so test it against binding_company_state_checking with equals, not
             * ==.
             */
            private String zt;

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }
    }
}
