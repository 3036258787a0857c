/*
 * Pairs one dictionary entry from a lookup response with a chosen flag.
 */
package com.yy.yfgl.model;

import com.yy.yfgl.data.net.model.GetDictCodeResponse;

public class ChooseSexBean {
    public boolean isChoosed = false;
    public GetDictCodeResponse.DataEntity entityInfo;
}
