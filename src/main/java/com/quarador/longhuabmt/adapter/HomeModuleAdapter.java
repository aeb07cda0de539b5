/*
 * Backs the home module grid: getView inflates one icon-and-label cell per ModuleItemBean, caches
 * its views in a HomeModuleViewHolder stored as the view's tag, and fills them from the bean. Each
 * bind also attaches a HomeModuleClickListener carrying the cell's position, and that position
 * decides what a tap opens.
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

import com.quarador.longhuabmt.bean.module.ModuleItemBean;
import com.lonsdsdise.longhuabmt.R;

import java.util.List;

public class HomeModuleAdapter extends BaseAdapter {
    private List<ModuleItemBean> items;
    Context context;

    public HomeModuleAdapter(List<ModuleItemBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows, so the grid shows nothing instead
        // of failing.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise an index outside the list still throws
        // from List.get.
        return items != null && items.size() != 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeModuleViewHolder holder;
        // A recycled view already carries its holder in the tag, so the lookups by ID run only
        // once per inflated cell.
        if (convertView == null) {
            holder = new HomeModuleViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_home);
            holder.label = (TextView) convertView.findViewById(R.id.tv_item_home);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (HomeModuleViewHolder) convertView.getTag();
        }
        ModuleItemBean bean = items.get(position);
        holder.icon.setImageResource(bean.getModuleItemIcon());
        holder.label.setText(bean.getModuleItemLabel());
        // A new listener is attached on every bind because a recycled cell may now stand at a
        // different position.
        holder.container.setOnClickListener(new HomeModuleClickListener(this, position));
        return convertView;
    }
}
