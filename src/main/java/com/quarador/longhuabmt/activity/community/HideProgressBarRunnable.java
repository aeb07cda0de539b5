/*
 * Main-thread task, posted with a delay by the page progress thread, that hides the posts page
 * progress bar unless that page is already destroyed.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

class HideProgressBarRunnable implements Runnable {
	final PageProgressThread thread;

	HideProgressBarRunnable(PageProgressThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		if (!thread.activity.destroyed) {
			thread.activity.progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
