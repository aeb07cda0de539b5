/*
 * Lists the user's orders and lets a pending order be marked done from its row. getView fills an
 * OrderViewHolder per row, and rows whose instate is not 1 get an OrderCompleteClickListener,
 * which calls completeOrder with that order's ID. completeOrder shows the fragment's progress bar
 * and sends the request through OrderApi; OrderCompleteCallback then hides the bar and reports the
 * outcome.
 */
package com.quarador.longhuabmt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quarador.longhuabmt.bean.order.OrderDataBean;
import com.quarador.longhuabmt.biz.order.OrderApi;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderAdapter extends BaseAdapter {
    BaseFragment fragment;
    /**
     * Held by reference, not copied; getCount needs it non-null, and addOrders appends into
     * whatever list is held, including one the caller passed in.
     */
    ArrayList<OrderDataBean> orders;

    public OrderAdapter(BaseFragment fragment, ArrayList<OrderDataBean> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    /*
     * 自助完成
	 */
    public void completeOrder(int position, String id) {
        // Shown before the request starts; both OrderCompleteCallback paths set it back to GONE.
        fragment.getProgressBar().setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(fragment.getActivity()));
        params.put("id", id);
        new OrderApi().performMyOrder(
                fragment.getHttpTask("com.quarador.longhuabmt.fragment.me.myorder.MyOrderGoingFragment"),
                params,
                "com.quarador.longhuabmt.fragment.me.myorder.MyOrderGoingFragment",
                new OrderCompleteCallback(this)
        );
    }

    /**
     * 设置订单
     */
    public void setOrders(ArrayList<OrderDataBean> orders) {
        // A null argument is ignored and the current list stays; a non-null one replaces it and
        // redraws the list.
        if (orders != null) {
            this.orders = orders;
            notifyDataSetChanged();
        }
    }

    /**
     * 添加订单
     */
    public void addOrders(ArrayList<OrderDataBean> orders) {
        if (orders != null) {
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_my_order, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

		/*--- 赋值 ---*/

        holder.getPositionText().setText("" + (position + 1));
        holder.getServiceNameText().setText(orders.get(position).getTypeInform());
        holder.getServiceTypeText().setText(orders.get(position).getClassification());
        holder.getStartTimeText().setText("开始时间：" + orders.get(position).getStarttime());

        // Each branch sets text, background and clickability because a recycled row may arrive
        // carrying the other state; for example, a row that showed the self-complete button and is
        // rebound to an order with instate 1 must turn gray and stop taking clicks.
        if (orders.get(position).getInstate() == 1) {
            holder.getStateText().setText("已完成");
            holder.getStateText().setBackgroundResource(R.drawable.button_background_gray);
            holder.getStateText().setClickable(false);
        } else {
            holder.getStateText().setClickable(true);
            holder.getStateText().setText("自助完成");
            holder.getStateText().setBackgroundResource(R.drawable.button_default_blue);
            holder.getStateText().setOnClickListener(new OrderCompleteClickListener(this, position));
        }
        return convertView;
    }
}
