/*
 * Adapter that fills a list with avoid-disturb entries. Each row shows a 1-based row number, house
 * number, address, start and end dates, people count and remaining days. The row's action button
 * is enabled or greyed out according to the remaining days. Rows are inflated once, and their
 * child views are cached in an AvoidDisturbViewHolder stored as the view's tag, so recycled rows
 * skip the lookups. Each bind attaches an AvoidDisturbClickListener, which writes the row's house
 * number into selectedHouseNum for getSelectedHouseNum() and starts the QR scan screen. setItems
 * swaps the list and redraws.
 */
package com.quarador.longhuabmt.adapter.avoiddisturb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarador.longhuabmt.bean.disturb.AvoidDisturbItemBean;
import com.lonsdsdise.longhuabmt.R;

import java.util.List;

/**
 * @组件名称：避扰申请的适配器
 */
public class AvoidDisturbAdapter extends BaseAdapter {

	/**
	 * Package-private, like selectedHouseNum, so AvoidDisturbClickListener can read and write them
	 * directly. The listener casts this context to Activity, so the adapter must be built with an
	 * Activity.
	 */
	Context context;
	private List<AvoidDisturbItemBean> items;
	/**
	 * House number of the last clicked row. It is null until a button is clicked and is
	 * overwritten on each click.
	 */
	String selectedHouseNum;

	public AvoidDisturbAdapter(Context context, List<AvoidDisturbItemBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * Returns null when the list is null or empty. Otherwise it defers to List.get, so position
	 * must lie in 0..size-1.
	 */
	public AvoidDisturbItemBean getBean(int position) {
		AvoidDisturbItemBean bean = null;
		if (items != null && items.size() > 0) {
			bean = items.get(position);
		}
		return bean;
	}

	/**
	 * 获取最后点击的条目的房间号
	 */
	public String getSelectedHouseNum() {
		return selectedHouseNum;
	}

	/**
	 * 刷新数据
	 */
	public void setItems(List<AvoidDisturbItemBean> items) {
		// The list is kept by reference, not copied. notifyDataSetChanged makes the list view call
		// getCount and getView again.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain row positions, so the same id can name a different bean after setItems.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AvoidDisturbViewHolder vh;
		// Only a new row is inflated and has its children looked up; a recycled row reuses the
		// holder saved in its tag.
		if (convertView == null) {
			vh = new AvoidDisturbViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_avoid_disturb, null);
			vh.numberText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_number);
			vh.houseNumText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_house_number);
			vh.addressText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_address);
			vh.startDateText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_start_date);
			vh.endDateText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_end_date);
			vh.peopleNumText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_people_number);
			vh.remainDaysText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_remain_expire_days);
			vh.canApplyText = (TextView) convertView.findViewById(R.id.tv_item_avoid_disturb_can_apply);
			vh.actionButton = (Button) convertView.findViewById(R.id.btn_item_avoid_disturb);
			vh.dayTagLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_avoid_disturb_day_tag);
			convertView.setTag(vh);
		} else {
			vh = (AvoidDisturbViewHolder) convertView.getTag();
		}

		final AvoidDisturbItemBean bean = getBean(position);
		// Shown numbers start at 1, so position 0 displays "1".
		vh.numberText.setText((position + 1) + "");
		vh.houseNumText.setText(bean.getHouseNum());
		vh.addressText.setText(bean.getHouseAddress());
		// Only the text before the first space is shown, which drops a time part such as "
		// 08:00:00". A value with no space is shown in full.
		vh.startDateText.setText(bean.getStartDate().split(" ")[0]);
		vh.endDateText.setText(bean.getEndDate().split(" ")[0]);
		vh.peopleNumText.setText(bean.getPeopleNum() + "");
		vh.remainDaysText.setText(bean.getRemainExpireDays() + "\u5929");
		
		// 剩余天数不大于0，和大于0但不大于3，以及其他剩余天数时，按钮的状态样式分别不同
		if (bean.getRemainExpireDays() <= 0) {
			vh.dayTagLayout.setVisibility(View.INVISIBLE);
			vh.canApplyText.setVisibility(View.VISIBLE);
			vh.actionButton.setBackgroundResource(R.drawable.linearlayout_app_main_color);
			vh.actionButton.setEnabled(true);
		} else if (bean.getRemainExpireDays() > 0 && bean.getRemainExpireDays() <= 3) {
			vh.dayTagLayout.setVisibility(View.VISIBLE);
			vh.canApplyText.setVisibility(View.INVISIBLE);
			vh.actionButton.setBackgroundResource(R.drawable.linearlayout_app_main_color);
			vh.actionButton.setEnabled(true);
		} else {
			vh.dayTagLayout.setVisibility(View.VISIBLE);
			vh.canApplyText.setVisibility(View.INVISIBLE);
			vh.actionButton.setBackgroundResource(R.drawable.linearlayout_pressed_gray);
			vh.actionButton.setEnabled(false);
		}
		// A fresh listener on each bind captures this row's bean, so a recycled view never keeps
		// the previous row's listener.
		vh.actionButton.setOnClickListener(new AvoidDisturbClickListener(this, bean));

		return convertView;
	}

}
