/*
 * Decides where the community screen goes after an account check. Without an account it sends the
 * user to the info-completion activity; with one it first saves the account's user id, then sends
 * the user to password verification. Both paths launch through the fragment for a result with
 * request code 2014, so the fragment's result handling must match that code.
 */
package com.quarador.longhuabmt.fragment;

import android.content.Intent;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.community.homeaccount.CompleteHomeInfoActivity;
import com.quarador.longhuabmt.activity.community.homeaccount.GbsqCheckPwdActivity;
import com.quarador.longhuabmt.bean.gbsqbean.GbsqMsgBean;
import com.quarador.longhuabmt.biz.community.AccountCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class HomeAccountCheckCallback implements AccountCallback {
   final CommunityFragment communityFragment;

   HomeAccountCheckCallback(CommunityFragment fragment) {
      this.communityFragment = fragment;
   }

   @Override
   public void onError(String message) {
      ToastUtils.show(this.communityFragment.context, message);
   }

   @Override
   public void onResult(Object result, int code) {
      GbsqMsgBean bean = (GbsqMsgBean)result;
      boolean hasAccount = bean.isHasaccount();
      Intent intent = null;
      if(!hasAccount) {
         ToastUtils.show(this.communityFragment.context, "请完善家园网信息");
         intent = new Intent(this.communityFragment.context, CompleteHomeInfoActivity.class);
      }

      if(hasAccount) {
         UserInfoUtils.setGbsqUserId(this.communityFragment.context, bean.getGbsqUId());
         ToastUtils.show(this.communityFragment.context, "请验证家园网密码");
         intent = new Intent(this.communityFragment.context, GbsqCheckPwdActivity.class);
      }

      // The two tests above are complementary, so one of them always sets intent and this check
      // always passes.
      if(intent != null) {
         this.communityFragment.launchForResult(intent, 2014);
      }
   }
}
