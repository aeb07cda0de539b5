/*
 * Holds the five TextViews of one order row, found once by ID when the row is inflated, so
 * OrderAdapter can rebind a recycled row through the getters without searching the view tree
 * again.
 */
package com.quarador.longhuabmt.adapter;

import android.view.View;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;

public class OrderViewHolder {
    private TextView positionText;
    private TextView serviceNameText;
    private TextView serviceTypeText;
    private TextView startTimeText;
    private TextView stateText;

    /**
     * The view must come from a layout that has these IDs; a missing ID leaves that field null,
     * and the matching setText call in getView then fails.
     */
    public OrderViewHolder(View view) {
        positionText = (TextView) view.findViewById(R.id.tv_position);
        serviceNameText = (TextView) view.findViewById(R.id.tv_servicename);
        serviceTypeText = (TextView) view.findViewById(R.id.tv_servicetype);
        startTimeText = (TextView) view.findViewById(R.id.tv_strattime);
        stateText = (TextView) view.findViewById(R.id.tv_states);
    }

    public TextView getPositionText() {
        return positionText;
    }

    public TextView getServiceNameText() {
        return serviceNameText;
    }

    public TextView getStateText() {
        return stateText;
    }

    public TextView getServiceTypeText() {
        return serviceTypeText;
    }

    public TextView getStartTimeText() {
        return startTimeText;
    }
}
