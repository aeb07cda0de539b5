package com.base.http.toolbox;

import com.base.http.ErrorListener;
import com.base.http.NetworkResponse;
import com.base.http.Request;
import com.base.http.Response;
import com.base.http.ResponseListener;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A request whose answer is text. With a parameter map it is a POST of the map as a form body;
 * without one it is a GET of the address as given.
 */
public class StringRequest extends Request<String> {
	private final Map<String, String> params;
	private final ResponseListener<String> listener;

	public StringRequest(String url, Map<String, String> params, ResponseListener<String> listener, ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.params = params;
		this.listener = listener;
	}

	public StringRequest(String url, ResponseListener<String> listener, ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.params = null;
		this.listener = listener;
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		return Response.success(parseText(response));
	}

	@Override
	protected void deliverResponse(String response) {
		if (listener != null) listener.onResponse(response);
	}

	/** The body as text in the charset the Content-Type names, UTF-8 when it names none. */
	static String parseText(NetworkResponse response) {
		String charset = "UTF-8";
		String type = response.headers == null ? null : response.headers.get("Content-Type");
		if (type != null && type.contains("charset=")) charset = type.substring(type.indexOf("charset=") + 8).trim();
		try {
			return new String(response.data, Charset.forName(charset));
		} catch (RuntimeException e) {
			return new String(response.data, Charset.forName("UTF-8"));
		}
	}
}
