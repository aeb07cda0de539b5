package com.quarador.longhuabmt.fragment;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.gbsqbean.CommunityBean;
import com.quarador.longhuabmt.biz.a.CommunityCallback;

/**
 * Fills the community details panel once the community lookup succeeds; an error is shown as a toast
 * and the panel stays as it is.
 */
class CommunityInfoCallback implements CommunityCallback {
   final CommunityFragment communityFragment;

   CommunityInfoCallback(CommunityFragment fragment) {
      this.communityFragment = fragment;
   }

   @Override
   public void onError(String message) {
      ToastUtils.show(this.communityFragment.context, message);
   }

   @Override
   public void onSuccess(Object result, int code) {
      // Static flag, so it covers every CommunityFragment instance, not just this one.
      CommunityFragment.communityLoaded = true;
      this.communityFragment.communityBean = (CommunityBean)result;
      // Dashes and spaces are dropped first so a number written as "0755-1234 5678" stays one run
      // of digits.
      String number = this.communityFragment.communityBean.getContactNumber().replace("-", "").replace(" ", "");
      // the first run of digits is used as the phone number
      String[] parts = number.split("\\D");
      // For "0755-12345678/13800000000" this gives "075512345678"; anything after the first
      // non-digit is ignored.
      this.communityFragment.phone = parts.length > 0 ? parts[0] : "";
      this.communityFragment.addressView.setText(this.communityFragment.communityBean.getAddress());
      this.communityFragment.contactView.setText(this.communityFragment.communityBean.getContactPerson());
      this.communityFragment.workTimeView.setText(this.communityFragment.communityBean.getWorkTime());
   }
}
