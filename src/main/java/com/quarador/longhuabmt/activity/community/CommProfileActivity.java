/*
 * Shows a community's introduction: its name, description, address, contact person, contact number
 * and working hours. initComponents copies these from the CommunityBean in the intent into fields,
 * binds the six text views, then fills them. That order is needed because fillViews uses both the
 * fields and the views. initTitleBar also stores the title text, which onResume and onPause report
 * as the analytics page name.
 */
package com.quarador.longhuabmt.activity.community;

import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.bean.gbsqbean.CommunityBean;
import com.lonsdsdise.longhuabmt.R;

/**
 * 社区简介
 */
public class CommProfileActivity extends BaseActivity
{
	/**
	 * Set in initTitleBar and empty until then.
	 */
	private String title = "";

	/** 社区实体 */
	private CommunityBean community;

	/** 社区名称 */
	private String communityName;
	private String description;
	private String address;
	private String contactPerson;
	private String contactNumber;
	private String workTime;

	// 社区名称
	private TextView nameView;
	// 描述内容
	private TextView descriptionView;
	// 地址
	private TextView addressView;
	// 联系人
	private TextView contactPersonView;
	// 联系电话
	private TextView contactNumberView;
	// 工作时间
	private TextView workTimeView;

	private void readCommunity()
	{
		// The intent must carry the communityBean extra, since its getters are called on it
		// directly.
		community = (CommunityBean)this.getIntent().getSerializableExtra("communityBean");
		communityName = community.getCommunityName();
		description = community.getDescription();
		address = community.getAddress();
		contactPerson = community.getContactPerson();
		contactNumber = community.getContactNumber();
		workTime = community.getWorkTime();
	}

	private void bindViews()
	{
		nameView = (TextView)findViewById(R.id.tv_community_name);
		descriptionView = (TextView)findViewById(R.id.tv_community_description);
		addressView = (TextView)findViewById(R.id.tv_community_address);
		contactPersonView = (TextView)findViewById(R.id.tv_community_contact_person);
		contactNumberView = (TextView)findViewById(R.id.tv_community_contact_number);
		workTimeView = (TextView)findViewById(R.id.tv_community_work_time);
	}

	private void fillViews()
	{
		// Each field goes to the text view of the same meaning.
		nameView.setText(communityName);
		descriptionView.setText(description);
		addressView.setText(address);
		contactPersonView.setText(contactPerson);
		contactNumberView.setText(contactNumber);
		workTimeView.setText(workTime);
	}

	private void loadExtras()
	{

	}

	@Override
	public void initTitleBar()
	{
		title = getResources().getString(R.string.comm_introduction);
		setTitleRes(R.string.comm_introduction);
		setLeftClickListener(new ProfileBackClickListener(this));

		showTitleBar();
	}

	@Override
	public void initComponents()
	{
		readCommunity();

		bindViews();

		fillViews();

		loadExtras();

	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_comm_desc;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// The page end here pairs with the page start in onResume under the same title.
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
