/*
 * Executes tasks by posting them to a Handler, so they run on that Handler's thread, not the
 * caller's.
 */
package com.base.http;

import android.os.Handler;

import java.util.concurrent.Executor;

class HandlerExecutor implements Executor {
	final HandlerResponseDelivery delivery;
	final Handler handler;
	HandlerExecutor(HandlerResponseDelivery delivery,Handler handler){
		this.delivery = delivery;
		this.handler = handler;
	}
	@Override
	public void execute(Runnable command) {
		handler.post(command);
	}

}
