/*
 * Response whose data is a single entity of the given type, returned by getBody.
 */
package com.pridenia.core.http.api;

public class GenericResp<BusinessEntity> extends Resp {

    private BusinessEntity data;

    public BusinessEntity getBody() {
        return data;
    }
}
