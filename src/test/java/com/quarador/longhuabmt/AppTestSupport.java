package com.quarador.longhuabmt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Starts the stand-in server for a test class and points the app at it; waits as a user would. */
public abstract class AppTestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port, and one server serves the whole test class.
        server = StubServer.start(0);
        System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("bmt.server");
    }

    /**
     * Answers to this test's requests may still be on their way; they arrive here, while its screens
     * still stand, so that none reaches the next test while Robolectric sets that one up.
     */
    @After
    public void settleThisTestsWork() throws InterruptedException {
        // The loop ends after five quiet checks in a row, at least 50 ms, or after 1000 rounds.
        // Any request under way resets the count.
        for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
            Thread.sleep(10);
            // The check comes before the idle, so a request that this idle starts is seen in the
            // next round and resets the count.
            boolean underWay = requestsUnderWay();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = underWay ? 0 : quiet + 1;
        }
    }

    private static boolean requestsUnderWay() {
        // A request counts as under way while any thread runs code of HttpRequester, or of any
        // class whose name starts with its name, such as its nested classes.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(HttpRequester.class.getName())) return true;
            }
        }
        return false;
    }

    /** What an earlier test started or showed is forgotten before this one begins, as is the sign-in that its user approved. */
    @Before
    public void forgetEarlierWork() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        // Each call removes one intent started for a result, so the empty loop drains them all.
        while (app.getNextStartedActivityForResult() != null) {
        }
        ShadowToast.reset();
        Tencent.setNextIdentity(null, null, null, null);
        SsoHandler.setNextIdentity(null, null, null, null);
        WXAPIFactory.setNextAuthCode(null);
        // This empties the album, so a test sees a picture only if it sets one.
        MediaStoreStandIn.picture = null;
    }

    /**
     * The phone's media store: the system asks it to scan the camera's file before the camera
     * starts, and the album answers with the one picture at {@code picture}. Set it up with
     * {@code Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY)}.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider instance, so tests set the
         * picture here.
         */
        public static String picture;

        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // With no picture set, a query returns null rather than an empty cursor.
            if (picture == null) return null;
            // The cursor holds one row, whose DATA column holds the picture string.
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            rows.addRow(new Object[] {picture});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** A small JPEG whose comment segment carries a card's fields for the stand-in OCR (null: no segment). */
    public static byte[] cardJpeg(String fields) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // This is a 40 x 25 all-black image.
        ImageIO.write(new BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] image = jpeg.toByteArray();
        if (fields == null) return image;
        byte[] text = fields.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The segment goes right after the two-byte start-of-image marker.
        out.write(image, 0, 2);
        // 0xFFFE marks a JPEG comment. Its two-byte big-endian length counts itself, so 10 bytes
        // of text give a length of 12, written as bytes 0x00 0x0C. Text longer than 65,533 bytes
        // doesn't fit.
        out.write(new byte[] {(byte) 0xff, (byte) 0xfe, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
        out.write(text);
        // The rest of the image follows unchanged.
        out.write(image, 2, image.length - 2);
        return out.toByteArray();
    }

    /**
     * Points the app, until the returned handle is closed, at a backend that answers every request with
     * this body (an error page, say) instead of its JSON; closing points it back at the stand-in server.
     */
    public static AutoCloseable backendAnswering(String body) throws IOException {
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", ex -> {
            byte[] data = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        broken.start();
        // Like the class server's setting, this is global: every request the app makes goes here
        // until the handle is closed.
        System.setProperty("bmt.server", "http://127.0.0.1:" + broken.getAddress().getPort());
        return () -> {
            broken.stop(0);
            // Closing restores the class's server, not whatever was set before the call.
            System.setProperty("bmt.server", "http://127.0.0.1:" + server.port());
        };
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // This runs 1000 rounds of 10 ms. The condition is checked after each idle, so waitFor(()
        // -> true) simply runs the looper once.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the activity to start the next screen and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda. getNextStartedActivity removes the
        // intent it returns, so each intent is seen only once.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent has a null component here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that a user sees on the screen, in layout order. */
    public static String visibleTexts(View view) {
        // A hidden or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Each text that isn't empty ends with " | ". Buttons are TextViews, so their texts
            // count too.
            return text.length() == 0 ? "" : text + " | ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
