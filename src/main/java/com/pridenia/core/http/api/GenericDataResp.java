/*
 * Response whose data field is a list, returned as is by getData.
 */
package com.pridenia.core.http.api;

import java.util.List;

public class GenericDataResp<BusinessEntity> extends Resp {

    private List<BusinessEntity> data;

    public List<BusinessEntity> getData() {
        return data;
    }
}
