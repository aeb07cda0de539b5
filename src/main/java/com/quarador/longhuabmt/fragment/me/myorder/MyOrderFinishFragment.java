/*
 * Lists the user's orders queried with instate 1, in pages of 10, with pull to refresh and load
 * more. initData registers a receiver for the order update action, builds the refresh header,
 * binds the adapter to the orders list and loads page 1. loadOrders starts again from page 1,
 * while loadNextPage raises the page and sends the same query with a different callback.
 * Package-visible fields let the handlers and callbacks update the list and indicators, and
 * onDestroy unregisters the receiver.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;

import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.header.MaterialHeader;
import com.base.views.ptr.loadmore.LoadMoreListViewContainer;
import com.quarador.longhuabmt.adapter.OrderAdapter;
import com.quarador.longhuabmt.bean.order.OrderDataBean;
import com.quarador.longhuabmt.biz.order.OrderApi;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 已完成订单fragment
 */
public class MyOrderFinishFragment extends BaseFragment
{
    private Context context;
    OrderAdapter adapter;
    PtrFrameLayout refreshLayout;
    LoadMoreListViewContainer loadMoreContainer;
    ListView listView;
    /**
     * A single list shared with the adapter; callbacks change it in place instead of replacing it.
     */
    ArrayList<OrderDataBean> orders;
    private OrderFinishRefreshReceiver receiver;
    /**
     * The page last requested, reset by loadOrders and raised by loadNextPage.
     */
    private int pageNumber = 1;

    public MyOrderFinishFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void initView()
    {
    }

    @Override
    public void initData()
    {
        // initReceiver creates the orders list, so it must run before setupViews builds the
        // adapter on that list.
        initReceiver();
        findViews();
        setupViews();
        loadOrders(false);
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.fragment_listview_fragment_child;
    }

    private void initReceiver()
    {
        // The receiver must be unregistered on this same context in onDestroy().
        context = getBaseActivity();
        orders = new ArrayList<>();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quarador.ACTION_ORDER_UPDATE");
        receiver = new OrderFinishRefreshReceiver(this);
        context.registerReceiver(receiver, filter);
    }

    private void findViews()
    {
        refreshLayout = (PtrFrameLayout) getRootView().findViewById(R.id.view_ptr);
        MaterialHeader header = new MaterialHeader(getBaseActivity());
        // Header colours come from a resource array, with 30 pixels of padding above and below.
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);

        loadMoreContainer = (LoadMoreListViewContainer) getRootView().findViewById(R.id.view_load_more);
        listView = (ListView) getRootView().findViewById(R.id.lv_listview_fragment_list);
    }

    private void setupViews()
    {
        adapter = new OrderAdapter(this, orders);
        listView.setAdapter(adapter);
        // A minimum loading time of 0 lets the header close as soon as refreshComplete is called.
        refreshLayout.setLoadingMinTime(0);
        refreshLayout.setPtrHandler(new OrderFinishPtrHandler(this));
        loadMoreContainer.setLoadMoreHandler(new OrderFinishLoadMoreListener(this));
    }

    /**
     * 加载下一页
     */
    final void loadNextPage()
    {
        // The page is raised before the request is sent, so the request asks for the page after
        // the one last loaded.
        pageNumber++;
        OrderApi api = new OrderApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(context));
        // For example, after a reload and two load-more calls the page sent is 3, which with size
        // 10 covers items 21 to 30.
        params.put("page", String.valueOf(pageNumber));
        params.put("size", String.valueOf(10));
        params.put("instate", "1");
        api.queryMyOrder(getHttpTask("com.quarador.longhuabmt.fragment.me.myorder.MyOrderFinishFragment"),
                params, "com.quarador.longhuabmt.fragment.me.myorder.MyOrderFinishFragment", new OrderFinishLoadCallback(this));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregisters the receiver on the activity context that initReceiver used to register it.
        context.unregisterReceiver(receiver);
    }

    /**
     * 从第一页重新加载
     */
    void loadOrders(boolean pullRefresh)
    {
        if (pullRefresh)
        {
            // A pull refresh already shows progress in the header, so the central bar is hidden.
            getProgressBar().setVisibility(View.GONE);
        }
        else
        {
            getProgressBar().setVisibility(View.VISIBLE);
        }

        // Reset before the request, so later load-more calls continue from page 2.
        pageNumber = 1;
        OrderApi api = new OrderApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(context));
        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(pageNumber));
        params.put("instate", "1");
        // The pullRefresh flag is passed to the callback together with the fragment.
        api.queryMyOrder(getHttpTask("com.quarador.longhuabmt.fragment.me.myorder.MyOrderFinishFragment"),
                params, "com.quarador.longhuabmt.fragment.me.myorder.MyOrderFinishFragment", new OrderFinishRefreshCallback(this, pullRefresh));
    }
}
