/*
 * Runs the logout sequence when the confirm button is pressed: it shows a progress dialog,
 * broadcasts a logout action, logs out through LoginBiz, clears stored user info and resets the me
 * screen's sign-in, coin and order badge views. The avatar, name and logout button are reset half
 * a second later by MeLogoutDoneTask, which also closes the progress dialog opened here.
 */
package com.quarador.longhuabmt.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.biz.login.LoginBiz;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class MeLogoutClickListener implements DialogInterface.OnClickListener {
   final MeFragment meFragment;

   MeLogoutClickListener(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.meFragment.getProgressDialog().show();
      dialog.dismiss();
      Intent in = new Intent();
      in.setAction("com.loginout.action");
      this.meFragment.context.sendBroadcast(in);
      (new LoginBiz()).logout(this.meFragment.context, true);
      UserInfoUtils.clearUserInfo(this.meFragment.context, true);
      this.meFragment.needLogin = true;
      Intent intent = new Intent();
      intent.setAction("com.quarador.ACTION_UPDATE_MAINACOUNT");
      // An order count of 0 lets receivers clear their badges, matching the local badge hidden on
      // the next line.
      intent.putExtra("orderAcount", 0);
      this.meFragment.orderCountText.setVisibility(View.GONE);
      this.meFragment.context.sendBroadcast(intent);
      this.meFragment.signInText.setText("每日签到");
      this.meFragment.signInText.setTextColor(this.meFragment.getResources().getColor(R.color.dim_gray));
      this.meFragment.signInIcon.setBackgroundResource(R.drawable.ic_sign_in);
      this.meFragment.signLayout.setClickable(true);
      this.meFragment.myCoinText.setText("");
      (new Handler()).postDelayed(new MeLogoutDoneTask(this), 500L);
   }
}
