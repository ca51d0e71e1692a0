/*
 * Page model whose paging state comes entirely from the string flag more.
 */
package com.peltenia.basicdemo.bean.base;

import java.util.List;

public class ThirdPageModel<T> implements IPageModel<T> {

    private String more;
    private String px;
    private List<T> data;

    @Override
    public boolean hasMore() {
        // Only the exact string 1 means more pages follow; null or any other value marks the last
        // page.
        return "1".equals(more);
    }

    @Override
    public boolean hasNoMore() {
        return !hasMore();
    }

    @Override
    public boolean isFirstPage() {
        // Always false, so this model never reports itself as a first page.
        return false;
    }

    @Override
    public boolean isLastPage() {
        return hasNoMore();
    }

    @Override
    public List<T> getData() {
        return data;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

}
