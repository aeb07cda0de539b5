/*
 * Handles the sign-in request's reply. A flag of "1" calls loadCoin(true) and leaves the progress
 * dialog open for that follow-up coin result, while any other flag closes the dialog and toasts
 * the failure with the server's error message.
 */
package com.quarador.longhuabmt.fragment;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.account.SignInBean;
import com.quarador.longhuabmt.biz.ResultListener;

class MeSignInResultCallback implements ResultListener {
   final MeFragment meFragment;

   MeSignInResultCallback(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onResult(Object result) {
      SignInBean bean = (SignInBean)result;
      // A null reply neither closes the progress dialog nor shows a message.
      if(bean != null) {
         if(bean.getIsSignin().equals("1")) {
            this.meFragment.loadCoin(true);
         } else {
            this.meFragment.getProgressDialog().dismiss();
            ToastUtils.show(this.meFragment.context, "签到失败" + bean.getErrMsg());
         }
      }

   }

   @Override
   public void onResultText(String message) {
      this.meFragment.getProgressDialog().dismiss();
      ToastUtils.show(this.meFragment.getBaseActivity(), message);
   }
}
