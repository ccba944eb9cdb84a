/*
 * Response whose data is a paging Body; getList unwraps its items and returns null rather than an
 * empty list when there is no body.
 */
package com.pridenia.core.http.api;

import java.util.List;

public class GenericListResp<T> extends GenericResp<GenericListResp.Body<T>> {

    public List<T> getList() {
        GenericListResp.Body<T> body = getBody();
        if (body != null) {
            return body.items;
        }
        return null;
    }

    public static class Body<T> {
        public List<T> items;
        public int totalPage;
        public int limit;
        public int page;
        public int totalCount;
    }
}
