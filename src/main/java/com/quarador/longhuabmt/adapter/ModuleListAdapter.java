/*
 * Adapts a list of ModuleItemBean into icon-and-label cells using the same cell layout as the home
 * grid. Here each click listener receives the module ID parsed from the bean rather than the row
 * position, so a cell's action follows its item when the list order changes. It also starts the
 * real-name check for the host screen, handing the request code to an ElderlyServiceCallback.
 */
package com.quarador.longhuabmt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.bean.module.ModuleItemBean;
import com.quarador.longhuabmt.biz.realnameauth.RealNameAuthManager;
import com.lonsdsdise.longhuabmt.R;

import java.util.List;

public class ModuleListAdapter extends BaseAdapter {
    private List<ModuleItemBean> items;
    Context context;

    public ModuleListAdapter(Context context, List<ModuleItemBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Starts the real-name check; ElderlyServiceCallback gets the request code to continue once the
     * check finishes.
     */
    final void checkRealNameAuth(int requestCode) {
		/*--- 进行实名认证检查 ---*/
        RealNameAuthManager realNameAuthManager = new RealNameAuthManager();
        String callbackFlag = "com.quarador.longhuabmt.adapter.BaseAdapter";

        // Casts the stored context to BaseActivity, so this adapter must be built with a
        // BaseActivity or the call throws ClassCastException.
        realNameAuthManager.checkRealNameAuth((BaseActivity) context,
                callbackFlag, new ElderlyServiceCallback(this, requestCode));
    }

    public ModuleItemBean getModuleItem(int position) {
        // Null for a null or empty list; getItem delegates here so both share that rule.
        return items != null && items.size() != 0 ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getModuleItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeItemHolder holder;
        // Views are looked up only when a cell is inflated; recycled cells reuse the holder kept
        // in the tag.
        if (convertView == null) {
            holder = new HomeItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_home);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_home);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (HomeItemHolder) convertView.getTag();
        }
        ModuleItemBean item = getModuleItem(position);
        holder.icon.setImageResource(item.getModuleItemIcon());
        holder.title.setText(item.getModuleItemLabel());
        // The bean's module ID must be a decimal integer string; anything else throws
        // NumberFormatException while the cell is being bound.
        int id = Integer.parseInt(item.getModuleItemId());
        holder.container.setOnClickListener(new HomeMenuClickListener(this, id));
        return convertView;
    }
}
