/*
 * Dialog button handler whose only action is dismissing the dialog it belongs to, leaving the me
 * screen unchanged.
 */
package com.quarador.longhuabmt.fragment;

import android.content.DialogInterface;

class MeCancelClickListener implements DialogInterface.OnClickListener {
   final MeFragment meFragment;

   MeCancelClickListener(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
