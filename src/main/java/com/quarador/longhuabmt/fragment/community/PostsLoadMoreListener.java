/*
 * Forwards each load-more request from the list's container to the fragment's loadMorePosts,
 * ignoring which container raised it.
 */
package com.quarador.longhuabmt.fragment.community;

import com.base.views.ptr.loadmore.LoadMoreContainer;
import com.base.views.ptr.loadmore.LoadMoreHandler;

class PostsLoadMoreListener implements LoadMoreHandler {
    final PostsListFragment fragment;

    PostsLoadMoreListener(PostsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreView) {
        fragment.loadMorePosts();
    }
}
