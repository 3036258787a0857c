/*
 * The result of a login. It extends BaseResponse and adds a DataEntity payload that bundles the
 * access token with the agent, company, supervise and user records. DataEntity is a static nested
 * class, so it can be created without a LoginResponse instance.
 */
package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.Agent;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;
import com.yy.yfgl.data.net.model.yfgl.Supervise;
import com.yy.yfgl.data.net.model.yfgl.UserInfo;

public class LoginResponse extends BaseResponse{

    /**
     * data
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * data
     */
    public static class DataEntity {
        /**
         * accessToken
         */
        private String accessToken;
        /**
         * agent
         */
        private Agent agent;
        /**
         * company
         */
        private CompanyInfo company;
        /**
         * supervise
         */
        private Supervise supervise;
        /**
         * user
         */
        private UserInfo user;

        /**
         * accessToken
         */
        public String getAccessToken() {
            // The token is returned as stored; nothing here checks whether it is empty or expired.
            return accessToken;
        }
        /**
         * agent
         */
        public Agent getAgent() {
            // agent, company, supervise and user are each returned as the stored reference, and
            // any of them is null if never set.
            return agent;
        }
        /**
         * company
         */
        public CompanyInfo getCompany() {
            return company;
        }
        /**
         * supervise
         */
        public Supervise getSupervise() {
            return supervise;
        }
        /**
         * user
         */
        public UserInfo getUser() {
            return user;
        }

        /**
         * accessToken
         */
        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
        /**
         * agent
         */
        public void setAgent(Agent agent) {
            this.agent = agent;
        }
        /**
         * company
         */
        public void setCompany(CompanyInfo company) {
            this.company = company;
        }
        /**
         * supervise
         */
        public void setSupervise(Supervise supervise) {
            this.supervise = supervise;
        }
        /**
         * user
         */
        public void setUser(UserInfo user) {
            this.user = user;
        }

    }
}
