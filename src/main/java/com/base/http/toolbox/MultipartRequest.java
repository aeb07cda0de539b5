package com.base.http.toolbox;

import com.base.http.ErrorListener;
import com.base.http.MultipartParams;
import com.base.http.NetworkResponse;
import com.base.http.Request;
import com.base.http.Response;
import com.base.http.ResponseListener;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A multipart upload whose answer is text; CustomHttpStack writes its parts. */
public class MultipartRequest extends Request<String> implements MultipartParams {
	private final ResponseListener<String> listener;
	private final Map<String, String> stringParams = new HashMap<String, String>();
	private final Map<String, File> fileUploads = new LinkedHashMap<String, File>();

	public MultipartRequest(int method, String url, ResponseListener<String> listener, ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	public void addFileUpload(String name, File file) {
		fileUploads.put(name, file);
	}

	@Override
	public Map<String, String> getStringParams() {
		return stringParams;
	}

	@Override
	public Map<String, File> getFileUploads() {
		return fileUploads;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		return Response.success(StringRequest.parseText(response));
	}

	@Override
	protected void deliverResponse(String response) {
		if (listener != null) listener.onResponse(response);
	}
}
