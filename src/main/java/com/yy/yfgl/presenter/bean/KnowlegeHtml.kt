package com.yy.yfgl.presenter.bean

/**
 * Reply of api/getKnowledgeInfo/{id}: data.knowledgeContent is the entry's HTML.
 */
data class KnowlegeHtml(
    var data: Data? = null
) {
    data class Data(
        var knowledgeContent: String? = null
    )
}
