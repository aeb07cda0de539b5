package com.quarador.longhuabmt.fragment.community;

import android.view.View;

import com.base.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh handler for the posts list.
 */
class PostsPtrHandler implements com.base.views.ptr.PtrHandler {
   final PostsListFragment postsFragment;

   PostsPtrHandler(PostsListFragment fragment) {
      this.postsFragment = fragment;
   }

   @Override
   public void onRefreshBegin(PtrFrameLayout parent) {
      // Goes through the static helper because loadPosts is private.
      PostsListFragment.requestPosts(this.postsFragment, true);
   }

   @Override
   public boolean checkCanDoRefresh(PtrFrameLayout parent, View header, View content) {
      // The list view is passed as the content so the check runs on the list itself.
      return com.base.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(parent, this.postsFragment.listView, content);
   }
}
