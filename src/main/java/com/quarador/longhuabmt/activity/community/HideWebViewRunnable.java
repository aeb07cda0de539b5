package com.quarador.longhuabmt.activity.community;

import android.view.View;

class HideWebViewRunnable implements Runnable {
	final PageProgressThread thread;

	HideWebViewRunnable(PageProgressThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		if (!thread.activity.destroyed) {
			thread.activity.progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
