/*
 * Marks the tapped row as editingIndex before calling openScanner, so the adapter already holds
 * that row when the scanner opens.
 */
package com.quarador.longhuabmt.adapter;

import android.view.View;

class TableScanClickListener implements View.OnClickListener {
    final CustomTableAdapter adapter;
    final int position;

    TableScanClickListener(CustomTableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.editingIndex = position;
        adapter.openScanner();
    }
}
