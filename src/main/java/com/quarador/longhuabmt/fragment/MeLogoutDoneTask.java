/*
 * Finishes logout on the me screen after the delay set by MeLogoutClickListener: it closes the
 * progress dialog, restores the login prompt and default avatar, hides the logout button and
 * toasts completion.
 */
package com.quarador.longhuabmt.fragment;

import android.view.View;

import com.base.util.ToastUtils;
import com.lonsdsdise.longhuabmt.R;

class MeLogoutDoneTask implements Runnable {
   final MeLogoutClickListener parent;

   MeLogoutDoneTask(MeLogoutClickListener listener) {
      this.parent = listener;
   }

   @Override
   public void run() {
      // The fragment is reached through the listener that scheduled this task.
      this.parent.meFragment.getProgressDialog().dismiss();
      this.parent.meFragment.nicknameText.setText(R.string.please_login);
      this.parent.meFragment.avatarImage.setImageResource(R.drawable.ic_default_avatar);
      // The logout button stays hidden until a new login shows it.
      this.parent.meFragment.logoutButton.setVisibility(View.GONE);
      ToastUtils.show(this.parent.meFragment.context, "已注销");
   }
}
