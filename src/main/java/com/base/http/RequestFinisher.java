package com.base.http;

class RequestFinisher implements Runnable {
	final Request request;
	final String tag;
	final long time;
	RequestFinisher(Request request,String tag,long time){
		this.request =request;
		this.tag = tag;
		this.time = time;
	}
	/**
	 * The tag is added before finish is called, so this last event is in the log when it is
	 * finished.
	 */
	public void run(){
		request.eventLog.add(tag, time);
		request.eventLog.finish(request.toString());
	}
}
