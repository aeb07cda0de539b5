/*
 * A Runnable that adds a tag and thread id to the request's event log, then finishes that log
 * using the request's string form.
 */
package com.base.http;

class RequestFinisher implements Runnable {
	final Request request;
	final String tag;
	final long threadId;
	RequestFinisher(Request request,String tag,long threadId){
		this.request =request;
		this.tag = tag;
		this.threadId = threadId;
	}
	public void run(){
		request.eventLog.add(tag, threadId);
		request.eventLog.finish(request.toString());
	}
}
