package com.base.views.ptr.loadmore;

/**
 * A list that asks its LoadMoreHandler for more when scrolled to its end; handed to the handler.
 */
public interface LoadMoreContainer {
}
