/*
 * Handles a tap in the shared picker dialog for one field of EmsPassInfoActivity, chosen by the
 * view id fixed at construction. The tapped text is written to that field. For domicile and both
 * visa types, the code is read from the activity's source list at the same position, so the dialog
 * items must keep the source order. Every handled case dismisses the dialog.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.pass;

import android.view.View;
import android.widget.AdapterView;

import com.lonsdsdise.longhuabmt.R;

class SelectItemListener implements AdapterView.OnItemClickListener {
    /**
     * 主类
     */
    final EmsPassInfoActivity activity;
    /**
     * 显示选择框的控件id
     */
    final int viewId;

    SelectItemListener(EmsPassInfoActivity emsPassInfoActivity, int id) {
        this.activity = emsPassInfoActivity;
        this.viewId = id;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectText = activity.selectDialog.getItem(position);
        switch (viewId) {
            case R.id.tv_domicile:
                activity.domicileText.setText(selectText);
                activity.domicileCode = activity.domicileList.get(position).getDomicileCode();
                // A code of "1" marks the domicile as local and hides the identity row; any other
                // code shows it and requires an identity radio at submit.
                if (activity.domicileCode.equals("1")) {
                    activity.isLocalDomicile = true;
                    activity.identityLayout.setVisibility(View.GONE);
                } else {
                    activity.isLocalDomicile = false;
                    activity.identityLayout.setVisibility(View.VISIBLE);
                }
                activity.selectDialog.dismiss();
                break;
            case R.id.tv_nation:
                activity.nationText.setText(selectText);
                activity.selectDialog.dismiss();
                break;
            case R.id.tv_hk_type:
                activity.hkTypeText.setText(selectText);
                activity.hkTypeCode = activity.hkVisaTypes.get(position).getTypeCode();
                activity.selectDialog.dismiss();
                break;
            case R.id.tv_ma_type:
                activity.maTypeText.setText(selectText);
                activity.maTypeCode = activity.maVisaTypes.get(position).getTypeCode();
                activity.selectDialog.dismiss();
                break;
        }
    }
}
