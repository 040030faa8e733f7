package com.zalnomex.yjx.data;

import android.support.annotation.Keep;

/**
 * A page of a paged list; content holds the page's items.
 */
@Keep
public class BasePageResponse<T> {
    private T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
