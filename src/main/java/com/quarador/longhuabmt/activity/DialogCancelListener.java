/*
 * On dialog cancel, cancels every pending request whose tag the activity tracked, empties the tag
 * list and shows a toast.
 */
package com.quarador.longhuabmt.activity;

import android.content.DialogInterface;

import com.base.util.ToastUtils;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final BaseActivity activity;

    DialogCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        //点击弹出窗口的取消按钮时，停止发送网络请求
        if(activity.requestQueue!=null&&activity.requestTags!=null){
            // Walking from the last index down keeps each index valid while removals shrink the
            // list.
            for(int i=activity.requestTags.size()-1;i>=0;i--){
                activity.requestQueue.cancelAll(activity.requestTags.get(i));
                activity.requestTags.remove(activity.requestTags.get(i));
            }
        }
        ToastUtils.show(activity.getApplicationContext(),"操作已取消");
    }

}
