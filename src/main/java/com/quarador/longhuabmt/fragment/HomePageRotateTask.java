/*
 * Advances the home carousel index by one, wrapping to 0 after the last guide view, then sends a
 * message so the fragment's handler moves the pager.
 */
package com.quarador.longhuabmt.fragment;

class HomePageRotateTask implements Runnable {
   final HomeFragment homeFragment;

   HomePageRotateTask(HomeFragment fragment) {
      this.homeFragment = fragment;
   }

   @Override
   public void run() {
      synchronized(this.homeFragment.homeViewPager) {
         this.homeFragment.currentPage = (this.homeFragment.currentPage + 1) % this.homeFragment.guideViews.size();
         this.homeFragment.handler.obtainMessage().sendToTarget();
      }
   }
}
