/*
 * Carries one action string preset to queryBriefInfo, which the setter can replace.
 */
package com.yy.yfgl.data.net.model.v1;

public class QueryBriefInfoRequest {

    /**
     * action : queryBriefInfo
     */

    private String action = "queryBriefInfo";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
