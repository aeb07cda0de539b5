/*
 * Moves the home pager to currentPage with smooth scrolling for every message, ignoring its
 * content; returning false lets the Handler's own handleMessage run too.
 */
package com.quarador.longhuabmt.fragment;

import android.os.Handler;
import android.os.Message;

class HomeHandlerCallback implements Handler.Callback {
   final HomeFragment homeFragment;

   HomeHandlerCallback(HomeFragment fragment) {
      this.homeFragment = fragment;
   }

   @Override
   public boolean handleMessage(Message message) {
      this.homeFragment.homeViewPager.setCurrentItem(this.homeFragment.currentPage, true);
      return false;
   }
}
