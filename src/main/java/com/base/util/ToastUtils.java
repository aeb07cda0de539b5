package com.base.util;

import android.content.Context;
import android.widget.Toast;

/** Shows short messages to the user. */
public class ToastUtils {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
