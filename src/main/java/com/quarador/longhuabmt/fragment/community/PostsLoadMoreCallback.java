package com.quarador.longhuabmt.fragment.community;

import android.view.View;

import com.base.views.ptr.loadmore.LoadMoreListViewContainer;
import com.quarador.longhuabmt.bean.gbsqbean.ForumTopicListBean;
import com.quarador.longhuabmt.biz.community.ForumCallback;

/**
 * Handles a next-page reply, appending to the list already shown.
 */
class PostsLoadMoreCallback implements ForumCallback {
   final PostsListFragment postsFragment;

   PostsLoadMoreCallback(PostsListFragment fragment) {
      this.postsFragment = fragment;
   }

   @Override
   public void onError(String message) {
      this.postsFragment.getProgressBar().setVisibility(View.GONE);
      --this.postsFragment.pageIndex;
      // Only the message "null" is treated as end of data; other errors keep the load-more state
      // as it is.
      if("null".equals(message)) {
         this.postsFragment.isEmptyResult = true;
         PostsListFragment fragment = this.postsFragment;
         boolean more = false;
         fragment.hasMore = more;
         this.postsFragment.loadMoreContainer.loadMoreFinish(true, more);
         this.postsFragment.loadMorePending = false;
      }

   }

   @Override
   public void onResult(Object result, int code) {
      this.postsFragment.getProgressBar().setVisibility(View.GONE);
      if(code == 1) {
         ForumTopicListBean bean = (ForumTopicListBean)result;
         if(bean.getDataArray() != null) {
            // Appended, not replaced, so earlier pages stay in the list.
            this.postsFragment.postList.addAll(bean.getDataArray());
         }

         boolean emptyResult;
         if(bean.getDataArray() != null && bean.getDataArray().size() != 0) {
            emptyResult = false;
         } else {
            emptyResult = true;
         }

         this.postsFragment.isEmptyResult = emptyResult;
         // hasMore is the negation of isDataEnd, the same value passed to the container.
         this.postsFragment.hasMore = bean.isDataEnd() ^ true;
         this.postsFragment.postsAdapter.setTopics(this.postsFragment.postList);
         PostsListFragment fragment = this.postsFragment;
         LoadMoreListViewContainer container = fragment.loadMoreContainer;
         boolean dataEnd = bean.isDataEnd();
         boolean more = true;
         if(dataEnd) {
            more = false;
         }

         container.loadMoreFinish(emptyResult, more);
         // Cleared here so onResume does not apply this result again.
         this.postsFragment.loadMorePending = false;
      }

   }
}
