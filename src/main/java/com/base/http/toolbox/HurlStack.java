package com.base.http.toolbox;

import com.base.http.NetworkResponse;
import com.base.http.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default stack, on HttpURLConnection. When the system property bmt.server is set (e.g.
 * http://127.0.0.1:18090), the scheme, host and port of every request URL are replaced by it.
 */
public class HurlStack implements HttpStack {
	static final int TIMEOUT_MS = 15000;

	@Override
	public NetworkResponse performRequest(Request<?> request) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) serverUrl(request.getUrl()).openConnection();
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		connection.setUseCaches(false);
		for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		try {
			if (request.getMethod() == Request.Method.POST) {
				connection.setRequestMethod("POST");
				writeBody(connection, request);
			}
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			Map<String, String> headers = new HashMap<String, String>();
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if (header.getKey() != null) headers.put(header.getKey(), header.getValue().get(0));
			}
			return new NetworkResponse(status, in == null ? new byte[0] : readAll(in), headers);
		} finally {
			connection.disconnect();
		}
	}

	/** Writes the request's body; a request with no body is sent as an empty POST. */
	protected void writeBody(HttpURLConnection connection, Request<?> request) throws IOException {
		byte[] body = request.getBody();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", request.getBodyContentType());
		OutputStream out = connection.getOutputStream();
		if (body != null) out.write(body);
		out.close();
	}

	static URL serverUrl(String url) throws IOException {
		URL target = new URL(url);
		String server = System.getProperty("bmt.server");
		if (server == null || server.isEmpty()) return target;
		URL base = new URL(server);
		return new URL(base.getProtocol(), base.getHost(), base.getPort(), target.getFile());
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
		in.close();
		return bytes.toByteArray();
	}
}
