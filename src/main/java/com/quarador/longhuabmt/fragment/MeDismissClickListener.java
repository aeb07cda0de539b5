/*
 * Dismisses the dialog whose button was pressed and does nothing else, whichever button index is
 * passed in.
 */
package com.quarador.longhuabmt.fragment;

import android.content.DialogInterface;

class MeDismissClickListener implements DialogInterface.OnClickListener {
   final MeFragment meFragment;

   MeDismissClickListener(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
