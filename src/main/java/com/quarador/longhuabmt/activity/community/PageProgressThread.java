/*
 * Background thread that moves the posts page progress bar forward while the activity's loading
 * flag is set. Each pass reads the bar, sleeps 20 ms and posts a +3 step to the handler's thread,
 * and passes stop stepping once the bar reaches 900.
 */
package com.quarador.longhuabmt.activity.community;

import android.os.Handler;

class PageProgressThread extends Thread {
	final CommPostsActivity activity;
	final Handler handler;

	PageProgressThread(CommPostsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		while (activity.loading) {
			try {
				int progress = activity.progressBar.getProgress();
				if (progress < 900) {
					Thread.sleep(20);
					handler.post(new ProgressStepRunnable(this, progress));
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Once loading clears, the bar is set to 1000 and hidden 300 ms later, unless the page is
		// already destroyed.
		if(!activity.destroyed){
			handler.post(new ProgressCompleteRunnable(this));
			handler.postDelayed(new HideProgressBarRunnable(this), 300);
		}
	}
}
