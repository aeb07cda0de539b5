/*
 * Click listener whose only effect is dismissing the owning done fragment's progress dialog,
 * whatever view was clicked.
 */
package com.quarador.longhuabmt.fragment;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
   final DoneFragment doneFragment;

   DoneClickListener(DoneFragment fragment) {
      this.doneFragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.doneFragment.dismissProgressDialog();
   }
}
