/*
 * Main-thread step that sets the posts page bar to the value read on the worker thread plus 3,
 * skipped once the page is destroyed.
 */
package com.quarador.longhuabmt.activity.community;

class ProgressStepRunnable implements Runnable {
	final PageProgressThread thread;
	final int progress;

	ProgressStepRunnable(PageProgressThread thread, int progress) {
		this.thread = thread;
		this.progress = progress;
	}

	@Override
	public void run() {
		if (!thread.activity.destroyed) {
			// The base is the value read before the 20 ms sleep, e.g. a read of 450 is set as 453.
			thread.activity.progressBar.setProgress(progress + 3);
		}
	}
}
