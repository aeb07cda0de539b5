package com.quarador.longhuabmt.fragment;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * Shows the unread order count badge and broadcasts the count to other listeners.
 */
class MeUnreadCountCallback implements ResultListener {
   final MeFragment meFragment;

   MeUnreadCountCallback(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onResult(Object result) {
      this.meFragment.getProgressBar().setVisibility(8);
      // The result must be an Integer; any other type throws ClassCastException here.
      int count = ((Integer)result).intValue();
      Intent intent = new Intent();
      // Broadcast is sent for zero too, so receivers clear their badge.
      intent.setAction("com.quarador.ACTION_UPDATE_MAINACOUNT");
      intent.putExtra("orderAcount", ((Integer)result).intValue());
      this.meFragment.context.sendBroadcast(intent);
      // 0 is View.VISIBLE and 8 is View.GONE; the badge shows only for a nonzero count.
      if(count != 0) {
         this.meFragment.orderCountText.setText("" + ((Integer)result).intValue());
         this.meFragment.orderCountText.setVisibility(0);
      } else {
         this.meFragment.orderCountText.setVisibility(8);
      }
   }

   @Override
   public void onResultText(String message) {
      this.meFragment.getProgressBar().setVisibility(8);
      ToastUtils.show(this.meFragment.getBaseActivity(), message);
   }
}
