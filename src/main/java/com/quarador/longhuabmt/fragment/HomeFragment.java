/*
 * Builds the home tab: a banner pager with an indicator, two notice lines, a grid of service items
 * and two shortcut entries. initData loads items, notices and banner pages from ModuleBiz, looks
 * up the views, fills the notices and grid, and then gives the banner pages to the pager and the
 * indicator. While the fragment is started, a single-thread scheduler runs HomePageRotateTask,
 * which holds this fragment. onPageSelected records the selected page and keeps the indicator in
 * step with it. Every click goes through onClick, which maps the clicked view's id to an Intent
 * and opens it through the host BaseActivity.
 */
package com.quarador.longhuabmt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.views.InnerGridView;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.WebViewActivity;
import com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationMainActivity;
import com.quarador.longhuabmt.adapter.GuidePagerAdapter;
import com.quarador.longhuabmt.adapter.HomeModuleAdapter;
import com.quarador.longhuabmt.bean.module.ModuleItemBean;
import com.quarador.longhuabmt.bean.module.NoticBean;
import com.quarador.longhuabmt.biz.ModuleBiz;
import com.quarador.longhuabmt.views.CirclePageIndicator;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Description ：主页模块Fragment
 */
public class HomeFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	private final String moduleTitle = "主页模块";
	private int[] bannerIds = { R.drawable.ic_banner01, R.drawable.ic_banner02,
			R.drawable.ic_banner03, R.drawable.ic_banner04 };
	private Context context;
	private List<ModuleItemBean> moduleItems;
	private List<NoticBean> notices;

	private InnerGridView gridService;
	private LinearLayout addDeclarationLayout;
	private LinearLayout avoidDisturbLayout;
	private CirclePageIndicator pageIndicator;
	private TextView noticeTextOne;
	private TextView noticeTextTwo;
	ViewPager homeViewPager;
	ScrollView scrollView;
	List<View> guideViews;

	private ScheduledExecutorService scheduler;

	int currentPage;

	Handler handler;
	private Runnable delayRunnable;

	/**
	 * The Handler is built in the constructor, so it uses the looper of the thread that creates
	 * the fragment.
	 */
	public HomeFragment() {
		super();
		handler = new Handler(new HomeHandlerCallback(this));
		delayRunnable = new HomeScrollResetTask(this);
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		loadData();
		findViews();
		bindNotices();
		// delayRunnable runs once, 200 ms after initData, on a new Handler for the calling
		// thread's looper rather than on the handler field.
		new Handler().postDelayed(delayRunnable, 200);
		setListeners();
		// guideViews is filled by loadData and the pager by findViews, so both must run
		// before this.
		homeViewPager.setAdapter(new GuidePagerAdapter(guideViews));
		homeViewPager.setOnPageChangeListener(this);
		pageIndicator.setViewPager(homeViewPager);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_main_home;
	}

	private void loadData() {
		// The host activity is the context for ModuleBiz, the inflater and every Intent built in
		// onClick, so loadData must run before those.
		context = getBaseActivity();
		ModuleBiz biz = new ModuleBiz(context);
		moduleItems = biz.getHomeItems();
		notices = biz.getNotices();
		guideViews = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(context);
		// One page is built per banner drawable. With four drawables the pages get indexes 0 to 3,
		// and only index 3 gets this fragment as its click listener, so only the final banner
		// reaches the share case in onClick.
		for (int i = 0; i < bannerIds.length; i++) {

			View view = inflater.inflate(R.layout.view_guide_page, null);
			RelativeLayout relativeLayout = (RelativeLayout) view
					.findViewById(R.id.view_guide_page_rl);
			relativeLayout.setBackgroundResource(bannerIds[i]);
			if (i == bannerIds.length - 1) {
				relativeLayout.setOnClickListener(this);
			}

			guideViews.add(view);
		}
	}

	/**
	 * 查找当前布局控件
	 */
	private void findViews() {
		gridService = (InnerGridView) getRootView().findViewById(
				R.id.gv_home_service);
		addDeclarationLayout = (LinearLayout) getRootView().findViewById(
				R.id.ll_add_declaration);
		avoidDisturbLayout = (LinearLayout) getRootView().findViewById(
				R.id.ll_avoid_disturb);
		homeViewPager = (ViewPager) getRootView().findViewById(
				R.id.viewpager_home);
		pageIndicator = (CirclePageIndicator) getRootView().findViewById(
				R.id.Cpi_home);
		noticeTextOne = (TextView) getRootView().findViewById(R.id.tv_notic1);
		noticeTextTwo = (TextView) getRootView().findViewById(R.id.tv_notic2);
		scrollView = (ScrollView) getRootView().findViewById(
				R.id.scrollView_home);
	}

	private void bindNotices() {
		// This needs at least two notices from ModuleBiz; with fewer, get(1) throws
		// IndexOutOfBoundsException. onClick reads the same two entries for their URLs.
		noticeTextOne.setText(notices.get(0).getTitle());
		noticeTextTwo.setText(notices.get(1).getTitle());
		HomeModuleAdapter adapter = new HomeModuleAdapter(moduleItems, context);
		gridService.setAdapter(adapter);
	}

	private void setListeners() {
		addDeclarationLayout.setOnClickListener(this);
		avoidDisturbLayout.setOnClickListener(this);
		noticeTextOne.setOnClickListener(this);
		noticeTextTwo.setOnClickListener(this);
	}

	/**
	 * 当滚动状态改变时调用
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * 当当前页面被滑动时调用
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * 当新的页面被选中时调用
	 */
	@Override
	public void onPageSelected(int position) {
		// currentPage stores the selected index, and the indicator is moved to the same position.
		currentPage = position;
		pageIndicator.setCurrentItem(position);
	}

	@Override
	public void onStart() {
		// A new executor is made each time, since one that was shut down in onStop() cannot be reused.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first run comes 2 seconds after start, then one run every 3 seconds. Each run is
		// given this fragment.
		scheduler.scheduleAtFixedRate(new HomePageRotateTask(this), 2, 3,
				TimeUnit.SECONDS);
		super.onStart();
	}

	@Override
	public void onStop() {
		// Stops the rotation while the fragment is not started; onStop() assumes onStart() has run first.
		scheduler.shutdown();
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		// getActivity() is cast to BaseActivity; any other host activity would throw here.
		BaseActivity activity = (BaseActivity) getActivity();
		Intent intent = null;
		// Each case builds at most one Intent. Ids with no case leave it null, and nothing is
		// opened. Analytics events are recorded only for the two shortcut entries.
		switch (view.getId()) {
		case R.id.ll_add_declaration:
			com.umeng.analytics.MobclickAgent.onEvent(context,"addDeclaration");
			intent = new Intent(context, DeclarationMainActivity.class);
			break;

		case R.id.ll_avoid_disturb:
			com.umeng.analytics.MobclickAgent.onEvent(context,"avoidDisturb");
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("contentUrl",
					"file:///android_asset/web/jzmdr.html");
			intent.putExtra("titleText", "居住免打扰");
			break;
		case R.id.tv_notic1:
			intent = new Intent(context, WebViewActivity.class);
			// The notice URL is read at click time from the list loaded in initData.
			intent.putExtra("contentUrl", notices.get(0).getNoticUrl());
			intent.putExtra("titleText", "动态");
			break;
		case R.id.tv_notic2:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("contentUrl", notices.get(1).getNoticUrl());
			intent.putExtra("titleText", "动态");
			break;
		// Every banner page carries this id, but loadData gave a listener only to the last page.
		case R.id.view_guide_page_rl:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra(
					"contentUrl",
					"http://www.service-portal.example/LEAP/HOME/Web/App/Twodimensionalcodesharing/share.html");
			intent.putExtra("titleText", "分享");
			break;

		default:
			break;
		}
		if (intent != null) {
			activity.openActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page-view start and end calls are paired by the same title in onResume() and onPause().
		com.umeng.analytics.MobclickAgent.onPageStart(moduleTitle);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(moduleTitle);
	}
}
