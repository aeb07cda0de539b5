package com.base.views.ptr.loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.http.ViewIds;
import com.base.views.ptr.PtrDefaultHandler;
import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.PtrHandler;
import com.base.views.ptr.header.MaterialHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The list screens' layout: PtrFrameLayout > LoadMoreListViewContainer > ListView. */
@RunWith(RobolectricTestRunner.class)
public class PullAndLoadMoreTest {
	private PtrFrameLayout frame;
	private LoadMoreListViewContainer container;
	private ListView listView;
	/**
	 * These count refresh and load-more calls, starting from zero in each test.
	 */
	private int refreshes;
	private int loads;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new ListView(activity);
		container = new LoadMoreListViewContainer(activity, null);
		container.addView(listView);
		// The inflater would call this. Since the container is built in code, it is called by hand
		// once its ListView is in place.
		container.onFinishInflate();
		frame = new PtrFrameLayout(activity, null);
		frame.addView(container);
		MaterialHeader header = new MaterialHeader(activity);
		header.setPtrFrameLayout(frame);
		frame.setHeaderView(header);
		frame.addPtrUIHandler(header);
		frame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// The list itself, not the content view (which is the container), decides whether
				// a pull may start, so only a list at its top refreshes.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				refreshes++;
			}
		});
		container.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer c) {
				loads++;
			}
		});
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 50; i++) {
			rows.add("row " + i);
		}
		container.setListViewAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		activity.setContentView(frame);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pull() {
		// This is a 350 px drag down, from y 50 to y 400, and all the events share one timestamp.
		long t = SystemClock.uptimeMillis();
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		for (int y = 100; y <= 400; y += 100) {
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	private String footerText() {
		// The footer is the adapter's last item. A hidden footer text reads as "".
		View footer = listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView);
		TextView text = (TextView) footer.findViewById(ViewIds.cube_views_load_more_default_footer_text_view);
		return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
	}

	private void scrollToEnd() {
		// The last row; the footer below it comes into view.
		listView.setSelection(listView.getAdapter().getCount() - 2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullAtTheTopRefreshesUntilCompleteAfterTheMinimumTime() {
		// If refreshComplete comes within 500 ms of the start, the refresh keeps showing until
		// that time has passed.
		frame.setLoadingMinTime(500);
		pull();
		assertEquals(1, refreshes);
		assertTrue(frame.isRefreshing());
		assertTrue(container.getTranslationY() > 0);

		frame.refreshComplete();
		assertTrue(frame.isRefreshing());
		// Only the passing of the minimum time ends the refresh and brings the content back to
		// rest.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(frame.isRefreshing());
		assertEquals(0, container.getTranslationY(), 0);
	}

	@Test
	public void pullOnAListScrolledDownDoesNotRefresh() {
		// Row 30 is far from the top, so the list can't be pulled down.
		listView.setSelection(30);
		shadowOf(Looper.getMainLooper()).idle();
		pull();
		assertEquals(0, refreshes);
		assertFalse(frame.isRefreshing());
	}

	@Test
	public void endOfListLoadsMoreWhileMoreFollowAndFooterTellsTheResult() {
		// Reaching the end before any loadMoreFinish call loads nothing.
		scrollToEnd();
		assertEquals(0, loads);

		// The list goes back to the top first, so the next scroll arrives at the end anew.
		listView.setSelection(0);
		container.loadMoreFinish(false, true);
		assertEquals("", footerText());
		scrollToEnd();
		assertEquals(1, loads);
		assertEquals("正在加载…", footerText());

		// After (false, false) the footer shows a final text and reaching the end loads no more.
		// After (true, false) it shows yet another text.
		container.loadMoreFinish(false, false);
		assertEquals("已加载全部", footerText());
		scrollToEnd();
		assertEquals(1, loads);
		container.loadMoreFinish(true, false);
		assertEquals("暂无数据", footerText());
	}
}
