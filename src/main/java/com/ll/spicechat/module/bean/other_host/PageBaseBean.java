package com.ll.spicechat.module.bean.other_host;

/** One page of a list answer from the host1 services. */
public class PageBaseBean<T> {
    private T data;
    private int pageCount;

    public T getData() { return data; }
    public int getPageCount() { return pageCount; }
}
