package com.base.http.toolbox;

import android.content.Context;

import com.base.http.Network;
import com.base.http.NetworkResponse;
import com.base.http.Request;
import com.base.http.StringIds;
import com.base.http.VolleyError;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** Runs a request through the stack and turns what went wrong into a VolleyError with its description. */
public class BasicNetwork implements Network {
	private final HttpStack stack;
	private final Context context;

	public BasicNetwork(HttpStack stack, Context context) {
		this.stack = stack;
		this.context = context;
	}

	@Override
	public NetworkResponse performRequest(Request<?> request) throws VolleyError {
		NetworkResponse response;
		try {
			response = stack.performRequest(request);
		} catch (SocketTimeoutException e) {
			throw error(VolleyError.TYPE_TIMEOUT, StringIds.error_desc_timeout, null, e);
		} catch (ConnectException | UnknownHostException e) {
			throw error(VolleyError.TYPE_NO_CONNECTION, StringIds.error_desc_no_connection, null, e);
		} catch (IOException | RuntimeException e) {
			throw error(VolleyError.TYPE_NETWORK, StringIds.error_desc_network, null, e);
		}
		if (response.statusCode < 200 || response.statusCode > 299) {
			throw error(VolleyError.TYPE_SERVER, StringIds.error_desc_server, response, null);
		}
		return response;
	}

	private VolleyError error(int type, int descriptionId, NetworkResponse response, Throwable cause) {
		return new VolleyError(type, context.getString(descriptionId), response, cause);
	}
}
