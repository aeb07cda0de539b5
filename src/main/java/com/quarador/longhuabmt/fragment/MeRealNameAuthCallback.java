/*
 * Opens the real-name authentication result screen with a success message and type "1" whenever
 * the auth check returns a result, whatever its value. A text result gives the user no feedback at
 * all.
 */
package com.quarador.longhuabmt.fragment;

import android.content.Intent;

import com.quarador.longhuabmt.activity.me.realnameauth.RealNameAuthDoneActivity;
import com.quarador.longhuabmt.biz.ResultListener;

class MeRealNameAuthCallback implements ResultListener {
   final MeFragment meFragment;

   MeRealNameAuthCallback(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onResult(Object result) {
      Intent intent = new Intent(this.meFragment.context, RealNameAuthDoneActivity.class);
      intent.putExtra("info", "您已通过实名认证");
      intent.putExtra("type", "1");
      this.meFragment.launchActivity(intent);
   }

   @Override
   public void onResultText(String message) {
   }
}
