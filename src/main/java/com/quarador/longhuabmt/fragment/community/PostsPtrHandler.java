/*
 * Connects the pull-to-refresh frame to PostsListFragment: a pull starts a pull-mode load of page
 * 1, and pulling is allowed only when the library's default check says the fragment's list can be
 * pulled down.
 */
package com.quarador.longhuabmt.fragment.community;

import android.view.View;

import com.base.views.ptr.PtrDefaultHandler;
import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.PtrHandler;

class PostsPtrHandler implements PtrHandler {
   final PostsListFragment postsFragment;

   PostsPtrHandler(PostsListFragment fragment) {
      this.postsFragment = fragment;
   }

   @Override
   public void onRefreshBegin(PtrFrameLayout frame) {
      PostsListFragment.requestPosts(this.postsFragment, true);
   }

   @Override
   public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
      return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.postsFragment.listView, header);
   }
}
