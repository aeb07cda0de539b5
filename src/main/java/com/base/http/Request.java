package com.base.http;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * One HTTP call: its method, address, parameters and tag, how its answer is parsed, and where the
 * result goes. Queued on an HttpRequester, which runs it on a worker and delivers on the main looper.
 */
public abstract class Request<T> {

	public interface Method {
		int GET = 0;
		int POST = 1;
	}

	final MarkerLog eventLog = new MarkerLog();
	private final int method;
	private final String url;
	private final ErrorListener errorListener;
	private Object tag;
	private HttpRequester requester;
	private volatile boolean canceled;
	private boolean delivered;

	public Request(int method, String url, ErrorListener errorListener) {
		this.method = method;
		this.url = url;
		this.errorListener = errorListener;
	}

	public int getMethod() {
		return method;
	}

	public String getUrl() {
		return url;
	}

	public Request<?> setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	public Object getTag() {
		return tag;
	}

	void setRequester(HttpRequester requester) {
		this.requester = requester;
	}

	public void addMarker(String marker) {
		eventLog.add(marker, Thread.currentThread().getId());
	}

	/** Ends the request: leaves the requester and closes its event log on the main thread. */
	void finish(final String tag) {
		if (requester != null) requester.finish(this);
		long threadId = Thread.currentThread().getId();
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(new RequestFinisher(this, tag, threadId));
			return;
		}
		eventLog.add(tag, threadId);
		eventLog.finish(toString());
	}

	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void markDelivered() {
		delivered = true;
	}

	public boolean hasHadResponseDelivered() {
		return delivered;
	}

	/** Form parameters of a POST; null for none. */
	protected Map<String, String> getParams() {
		return null;
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	/** The body to send: the parameters form-encoded in UTF-8, or null. */
	public byte[] getBody() {
		Map<String, String> params = getParams();
		if (params == null || params.isEmpty()) return null;
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (body.length() > 0) body.append('&');
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			return body.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public Map<String, String> getHeaders() {
		return Collections.emptyMap();
	}

	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	protected abstract void deliverResponse(T response);

	public void deliverError(VolleyError error) {
		if (errorListener != null) errorListener.onErrorResponse(error);
	}

	@Override
	public String toString() {
		return (canceled ? "[X] " : "[ ] ") + url + " " + tag;
	}
}
