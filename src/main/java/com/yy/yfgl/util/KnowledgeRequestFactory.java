/*
 * Builds a knowledge-list query from paging values, a keyword and a knowledge type, copying each
 * argument unchanged. Limit comes before page in the parameter list, the reverse of the builders
 * in HiddanHelper.
 */
package com.yy.yfgl.util;

import com.yy.yfgl.data.net.model.QueryKnowledgeListRequest;

public class KnowledgeRequestFactory {
    public static QueryKnowledgeListRequest buildKnowledgeRequest(
            String limit,
            String page,
            String keyword,
            String knowledgeType
    ) {
        QueryKnowledgeListRequest request = new QueryKnowledgeListRequest();
        request.setLimit(limit);
        request.setPage(page);
        request.setKeyword(keyword);
        request.setKnowledgeType(knowledgeType);

        return request;
    }
}
