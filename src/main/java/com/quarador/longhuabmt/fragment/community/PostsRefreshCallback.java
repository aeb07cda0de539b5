/*
 * Handles the first-page reply for PostsListFragment, for both the initial load and
 * pull-to-refresh. Success replaces the whole list, while failure keeps it and shows the no-data
 * view only when the list is empty. refresh is the mode captured when the request was sent.
 */
package com.quarador.longhuabmt.fragment.community;

import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.gbsqbean.ForumTopicListBean;
import com.quarador.longhuabmt.biz.community.ForumCallback;

class PostsRefreshCallback implements ForumCallback {
   final PostsListFragment postsFragment;
   final boolean refresh;

   PostsRefreshCallback(PostsListFragment fragment, boolean refresh) {
      this.postsFragment = fragment;
      this.refresh = refresh;
   }

   @Override
   public void onError(String message) {
      this.postsFragment.getProgressBar().setVisibility(View.GONE);
      this.postsFragment.isEmptyResult = true;
      this.postsFragment.hasMore = false;
      this.postsFragment.loadMoreContainer.loadMoreFinish(true, false);
      // The header is closed only for a pull-to-refresh request; a normal load has no header open.
      if(this.refresh) {
         this.postsFragment.ptrFrame.refreshComplete();
      }

      if(this.postsFragment.postList == null || this.postsFragment.postList.size() <= 0) {
         this.postsFragment.getNoDataView().setVisibility(View.VISIBLE);
      }

      ToastUtils.show(this.postsFragment.getBaseActivity(), message);
   }

   @Override
   public void onResult(Object result, int code) {
      this.postsFragment.getProgressBar().setVisibility(View.GONE);
      if(code == 1) {
         ForumTopicListBean bean = (ForumTopicListBean)result;
         // Clearing first means a success always replaces earlier pages, even when the new reply
         // is empty.
         this.postsFragment.postList.clear();
         // Data is taken only when dataCount is positive and the array is non-null; for example
         // dataCount 0 takes the else branch even if the array holds items.
         if(bean.getDataCount() > 0 && bean.getDataArray() != null) {
            this.postsFragment.postList.addAll(bean.getDataArray());
            boolean emptyResult;
            if(bean.getDataArray() != null && bean.getDataArray().size() != 0) {
               emptyResult = false;
            } else {
               emptyResult = true;
            }

            this.postsFragment.isEmptyResult = emptyResult;
            this.postsFragment.hasMore = !bean.isDataEnd();
            this.postsFragment.loadMoreContainer.loadMoreFinish(emptyResult, !bean.isDataEnd());
         } else {
            this.postsFragment.getNoDataView().setVisibility(View.VISIBLE);
            this.postsFragment.isEmptyResult = true;
            this.postsFragment.hasMore = false;
            this.postsFragment.loadMoreContainer.loadMoreFinish(true, false);
         }

         this.postsFragment.postsAdapter.setTopics(this.postsFragment.postList);
         // Here the fragment flag decides, not the captured mode, and it is cleared so onResume
         // does not complete the header again.
         if(this.postsFragment.isRefreshing) {
            this.postsFragment.ptrFrame.refreshComplete();
            this.postsFragment.isRefreshing = false;
         }
      }

   }
}
