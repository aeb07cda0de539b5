/*
 * Reacts to three app broadcasts for the main screen: a user-info change passes the serialized
 * bean to MainActivity.onUserInfoChanged with code 100112, a version-alert change calls it with no
 * payload and code 100114, and an order-count update sets the order badge text and visibility
 * directly.
 */
package com.quarador.longhuabmt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ActionReceiver extends BroadcastReceiver {

    final MainActivity activity;

    ActionReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.quarador.yishitong.ACTION_NOTIFY_USER_INFO_CHANGED")){
            activity.onUserInfoChanged(intent.getSerializableExtra("userInfoBean"), 100112);
        } else if(intent.getAction().equals("com.quarador.yishitong.ACTION_NOTIFY_VERSION_ALERT_CHANGED")){
            activity.onUserInfoChanged(null, 100114);
        } else if(intent.getAction().equals("com.quarador.ACTION_UPDATE_MAINACOUNT")){
            // A missing extra defaults to 0, so it hides the badge just as an explicit zero does.
            int orderCount = intent.getIntExtra("orderAcount",0);
            if(orderCount == 0){
                activity.orderCountLabel.setVisibility(View.GONE);
            }else{
                // A count of 3, for example, shows "3". The red new-version dot is hidden whenever
                // a count is shown.
                activity.orderCountLabel.setText(orderCount+"");
                activity.orderCountLabel.setVisibility(View.VISIBLE);
                activity.redPointImage.setVisibility(View.GONE);
            }
        }
    }

}
