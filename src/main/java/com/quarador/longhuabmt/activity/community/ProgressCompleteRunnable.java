/*
 * Main-thread task that fills the posts page progress bar to 1000 once loading has ended.
 */
package com.quarador.longhuabmt.activity.community;

class ProgressCompleteRunnable implements Runnable {
	final PageProgressThread thread;

	ProgressCompleteRunnable(PageProgressThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.activity.progressBar.setProgress(1000);
	}
}
