/*
 * Shows a community's forum posts, newest or hottest by the postsType argument, with
 * pull-to-refresh and load-more in pages of 10. loadPosts requests page 1 and PostsRefreshCallback
 * replaces the list; loadMorePosts requests the next page and PostsLoadMoreCallback appends to it.
 * Those callbacks write hasMore, isEmptyResult and the pending flags back into these fields, and
 * onResume uses them to close a refresh header or load-more footer still marked open. Each
 * postsType maps to one task key, used for the adapter and both requests.
 */
package com.quarador.longhuabmt.fragment.community;

import android.view.View;
import android.widget.ListView;

import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.header.MaterialHeader;
import com.base.views.ptr.loadmore.LoadMoreListViewContainer;
import com.quarador.longhuabmt.adapter.item.ForumTopicAdapter;
import com.quarador.longhuabmt.bean.gbsqbean.ForumTopicBean;
import com.quarador.longhuabmt.biz.community.ForumTopicApi;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PostsListFragment extends BaseFragment {
   /**
    * Last known answer to whether more pages exist, taken from the reply's isDataEnd and replayed
    * into the footer by onResume.
    */
   boolean hasMore;
   ListView listView;
   LoadMoreListViewContainer loadMoreContainer;
   /**
    * Set when a load-more request is sent and cleared once its callback closes the footer.
    */
   boolean loadMorePending;
   private long communityId;
   private int moduleType;
   /**
    * Pages start at 1; refresh resets to 1 and load-more increments before requesting, and steps
    * back when that page fails, so the next load-more asks for it again.
    */
   int pageIndex = 1;
   private String pageName;
   private String postsType;
   ArrayList<ForumTopicBean> postList;
   ForumTopicAdapter postsAdapter;
   PtrFrameLayout ptrFrame;
   boolean isRefreshing;
   /**
    * True after a failed or empty reply; passed as the first argument of loadMoreFinish.
    */
   boolean isEmptyResult;

   private void readArguments() {
      this.postList = new ArrayList<>();
      this.communityId = this.getArguments().getLong("communityId");
      this.moduleType = this.getArguments().getInt("moduleType");
      this.postsType = this.getArguments().getString("postsType");
   }

   /**
    * Runs after readArguments and initViews, since it needs postsType and the load-more container;
    * loadMoreFinish(true, false) starts the footer as empty with no further pages.
    */
   private void initAdapter() {
      String taskKey;
      if(this.postsType.equals("fragmentNew")) {
         taskKey = "com.quarador.longhuabmt.fragment.community.PostsListFragment.new";
      } else {
         taskKey = "com.quarador.longhuabmt.fragment.community.PostsListFragment.hot";
      }

      this.postsAdapter = new ForumTopicAdapter(this.getBaseActivity(), this.getHttpTask(taskKey), this.postList);
      this.loadMoreContainer.setListViewAdapter(this.postsAdapter);
      this.loadMoreContainer.loadMoreFinish(true, false);
   }

   /**
    * With pageIndex at 1 after the first load, the first call asks for page 2; type is 0 for the
    * new list and 1 for the hot one.
    */
   final void loadMorePosts() {
      ++this.pageIndex;
      HashMap<String, String> params = new HashMap<>();
      params.put("communityId", String.valueOf(this.communityId));
      params.put("moduleType", String.valueOf(this.moduleType));
      String taskKey;
      if(this.postsType.equals("fragmentNew")) {
         params.put("type", String.valueOf(0));
         taskKey = "com.quarador.longhuabmt.fragment.community.PostsListFragment.new";
      } else {
         params.put("type", String.valueOf(1));
         taskKey = "com.quarador.longhuabmt.fragment.community.PostsListFragment.hot";
      }

      params.put("pageIndex", String.valueOf(this.pageIndex));
      params.put("pageSize", String.valueOf(10));
      this.loadMorePending = true;
      (new ForumTopicApi()).requestTopicList(this.getHttpTask(taskKey), params, taskKey, new PostsLoadMoreCallback(this));
   }

   private void initListener() {
      this.ptrFrame.setLoadingMinTime(0);
      this.ptrFrame.setPtrHandler(new PostsPtrHandler(this));
      this.loadMoreContainer.setLoadMoreHandler(new PostsLoadMoreListener(this));
      this.listView.setOnItemClickListener(new PostsItemClickListener(this));
   }

   /**
    * The material header is set as the header view and also added as a UI handler, the latter so
    * it receives pull and refresh events.
    */
   private void initViews() {
      this.ptrFrame = (PtrFrameLayout)this.getRootView().findViewById(R.id.view_ptr);
      MaterialHeader header = new MaterialHeader(this.getBaseActivity());
      header.setColorSchemeColors(this.getResources().getIntArray(R.array.google_colors));
      header.setPadding(0, 30, 0, 30);
      header.setPtrFrameLayout(this.ptrFrame);
      this.ptrFrame.setHeaderView(header);
      this.ptrFrame.addPtrUIHandler(header);
      this.loadMoreContainer = (LoadMoreListViewContainer)this.getRootView().findViewById(R.id.view_load_more);
      this.listView = (ListView)this.getRootView().findViewById(R.id.lv_listview_fragment_list);
      this.listView.setSelected(true);
   }

   /**
    * In pull mode the central progress bar stays hidden because the pull header already shows
    * progress. pageIndex resets to 1, so load-more continues from page 2 after any refresh.
    */
   private void loadPosts(boolean pullToRefresh) {
      this.getNoDataView().setVisibility(View.GONE);
      if(pullToRefresh) {
         this.getProgressBar().setVisibility(View.GONE);
      } else {
         this.getProgressBar().setVisibility(View.VISIBLE);
      }

      this.pageIndex = 1;
      HashMap<String, String> params = new HashMap<>();
      params.put("communityId", String.valueOf(this.communityId));
      params.put("moduleType", String.valueOf(this.moduleType));
      String taskKey;
      if(this.postsType.equals("fragmentNew")) {
         params.put("type", String.valueOf(0));
         taskKey = "com.quarador.longhuabmt.fragment.community.PostsListFragment.new";
      } else {
         params.put("type", String.valueOf(1));
         taskKey = "com.quarador.longhuabmt.fragment.community.PostsListFragment.hot";
      }

      params.put("pageIndex", String.valueOf(this.pageIndex));
      params.put("pageSize", String.valueOf(10));
      // Recorded so PostsRefreshCallback or onResume knows a pull header is waiting to be closed.
      this.isRefreshing = pullToRefresh;
      (new ForumTopicApi()).requestTopicList(this.getHttpTask(taskKey), params, taskKey, new PostsRefreshCallback(this, pullToRefresh));
   }

   private void showProgressBar() {
      this.getProgressBar().setVisibility(View.VISIBLE);
   }

   // lets the pull-to-refresh handler reach the private loader
   static void requestPosts(PostsListFragment fragment, boolean pullToRefresh) {
      fragment.loadPosts(pullToRefresh);
   }

   @Override
   public int getContentLayoutId() {
      return R.layout.fragment_listview_fragment_child;
   }

   /**
    * Order matters: arguments, then views, then the listeners and adapter that use them; the first
    * load goes last.
    */
   @Override
   public void initData() {
      this.readArguments();
      this.initViews();
      this.initListener();
      this.initAdapter();
      this.showProgressBar();
      this.loadPosts(false);
   }

   @Override
   public void initView() {
   }

   @Override
   public void onPause() {
      super.onPause();
      com.umeng.analytics.MobclickAgent.onPageEnd(this.pageName);
   }

   /**
    * A visible progress bar means a non-pull load has not answered yet, so it is requested again;
    * otherwise a refresh or load-more still flagged is closed using the stored hasMore and
    * isEmptyResult.
    */
   @Override
   public void onResume() {
      super.onResume();
      com.umeng.analytics.MobclickAgent.onPageStart(this.pageName);
      if(this.getProgressBar().getVisibility() == View.VISIBLE) {
         this.loadPosts(false);
      } else {
         if(this.isRefreshing) {
            this.ptrFrame.refreshComplete();
            this.isRefreshing = false;
         }

         if(this.loadMorePending) {
            this.loadMoreContainer.loadMoreFinish(this.isEmptyResult, this.hasMore);
            this.loadMorePending = false;
         }
      }

   }
}
