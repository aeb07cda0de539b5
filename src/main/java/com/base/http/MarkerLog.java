package com.base.http;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The markers a request passes on its way, with the time each was reached; logged when it ends. */
class MarkerLog {
	private final List<String> markers = new ArrayList<String>();
	private final long start = SystemClock.elapsedRealtime();

	synchronized void add(String name, long threadId) {
		markers.add(name + " (thread " + threadId + ", +" + (SystemClock.elapsedRealtime() - start) + " ms)");
	}

	synchronized void finish(String header) {
		if (Log.isLoggable("HttpRequester", Log.DEBUG)) Log.d("HttpRequester", header + " " + markers);
	}
}
