/*
 * Opens the posts page for the tapped news row, passing the news bean the adapter holds at that
 * position and an isFromCommunity flag set to true.
 */
package com.quarador.longhuabmt.activity.community;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarador.longhuabmt.bean.gbsqbean.CommNewsBean;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final CommNewsListActivity activity;

	NewsItemClickListener(CommNewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommNewsBean news = activity.adapter.getNews(position);
		Intent intent = new Intent(activity, CommPostsActivity.class);
		intent.putExtra("isFromCommunity", true);
		intent.putExtra("commNewsBean", news);
		activity.openActivity(intent);
	}
}
