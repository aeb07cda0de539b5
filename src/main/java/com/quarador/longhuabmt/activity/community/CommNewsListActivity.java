/*
 * Lists one type of community news page by page, with pull-to-refresh and load-more.
 * initComponents creates newsList, binds the pull layout, its header and the list, wires the item,
 * pull and load-more handlers, then requests the first page. loadNews and loadMoreNews build the
 * same request and differ only in page number and callback: loadNews restarts at page 1 and
 * loadMoreNews asks for the next page. The title chosen for the news type also names the page for
 * analytics in onResume and onPause.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;
import android.widget.ListView;

import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.header.MaterialHeader;
import com.base.views.ptr.loadmore.LoadMoreListViewContainer;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.adapter.item.CommunityNewsAdapter;
import com.quarador.longhuabmt.biz.a.CommunityService;
import com.quarador.longhuabmt.bean.gbsqbean.CommNewsBean;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 公告、动态、服务、自治资讯列表
 */
public class CommNewsListActivity extends BaseActivity
{
	PtrFrameLayout refreshLayout;
	LoadMoreListViewContainer loadMoreContainer;

	ListView listView;

	/** 资讯适配器 */
	CommunityNewsAdapter adapter;

	/** 资讯集合 */
	ArrayList<CommNewsBean> newsList;

	/** 资讯类型：0-公告，1-动态，2-服务，3-自治 */
	private int newsType;
	/**
	 * Defaults to -1 when the intent has no communityId, and is sent as text in every request.
	 */
	private long communityId;

	/**
	 * Last page requested, counted from 1. Each request asks for 10 items.
	 */
	private int pageIndex = 1;

	/**
	 * Page name for analytics. It stays empty for an unknown news type.
	 */
	private String title = "";

	/**
	 * refreshing is true for a pull on the list: the loading view then stays hidden, and otherwise
	 * it is shown. The error view is always hidden first, and the flag is passed on to the refresh
	 * callback.
	 */
	void loadNews(boolean refreshing)
	{
		getErrorView().setVisibility(View.GONE);
		if (refreshing)
		{
			getLoadingView().setVisibility(View.GONE);
		}
		else
		{
			getLoadingView().setVisibility(View.VISIBLE);
		}

		// A refresh always starts again from the first page, so the next load-more asks for page
		// 2.
		pageIndex = 1;

		CommunityService communityService = new CommunityService();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("communityId", String.valueOf(communityId));
		params.put("type", String.valueOf(newsType));
		params.put("pageIndex", String.valueOf(pageIndex));
		params.put("pageSize", String.valueOf(10));
		communityService.fetchNewsList(getRequester(CommNewsListActivity.class.getName()), params, CommNewsListActivity.class.getName(), new NewsListRefreshCallback(this, refreshing));

	}

	private void readIntent()
	{
		communityId = getIntent().getLongExtra("communityId", -1);

		// The list is created before setupList so that the adapter is handed this same list
		// object.
		newsList = new ArrayList<CommNewsBean>();
	}

	private void bindViews()
	{
		refreshLayout = (PtrFrameLayout)findViewById(R.id.view_ptr);
		// The header is both the pull layout's header view and a UI handler, so it draws the pull
		// and refresh states. It is padded by 30 pixels above and below.
		MaterialHeader header = new MaterialHeader(getBaseContext());
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setPadding(0, 30, 0, 30);
		header.setPtrFrameLayout(refreshLayout);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);

		loadMoreContainer = (LoadMoreListViewContainer)findViewById(R.id.view_load_more);

		listView = (ListView)findViewById(R.id.lv_listview_fragment_list);
	}

	private void setupList()
	{
		adapter = new CommunityNewsAdapter(getBaseContext(), newsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		// No minimum display time is set for the refresh indicator.
		refreshLayout.setLoadingMinTime(0);

		refreshLayout.setPtrHandler(new NewsRefreshHandler(this));

		loadMoreContainer.setLoadMoreHandler(new NewsLoadMoreListener(this));
	}

	final void loadMoreNews()
	{
		// The page number is raised before the request is sent, for example from 1 to 2 after the
		// first page. The result goes to the load-more callback, not the refresh one.
		pageIndex++;
		CommunityService communityService = new CommunityService();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("communityId", String.valueOf(communityId));
		params.put("type", String.valueOf(newsType));
		params.put("pageIndex", String.valueOf(pageIndex));
		params.put("pageSize", String.valueOf(10));
		communityService.fetchNewsList(getRequester(CommNewsListActivity.class.getName()), params, CommNewsListActivity.class.getName(), new NewsListLoadMoreCallback(this));
	}

	@Override
	public void initTitleBar()
	{
		// newsType is read here, not in readIntent, but loadNews also sends it, so initTitleBar
		// must run before initComponents. Values outside 0 to 3 leave the title unset, and the
		// title string stays "".
		newsType = getIntent().getIntExtra("type", -1);
		if (newsType == 0)
		{
			setTitleRes(R.string.announcement);

			title = getResources().getString(R.string.announcement);
		}
		else if (newsType == 1)
		{
			setTitleRes(R.string.dynamic);

			title = getResources().getString(R.string.dynamic);
		}
		else if (newsType == 2)
		{
			setTitleRes(R.string.service);

			title = getResources().getString(R.string.service);
		}
		else if (newsType == 3)
		{
			setTitleRes(R.string.autonomy);
			title = getResources().getString(R.string.autonomy);
		}
		setLeftClickListener(new NewsListBackClickListener(this));

		showTitleBar();
	}

	@Override
	public void initComponents()
	{
		readIntent();

		bindViews();

		setupList();

		loadNews(false); // 加载第一页资讯
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_listview_fragment_child;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// The same title string is ended here and started in onResume, so each page start has a
		// matching end.
		com.umeng.analytics.MobclickAgent.onPageEnd(title);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		com.umeng.analytics.MobclickAgent.onPageStart(title);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
