/*
 * Runnable that scrolls the home fragment's scroll view back to its top-left origin, (0, 0).
 */
package com.quarador.longhuabmt.fragment;

class HomeScrollResetTask implements Runnable {
   final HomeFragment homeFragment;

   HomeScrollResetTask(HomeFragment fragment) {
      this.homeFragment = fragment;
   }

   @Override
   public void run() {
      this.homeFragment.scrollView.scrollTo(0, 0);
   }
}
