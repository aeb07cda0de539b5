package com.base.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.http.LayoutIds;
import com.base.http.StringIds;
import com.base.http.ViewIds;

/**
 * Holds a ListView and adds a footer to it. Scrolling to the end of the list calls the
 * LoadMoreHandler while more pages are expected; loadMoreFinish ends that load and sets the footer
 * text.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer, AbsListView.OnScrollListener {

	private ListView listView;
	private TextView footerText;
	private LoadMoreHandler loadMoreHandler;
	/**
	 * Set while a load runs so more scrolling starts no second load; only loadMoreFinish clears
	 * it.
	 */
	private boolean loading;
	/** Nothing is loaded before the first page has said that more follow. */
	private boolean hasMore;

	public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The layout must hold a ListView child; if there are several, the last one is used.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ListView) {
				listView = (ListView) getChildAt(i);
			}
		}
		View footer = LayoutInflater.from(getContext()).inflate(LayoutIds.cube_views_load_more_default_footer, listView, false);
		footerText = (TextView) footer.findViewById(ViewIds.cube_views_load_more_default_footer_text_view);
		footerText.setVisibility(View.GONE);
		// Added here, before setListViewAdapter sets an adapter, as older ListViews require; the
		// footer is not selectable.
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(this);
	}

	public void setLoadMoreHandler(LoadMoreHandler handler) {
		loadMoreHandler = handler;
	}

	public void setListViewAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	/**
	 * @param emptyResult the load brought nothing to show
	 * @param hasMore     another page may follow
	 */
	public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
		loading = false;
		this.hasMore = hasMore;
		// An empty result shows the empty text even when hasMore is true.
		if (emptyResult) {
			showFooterText(StringIds.cube_views_load_more_loaded_empty);
		} else if (!hasMore) {
			showFooterText(StringIds.cube_views_load_more_loaded_no_more);
		} else {
			footerText.setVisibility(View.GONE);
		}
	}

	private void showFooterText(int textId) {
		footerText.setText(textId);
		footerText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The footer is the last item, so the end is reached when it comes into view.
		if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !loading && loadMoreHandler != null) {
			// Set before the handler is called, so a scroll during the call can't start a second
			// load.
			loading = true;
			showFooterText(StringIds.cube_views_load_more_loading);
			loadMoreHandler.onLoadMore(this);
		}
	}
}
