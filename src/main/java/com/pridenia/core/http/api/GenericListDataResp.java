/*
 * Same shape as GenericDataResp, but the data list is read through getList.
 */
package com.pridenia.core.http.api;

import java.util.List;

public class GenericListDataResp<BusinessEntity> extends Resp {

    private List<BusinessEntity> data;

    public List<BusinessEntity> getList() {
        return data;
    }
}
