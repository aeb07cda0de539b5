/*
 * Handles the account info lookup for the community screen. On success it stores the community id
 * and user name through UserInfoUtils and shows the name in the fragment's name view; on error it
 * shows the message as a toast and changes nothing.
 */
package com.quarador.longhuabmt.fragment;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.gbsqbean.GbsqMsgBean;
import com.quarador.longhuabmt.biz.community.AccountCallback;
import com.quarador.longhuabmt.utils.UserInfoUtils;

class GbsqUserInfoCallback implements AccountCallback {
   final CommunityFragment communityFragment;

   GbsqUserInfoCallback(CommunityFragment fragment) {
      this.communityFragment = fragment;
   }

   @Override
   public void onError(String message) {
      ToastUtils.show(this.communityFragment.context, message);
   }

   @Override
   public void onResult(Object result, int code) {
      // The cast expects a GbsqMsgBean; any other result type throws ClassCastException.
      GbsqMsgBean bean = (GbsqMsgBean)result;
      UserInfoUtils.setVillageId(this.communityFragment.context, bean.getCommunityId());
      UserInfoUtils.setUserName(this.communityFragment.context, bean.getGbsqUserName());
      this.communityFragment.gbsqNameView.setText(bean.getGbsqUserName());
   }
}
