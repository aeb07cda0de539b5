/*
 * Shows the detail of either a community news item or a forum topic in a WebView built from a
 * local HTML template, and for topics lets the user like or reply. initTitleBar reads which mode
 * applies. initComponents then reads the matching bean, binds the views, loads the template URL
 * and attaches the reply input listeners. Likes and replies both pass through checkLogin and then
 * the topic API, sharing topicCallback, and actionType tells the two apart. The loading, destroyed
 * and pageIndex fields are package-visible, alongside the listener, client and thread helper
 * classes that each receive this activity.
 */
package com.quarador.longhuabmt.activity.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.bean.gbsqbean.CommNewsBean;
import com.quarador.longhuabmt.bean.gbsqbean.ForumTopicBean;
import com.quarador.longhuabmt.biz.a.CommunityCallback;
import com.quarador.longhuabmt.biz.a.CommunityService;
import com.quarador.longhuabmt.biz.community.AccountApi;
import com.quarador.longhuabmt.biz.community.ForumCallback;
import com.quarador.longhuabmt.biz.community.ForumTopicApi;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.DateUtil;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子、社区资讯详情
 */
public class CommPostsActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Set in readIntent. fetchUserInfo and checkLogin use it, so both depend on initComponents
	 * having run.
	 */
	Context context;

	// 页面主内容
	WebView webView;

	// 底栏布局
	private LinearLayout bottomBar;
	// 加载进度条
	ProgressBar progressBar;

	// 点赞视图
	View likeView;
	// 留言输入框
	EditText replyInput;

	// 发送按钮
	TextView sendButton;

	// 是否为社区资讯详情
	boolean isFromCommunity;

	/** 帖子实体 */
	private ForumTopicBean forumTopic;

	/** 公众号资讯实体 */
	private CommNewsBean communityNews;

	/** 请求类型：点赞-21，新增回复-22 */
	int actionType;

	/** 当前页码 */
	int pageIndex;

	/** 正在加载标志 */
	boolean loading;

	/** 是否处于销毁状态 */
	boolean destroyed;

	// 获取资讯详情回调
	private CommunityCallback newsCallback = new NewsDetailCallback(this);

	// 帖子操作回调
	private ForumCallback topicCallback = new PostActionCallback(this);

	private void setInputListeners()
	{
		replyInput.setOnFocusChangeListener(new PostInputFocusListener(this));
		replyInput.addTextChangedListener(new PostInputTextWatcher(this));
	}

	/**
	 * 构造页面URL
	 */
	private String buildDetailUrl()
	{
		// Community news uses the news id, title, comment count and detail interface address.
		// Topics use the title, author, formatted date, replies and likes. Texts are percent-encoded,
		// so an ampersand, hash or space in them stays inside their own parameter.
		StringBuffer url = new StringBuffer();

		if (isFromCommunity)
		{
			// 社区资讯，拼接资讯ID、标题、评论数、接口地址
			url.append("file:///android_asset/template/communitydetails.html").append("?newsId=").append(communityNews.getNewsId()).append("&title=")
					.append(Uri.encode(communityNews.getTitle())).append("&commentCount=").append(communityNews.getCommentCount()).append("&serviceInterface=")
					.append("http://203.0.113.10:8090/ZWGC/restservices/gbsq/fetchCommNewsDetail/query");
		}
		else
		{
			// 帖子，拼接标题、作者昵称、时间、回复数、点赞数
			String date = DateUtil.formatDate(forumTopic.getDate());

			// The date is formatted first and then encoded like the other texts. The reply and
			// like counts are appended as they are.
			url.append("file:///android_asset/template/forumdetails.html").append("?title=").append(Uri.encode(forumTopic.getTitle())).append("&authorName=")
					.append(Uri.encode(forumTopic.getAuthorNickName())).append("&date=").append(Uri.encode(date)).append("&replies=").append(forumTopic.getReplies()).append("&likes=")
					.append(forumTopic.getLikes());

		}

		return url.toString();

	}

	/**
	 * 标记为加载中并启动后台线程
	 */
	final void startLoadingProgress()
	{
		// The flag is raised before the thread starts, and onDestroy clears it again.
		loading = true;

		// A Handler binds to the looper of the calling thread, so this must be called on a thread
		// with a looper, such as the main thread. The handler is then given to the thread class.
		Handler handler = new Handler();
		new PageProgressThread(this, handler).start();
	}

	/**
	 * 获取帖子回复
	 */
	final void loadReplies()
	{
		Map<String, String> params = new HashMap<String, String>();
		// Needs forumTopic, so it applies only in topic mode. The page size is fixed at 10, and
		// the result goes to the shared topicCallback.
		params.put("topicId", String.valueOf(forumTopic.getTopicId()));
		params.put("pageIndex", String.valueOf(pageIndex));
		params.put("pageSize", String.valueOf(10));
		new ForumTopicApi().requestTopicDetail(getRequester(CommPostsActivity.class.getName()), params, CommPostsActivity.class.getName(), topicCallback);
	}

	/**
	 * 页面设置
	 */
	private void configureWebView(WebView v)
	{
		// These settings are applied before bindViews loads the URL, so the template's scripts can
		// run from the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.setWebViewClient(new PostWebViewClient(this));
		webView.setWebChromeClient(new PostWebChromeClient(this));
	}

	private void readIntent()
	{
		context = this;

		// isFromCommunity is already set by initTitleBar at this point. Only the matching bean is
		// read, and the other stays null.
		if (isFromCommunity)
		{
			communityNews = (CommNewsBean)getIntent().getSerializableExtra("commNewsBean");
		}
		else
		{
			forumTopic = (ForumTopicBean)getIntent().getSerializableExtra("forumTopicBean");
		}
	}

	private void bindViews()
	{
		bottomBar = (LinearLayout)findViewById(R.id.ll_bottom);
		// An alpha of 226 out of 255 leaves the bottom bar's background slightly see-through.
		bottomBar.getBackground().setAlpha(226);
		if (isFromCommunity)
		{
			// Community news has no like or reply bar.
			bottomBar.setVisibility(View.GONE);
		}
		progressBar = (ProgressBar)findViewById(R.id.pb_load_progress);
		likeView = findViewById(R.id.rl_press_like);
		replyInput = (EditText)findViewById(R.id.et_reply);
		sendButton = (TextView)findViewById(R.id.tv_send);

		likeView.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		webView = (WebView)findViewById(R.id.wv_posts_detail);
		configureWebView(webView);

		webView.loadUrl(buildDetailUrl());

	}

	@Override
	public void initTitleBar()
	{
		// This is the only place isFromCommunity is set, so readIntent and bindViews rely on
		// initTitleBar having run first.
		isFromCommunity = getIntent().getBooleanExtra("isFromCommunity", false);
		setLeftClickListener(new PostsBackClickListener(this));
		setTitleText("内容");

		showTitleBar();
	}

	@Override
	public void initComponents()
	{
		readIntent();
		bindViews();
		setInputListeners();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_comm_posts;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.rl_press_like:
				// actionType is set before the request because likes and replies share one
				// callback.
				actionType = 21;
				likeTopic();
				break;

			case R.id.tv_send:
				// An empty reply only shows a toast. No request is sent, and actionType keeps its
				// previous value.
				if (TextUtils.isEmpty(replyInput.getText().toString()))
				{
					ToastUtils.show(getBaseContext(), "请输入回复内容");
				}
				else
				{
					actionType = 22;
					postReply();
				}
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Both flags are set after the base teardown. loading is the flag that
		// startLoadingProgress raises.
		destroyed = true;
		loading = false;
	}

	/**
	 * 点赞
	 */
	private void likeTopic()
	{
		// checkLogin may open the login screen or start an account lookup, and in those cases it
		// returns false. The like is then not sent, and the user must tap again.
		if (checkLogin())
		{
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("gbsqUid", UserInfoUtils.getGbsqUserId(getBaseContext()));
			params.put("topicId", String.valueOf(forumTopic.getTopicId()));
			new ForumTopicApi().requestTopicLike(getRequester(CommPostsActivity.class.getName()), params, CommPostsActivity.class.getName(), topicCallback);

			// The progress dialog is shown only after the request has been handed to the API.
			getProgressDialog().setMessage("点赞操作中...");
			getProgressDialog().show();
		}
	}

	/**
	 * 回复
	 */
	private void postReply()
	{
		if (checkLogin())
		{
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("gbsqUid", UserInfoUtils.getGbsqUserId(getBaseContext()));
			params.put("topicId", String.valueOf(forumTopic.getTopicId()));
			// The typed text is sent wrapped in an HTML paragraph element.
			params.put("replyDetail", "<p>" + replyInput.getText().toString() + "</p>");

			new ForumTopicApi().requestTopicReply(getRequester(CommPostsActivity.class.getName()), params, CommPostsActivity.class.getName(), topicCallback);

			getProgressDialog().setMessage("回复操作中...");
			getProgressDialog().show();
		}
	}

	public void fetchUserInfo()
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", UserInfoUtils.getUserId(context));
		new AccountApi().requestHasGbsqAccount(getRequester(CommPostsActivity.class.getName()), params, CommPostsActivity.class.getName(), new PostsHomeAccountCallback(this));
	}

	public boolean checkLogin()
	{
		// Returns true only when the app is logged in and both the user id and the Gbsq user id
		// are present. Without a login or a user id, it shows a toast and opens LoginActivity with
		// request code 1. With a user id but no Gbsq id, it starts fetchUserInfo. Both of these
		// cases return false without waiting for the outcome.
		boolean loggedIn = false;
		if (AppConfig.isLogin && !TextUtils.isEmpty(UserInfoUtils.getUserId(context)))
		{
			if (TextUtils.isEmpty(UserInfoUtils.getGbsqUserId(context)))
			{
				fetchUserInfo();
			}
			else
			{
				loggedIn = true;
			}
		}
		else
		{
			ToastUtils.show(context, "请先登录");
			startActivityForResult(new Intent(context, LoginActivity.class), 1);
		}
		return loggedIn;
	}

	/**
	 * 获取资讯详情
	 */
	protected void loadNewsDetail()
	{
		Map<String, String> params = new HashMap<String, String>();
		// Needs communityNews, so it applies only in community mode. The result goes to
		// newsCallback.
		params.put("newsId", communityNews.getNewsId());
		new CommunityService().fetchNewsDetail(getRequester(CommPostsActivity.class.getName()), params, CommPostsActivity.class.getName(), newsCallback);
	}

}
