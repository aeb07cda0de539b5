/*
 * Confirm-button handler for clearing the cache: it closes the dialog first, clears the image
 * cache directory through CacheUtil, then shows a completion toast on the me screen.
 */
package com.quarador.longhuabmt.fragment;

import android.content.DialogInterface;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.utils.CacheUtil;
import com.quarador.longhuabmt.utils.ImageUtils;

class MeCacheClearClickListener implements DialogInterface.OnClickListener {
   final MeFragment meFragment;

   MeCacheClearClickListener(MeFragment fragment) {
      this.meFragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      CacheUtil.clearCache(ImageUtils.cacheDir, false);
      ToastUtils.show(this.meFragment.context, "清理完成");
   }
}
