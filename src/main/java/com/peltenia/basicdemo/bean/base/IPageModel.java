/*
 * Paging contract: a page's items plus flags that tell whether more pages follow.
 */
package com.peltenia.basicdemo.bean.base;

import java.util.List;

public interface IPageModel<T> {
    List<T> getData();

    boolean hasMore();

    boolean hasNoMore();

    boolean isFirstPage();

    boolean isLastPage();
}
