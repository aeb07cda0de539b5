/*
 * Shows a community's posts in one of two tabs by swapping two cached list fragments in one
 * container. initComponents reads the intent extras, binds the two tab buttons, labels them by
 * module type and opens the first tab, then attaches one tab listener. The listener and the
 * title-bar listeners are separate classes that each receive this activity. Both tab methods share
 * the fragments list: index 0 holds the first-tab fragment and index 1 the second, and each is
 * built once on first use and then reused. fetchUserInfo asks the account API whether the user has
 * a Gbsq account, and the answer comes back through a callback.
 */
package com.quarador.longhuabmt.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.community.AccountApi;
import com.quarador.longhuabmt.fragment.community.PostsListFragment;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 论坛、投诉建议界面
 */
public class CommForumActivity extends BaseActivity
{
	/**
	 * Cached tab fragments. Index 0 is built by showNewPosts and index 1 by showHotPosts, so
	 * showNewPosts must run first for the second fragment to land at index 1. initTabTexts ensures
	 * this at startup.
	 */
	private ArrayList<Fragment> fragments;
	private Fragment currentFragment = null;

	private Button newPostsButton; // 最新发帖按钮
	private Button hotPostsButton; // 最热发帖按钮
	Context context;

	/**
	 * Read from the intent with a default of 0. The values 0 and 1 choose the tab labels, and the
	 * value is also passed to each list fragment.
	 */
	private int moduleType; // 功能分类

	private String communityName;
	private long communityId;

	private void initFields()
	{
		context = this;

		moduleType = getIntent().getIntExtra("moduleType", 0);
		communityName = getIntent().getStringExtra("communityName");
		// The title is set here as well as in initTitleBar, because communityName is only known
		// from this point on.
		setTitleText(communityName);
		// A missing extra gives -1, which is passed on unchanged to the list fragments.
		communityId = getIntent().getLongExtra("communityId", -1);

		fragments = new ArrayList<Fragment>();
	}

	private void bindViews()
	{
		newPostsButton = (Button)findViewById(R.id.bt_interaction_new_posts);
		hotPostsButton = (Button)findViewById(R.id.bt_interaction_hot_posts);
	}

	private void initTabTexts()
	{
		// Any moduleType other than 0 or 1 keeps the button texts from the layout.
		if (moduleType == 0)
		{
			newPostsButton.setText(getString(R.string.most_new));
			hotPostsButton.setText(getString(R.string.most_hot));
		}
		else if (moduleType == 1)
		{
			newPostsButton.setText(getString(R.string.community_help));
			hotPostsButton.setText(getString(R.string.community_complain));
		}
		// 默认显示新帖界面
		showNewPosts();
	}

	private void bindListeners()
	{
		// One listener instance serves both buttons.
		ForumTabClickListener tabListener = new ForumTabClickListener(this);
		newPostsButton.setOnClickListener(tabListener);
		hotPostsButton.setOnClickListener(tabListener);
	}

	@Override
	public void initTitleBar()
	{
		setTitleText(communityName);
		setLeftClickListener(new ForumBackClickListener(this));

		setRightText("发帖");
		setRightClickListener(new PostEntryClickListener(this));

		showTitleBar();
	}

	@Override
	public void initComponents()
	{
		// Order matters here. The tab setup calls showNewPosts, which needs the fragments list and
		// communityId from initFields and the buttons from bindViews.
		initFields();
		
		bindViews();
		
		initTabTexts();

		bindListeners();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_comm_forum;
	}

	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	protected void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	public void fetchUserInfo()
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", UserInfoUtils.getUserId(context));
		// The user id is read through context, which initFields sets, so this must not run before
		// initComponents.
		new AccountApi().requestHasGbsqAccount(getRequester(CommForumActivity.class.getName()), params, CommForumActivity.class.getName(), new HomeAccountCheckCallback(this));
	}

	public void showNewPosts()
	{
		newPostsButton.setEnabled(true);
		hotPostsButton.setEnabled(true);
		// The first-tab fragment is created only while the list is empty, so repeated taps reuse
		// the same instance.
		if (fragments != null && fragments.size() < 1)
		{
			PostsListFragment newPosts = new PostsListFragment();
			Bundle data = new Bundle();
			data.putLong("communityId", communityId);
			data.putInt("moduleType", moduleType);
			data.putString("postsType", "fragmentNew");
			newPosts.setArguments(data);
			fragments.add(newPosts);
		}
		currentFragment = fragments.get(0);
		// The shown tab gets the default style with main-colour text, and the other tab gets the
		// pressed style with white text. showHotPosts mirrors this.
		newPostsButton.setBackgroundResource(R.drawable.button_default_lightblue);
		newPostsButton.setTextColor(getResources().getColor(R.color.app_main_color));
		hotPostsButton.setBackgroundResource(R.drawable.button_pressed_lightblue);
		hotPostsButton.setTextColor(getResources().getColor(R.color.white));
		// replace removes whatever fragment the container holds and adds the chosen one under its
		// tag.
		getSupportFragmentManager().beginTransaction().replace(R.id.ll_interaction_list, currentFragment, "fragmentNew").commit();
	}

	public void showHotPosts()
	{
		// With only the first fragment cached the size is 1, so the second fragment is appended at
		// index 1. On later calls the size is 2 and the cached fragment is reused.
		if (fragments != null && fragments.size() < 2)
		{
			PostsListFragment hotPosts = new PostsListFragment();
			Bundle data = new Bundle();
			data.putLong("communityId", communityId);
			data.putInt("moduleType", moduleType);
			data.putString("postsType", "fragmentHot");
			hotPosts.setArguments(data);
			fragments.add(hotPosts);
		}
		currentFragment = fragments.get(1);
		newPostsButton.setBackgroundResource(R.drawable.button_pressed_lightblue);
		newPostsButton.setTextColor(getResources().getColor(R.color.white));
		hotPostsButton.setBackgroundResource(R.drawable.button_default_lightblue);
		hotPostsButton.setTextColor(getResources().getColor(R.color.app_main_color));
		getSupportFragmentManager().beginTransaction().replace(R.id.ll_interaction_list, currentFragment, "fragmentHot").commit();
	}
}
