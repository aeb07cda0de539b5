package com.base.http.toolbox;

import com.base.http.MultipartParams;
import com.base.http.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/** A stack that sends a MultipartParams request as multipart/form-data: its text parts, then its files. */
public class CustomHttpStack extends HurlStack {
	private static final String BOUNDARY = "----BaseHttpBoundary7MA4YWxkTrZu0gW";

	@Override
	protected void writeBody(HttpURLConnection connection, Request<?> request) throws IOException {
		if (!(request instanceof MultipartParams)) {
			super.writeBody(connection, request);
			return;
		}
		MultipartParams params = (MultipartParams) request;
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = connection.getOutputStream();
		for (Map.Entry<String, String> part : params.getStringParams().entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
					+ "\"\r\n\r\n" + part.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, File> part : params.getFileUploads().entrySet()) {
			File file = part.getValue();
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.close();
	}
}
