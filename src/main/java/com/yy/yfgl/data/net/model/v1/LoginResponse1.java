/*
 * Models a login response that does not extend BaseResponse: the outcome is a result string, and
 * data nests an access token, an update URL, an enterprise entity and a user entity. All accessors
 * only store and return values.
 */
package com.yy.yfgl.data.net.model.v1;

public class LoginResponse1 {

    private DataEntity data;
    /**
     * A String result, not the int status used by the BaseResponse subclasses, so its values must
     * be compared with equals.
     */
    private String result;

    public DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Groups the login payload; both nested entities stay null unless set, so check each one
     * before reading its fields.
     */
    public static class DataEntity {
        /**
         * Kept as a plain String exactly as given; this class neither checks it nor stores it
         * anywhere else.
         */
        private String accessToken;
        private EnterpriseEntity enterprise;
        private String updateUrl;
        private UserEntity user;

        public String getAccessToken() {
            return accessToken;
        }

        public EnterpriseEntity getEnterprise() {
            return enterprise;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setEnterprise(EnterpriseEntity enterprise) {
            this.enterprise = enterprise;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        /**
         * Holds the enterprise's id and name as plain strings.
         */
        public static class EnterpriseEntity {
            private String enterpriseId;
            private String enterpriseName;

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }
        }

        /**
         * Holds the user's id, name and phone number as plain strings.
         */
        public static class UserEntity {
            private String phoneNum;
            private String userId;
            private String userName;

            public String getPhoneNum() {
                return phoneNum;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
