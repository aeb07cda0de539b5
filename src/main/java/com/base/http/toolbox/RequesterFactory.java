package com.base.http.toolbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.base.http.HandlerResponseDelivery;
import com.base.http.HttpRequester;

/** Makes a started HttpRequester that delivers its results on the main looper. */
public class RequesterFactory {

	public static HttpRequester newRequester(Context context) {
		return newRequester(context, new HurlStack());
	}

	public static HttpRequester newRequester(Context context, HttpStack stack) {
		HttpRequester requester = new HttpRequester(new BasicNetwork(stack, context.getApplicationContext()),
				new HandlerResponseDelivery(new Handler(Looper.getMainLooper())));
		requester.start();
		return requester;
	}
}
