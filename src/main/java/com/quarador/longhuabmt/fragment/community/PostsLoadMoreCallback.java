/*
 * Handles a load-more reply for PostsListFragment. With code 1 it appends the page's posts,
 * records whether the page was empty and whether more remain, refreshes the adapter and closes the
 * footer.
 */
package com.quarador.longhuabmt.fragment.community;

import android.view.View;

import com.quarador.longhuabmt.bean.gbsqbean.ForumTopicListBean;
import com.quarador.longhuabmt.biz.community.ForumCallback;

class PostsLoadMoreCallback implements ForumCallback {
   final PostsListFragment postsFragment;

   PostsLoadMoreCallback(PostsListFragment fragment) {
      this.postsFragment = fragment;
   }

   @Override
   public void onError(String message) {
      this.postsFragment.getProgressBar().setVisibility(View.GONE);
      --this.postsFragment.pageIndex;
      // Only the literal message "null" counts as end of data and closes the footer as empty with
      // no more pages; any other error leaves loadMorePending set, so onResume closes the footer
      // later.
      if("null".equals(message)) {
         this.postsFragment.isEmptyResult = true;
         this.postsFragment.hasMore = false;
         this.postsFragment.loadMoreContainer.loadMoreFinish(true, false);
         this.postsFragment.loadMorePending = false;
      }

   }

   @Override
   public void onResult(Object result, int code) {
      this.postsFragment.getProgressBar().setVisibility(View.GONE);
      // Any other code only hides the progress bar; the list and footer stay unchanged.
      if(code == 1) {
         ForumTopicListBean bean = (ForumTopicListBean)result;
         if(bean.getDataArray() != null) {
            this.postsFragment.postList.addAll(bean.getDataArray());
         }

         boolean emptyResult;
         // Example: a page of 10 posts gives emptyResult false; a null or empty array gives true.
         if(bean.getDataArray() != null && bean.getDataArray().size() != 0) {
            emptyResult = false;
         } else {
            emptyResult = true;
         }

         this.postsFragment.isEmptyResult = emptyResult;
         this.postsFragment.hasMore = !bean.isDataEnd();
         this.postsFragment.postsAdapter.setTopics(this.postsFragment.postList);
         this.postsFragment.loadMoreContainer.loadMoreFinish(emptyResult, !bean.isDataEnd());
         this.postsFragment.loadMorePending = false;
      }

   }
}
