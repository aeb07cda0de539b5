package com.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.http.toolbox.CustomHttpStack;
import com.base.http.toolbox.MultipartRequest;
import com.base.http.toolbox.RequesterFactory;
import com.base.http.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The HTTP rules the jobs rest on, checked against a small server that records what it receives. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
	private HttpServer server;
	private final AtomicReference<String> received = new AtomicReference<String>();
	private final AtomicReference<String> answer = new AtomicReference<String>();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port. The app reaches it through the bmt.server
		// property set below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			// Each request is recorded as three lines: method and URI, then Content-Type, then the
			// raw body, which may hold newlines of its own.
			received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
					+ exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("UTF-8"));
			// The reply names the path, so an answer shows which path reached the server.
			byte[] reply = ("answer to " + exchange.getRequestURI().getPath()).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		});
		server.start();
		System.setProperty("bmt.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.clearProperty("bmt.server");
	}

	/**
	 * This runs up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
	 * that callbacks posted there can run.
	 */
	private void awaitAnswer() throws InterruptedException {
		for (int i = 0; i < 500 && answer.get() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void postedMapIsAFormBodySentToTheConfiguredServer() throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("name", "张三");
		params.put("password", "a+b/c==");
		HttpRequester requester = RequesterFactory.newRequester(RuntimeEnvironment.getApplication());
		// The host in this URL is not the one contacted: the assertions below show the request
		// arriving at the server in bmt.server, with its path kept.
		requester.add(new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/login/query", params,
				answer::set, error -> answer.set("error " + error.getErrorDescription())));
		awaitAnswer();

		assertEquals("answer to /ZWGC/restservices/login/query", answer.get());
		// A limit of 3 keeps the whole body, newlines included, in lines[2].
		String[] lines = received.get().split("\n", 3);
		assertEquals("POST /ZWGC/restservices/login/query", lines[0]);
		assertTrue(lines[1].startsWith("application/x-www-form-urlencoded"));
		assertEquals("name=张三&password=a+b/c==", URLDecoder.decode(lines[2], "UTF-8"));
		// In a form body '+', '/' and '=' must be percent-encoded, or the server would read '+' as
		// a space.
		assertTrue(lines[2].contains("password=a%2Bb%2Fc%3D%3D"));
	}

	@Test
	public void threeArgumentRequestIsAGetKeepingItsQuery() throws Exception {
		HttpRequester requester = RequesterFactory.newRequester(RuntimeEnvironment.getApplication());
		// Without a parameter map the request goes as a GET, and its query string reaches the
		// server unchanged.
		requester.add(new StringRequest("http://203.0.113.10:8090/ZWGC/restservices/fetchCommOverview/query?communityId=7",
				answer::set, error -> answer.set("error")));
		awaitAnswer();

		assertEquals("answer to /ZWGC/restservices/fetchCommOverview/query", answer.get());
		assertTrue(received.get().startsWith("GET /ZWGC/restservices/fetchCommOverview/query?communityId=7\n"));
	}

	@Test
	public void multipartRequestSendsTheFileUnderItsGivenName() throws Exception {
		File photo = File.createTempFile("card", ".jpg");
		Files.write(photo.toPath(), "JPEG-BYTES".getBytes("UTF-8"));
		HttpRequester requester = RequesterFactory.newRequester(RuntimeEnvironment.getApplication(), new CustomHttpStack());
		MultipartRequest request = new MultipartRequest(1, "http://203.0.113.10/icr/recognize_id_card?head_portrait=1",
				answer::set, error -> answer.set("error"));
		request.addFileUpload("file", photo);
		requester.add(request);
		awaitAnswer();

		String[] lines = received.get().split("\n", 3);
		assertEquals("POST /icr/recognize_id_card?head_portrait=1", lines[0]);
		assertTrue(lines[1].startsWith("multipart/form-data; boundary="));
		// The part's name is the one given to addFileUpload, and the file name is the file's own.
		assertTrue(lines[2].contains("name=\"file\"; filename=\"" + photo.getName() + "\""));
		assertTrue(lines[2].contains("JPEG-BYTES"));
	}

	@Test
	public void cancelledRequestDeliversNothing() throws Exception {
		HttpRequester requester = RequesterFactory.newRequester(RuntimeEnvironment.getApplication());
		StringRequest request = new StringRequest("http://203.0.113.10/slow", answer::set, error -> answer.set("error"));
		request.setTag("screen");
		requester.add(request);
		// The request is cancelled straight after add. The sleep gives any background work time to
		// end, and the idle then runs whatever was posted, so a null answer means nothing was
		// delivered.
		requester.cancelAll("screen");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(request.isCanceled());
		assertNull(answer.get());
	}
}
