package com.quarador.longhuabmt.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a plain list of texts to pick one from.
 */
public class CustomSimpleSelectDialog extends Dialog {
    private final List<String> items = new ArrayList<String>();
    private final ArrayAdapter<String> adapter;
    private final ListView listView;

    public CustomSimpleSelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The adapter reads this same list, so setItems changes it in place and never replaces it.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        setContentView(listView);
    }

    /**
     * Replaces the texts shown.
     */
    public void setItems(List<String> items) {
        // items must not be null. Its texts are copied in, so later changes to the caller's list
        // don't show.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * position counts texts in their setItems order, as the list's click positions do. Out of
     * range, it throws IndexOutOfBoundsException.
     */
    public String getItem(int position) {
        return items.get(position);
    }
}
