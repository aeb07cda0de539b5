/*
 * Applies a coin and sign-in status result to the me screen. showToast separates a user-triggered
 * sign-in, which gets a success toast and has its progress dialog closed, from a silent refresh.
 * The sign-in label, its colour and its icon follow isSignin, and the coin count is written as
 * text.
 */
package com.quarador.longhuabmt.fragment;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.MyCoinBean;
import com.quarador.longhuabmt.biz.ResultListener;
import com.lonsdsdise.longhuabmt.R;

class MeSignInCallback implements ResultListener {
   final MeFragment meFragment;
   final boolean showToast;

   MeSignInCallback(MeFragment fragment, boolean showToast) {
      this.meFragment = fragment;
      this.showToast = showToast;
   }

   @Override
   public void onResult(Object result) {
      MyCoinBean bean = (MyCoinBean)result;
      // A null result leaves every view as it was.
      if(bean != null) {
         if(this.showToast) {
            ToastUtils.show(this.meFragment.context, "恭喜您签到成功，龙华币+1");
            this.meFragment.getProgressDialog().dismiss();
         }

         if(bean.isSignin()) {
            this.meFragment.signInText.setText("已签到");
            this.meFragment.signInText.setTextColor(this.meFragment.getResources().getColor(R.color.gray));
            this.meFragment.signInIcon.setBackgroundResource(R.drawable.ic_sign_gray);
         } else {
            this.meFragment.signInText.setText("每日签到");
            this.meFragment.signInText.setTextColor(this.meFragment.getResources().getColor(R.color.dim_gray));
            this.meFragment.signInIcon.setBackgroundResource(R.drawable.ic_sign_in);
         }

         this.meFragment.myCoinText.setText("" + bean.getLonghuacoin());
      }

   }

   @Override
   public void onResultText(String message) {
      // Mirrors onResult: the progress dialog is closed only on the user-triggered path, while the
      // error text is toasted in both cases.
      if(this.showToast) {
         this.meFragment.getProgressDialog().dismiss();
      }

      ToastUtils.show(this.meFragment.getBaseActivity(), message);
   }
}
