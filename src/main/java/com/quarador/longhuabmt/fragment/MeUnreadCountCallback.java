/*
 * Receives the unread order count for the me screen. It hides the loading bar, broadcasts the
 * count with the same action and extra that logout uses to zero it, then shows or hides the local
 * badge. On an error text it hides the bar and toasts the message.
 */
package com.quarador.longhuabmt.fragment;

import android.content.Intent;
import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

class MeUnreadCountCallback implements ResultListener {
   final MeFragment meFragment;

   MeUnreadCountCallback(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onResult(Object result) {
      this.meFragment.getProgressBar().setVisibility(View.GONE);
      // The result must be an Integer; for example 3 is broadcast as 3 and the badge reads "3".
      int count = ((Integer)result).intValue();
      Intent intent = new Intent();
      intent.setAction("com.quarador.ACTION_UPDATE_MAINACOUNT");
      intent.putExtra("orderAcount", count);
      this.meFragment.context.sendBroadcast(intent);
      // The badge shows only for a nonzero count.
      if(count != 0) {
         this.meFragment.orderCountText.setText("" + count);
         this.meFragment.orderCountText.setVisibility(View.VISIBLE);
      } else {
         this.meFragment.orderCountText.setVisibility(View.GONE);
      }
   }

   @Override
   public void onResultText(String message) {
      this.meFragment.getProgressBar().setVisibility(View.GONE);
      ToastUtils.show(this.meFragment.getBaseActivity(), message);
   }
}
