package com.quarador.longhuabmt.biz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.http.toolbox.RequesterFactory;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.bean.app.AppInfoBean;
import com.quarador.longhuabmt.biz.ResultListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;

import stubserver.StubServer;

/**
 * Runs the update request without the app screens. The server address is set per test and cleared
 * afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateBizTest {
    private Object result;

    /**
     * Both callbacks write to the same field, so a test reads either an object or an error text
     * from it.
     */
    private final ResultListener callback = new ResultListener() {
        @Override
        public void onResult(Object data) {
            result = data;
        }

        @Override
        public void onResultText(String data) {
            result = data;
        }
    };

    @After
    public void clearServer() {
        System.clearProperty("bmt.server");
    }

    private void checkLatestVersion() throws InterruptedException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appType", "1");
        new AppUpdateBiz().checkLatestVersion(RequesterFactory.newRequester(RuntimeEnvironment.getApplication()),
                params, "update", callback);
        // Polls for at most 1000 × 10 ms, about 10 s, idling the main looper so results posted to
        // it get delivered. If it times out, result stays null.
        for (int i = 0; i < 1000 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void deliversTheVersionTheServerHolds() throws Exception {
        // Port 0 lets the system pick a free port.
        StubServer server = StubServer.start(0);
        System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        try {
            checkLatestVersion();
        } finally {
            server.stop();
        }
        AppInfoBean info = (AppInfoBean) result;
        assertEquals("1.0", info.getVersionName());
        // The download link is built from the server's own address.
        assertTrue(info.getDownloadLink().startsWith("http://127.0.0.1:" + server.port() + "/files/"));
    }

    @Test
    public void withNothingListeningTheCallbackGetsTheNoConnectionText() throws Exception {
        // Binding to port 0 and closing again yields a port with nothing listening.
        ServerSocket socket = new ServerSocket(0);
        int freePort = socket.getLocalPort();
        socket.close();
        System.setProperty("bmt.server", "http://127.0.0.1:" + freePort);
        checkLatestVersion();
        // A failed connection reaches onResultText as "error;" plus the no-connection text.
        assertEquals("error;" + RuntimeEnvironment.getApplication().getString(R.string.error_desc_no_connection), result);
    }
}
