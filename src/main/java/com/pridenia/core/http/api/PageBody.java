/*
 * Page of results: list plus page number, page size and total count.
 */
package com.pridenia.core.http.api;

import java.util.List;

public class PageBody<T> {
    public int pageNum;
    public int pageSize;
    public List<T> list;
    public long total;
}
