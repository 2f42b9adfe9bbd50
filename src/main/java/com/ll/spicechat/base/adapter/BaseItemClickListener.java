package com.ll.spicechat.base.adapter;

/**
 * Click on an item; tags tell which part of it was tapped when the caller needs that.
 */
public interface BaseItemClickListener<T> {

    void onItemClick(T item, int position, Integer... tags);
}
