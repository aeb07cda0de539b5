package com.quarador.longhuabmt.activity.homeservice.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest extends AppTestSupport {

    @Before
    public void signedIn() {
        // The upload is stored under this user id, which is why the first test reads
        // receipt-u1001.jpg back from the server.
        UserInfoUtils.setUserId(RuntimeEnvironment.getApplication(), "u1001");
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** The respect form's 扫描数码回执 button opens the receipt screen. */
    private static ReceiptActivity fromRespectForm() throws Exception {
        ElderlyRespectActivity form = Robolectric.buildActivity(ElderlyRespectActivity.class).setup().get();
        form.findViewById(R.id.ll_card_blue).performClick();
        // Each button appears only after the previous click, so every step waits for its view
        // before clicking it.
        waitFor(() -> form.findViewById(R.id.bt_choose_one) != null);
        form.findViewById(R.id.bt_choose_one).performClick();
        waitFor(() -> form.findViewById(R.id.btn_scanning_receipt) != null);
        form.findViewById(R.id.btn_scanning_receipt).performClick();
        return open(shadowOf(form).getNextStartedActivity());
    }

    /** 选择照片 → 相册, and the album hands back a JPEG of 40x25, or a picture that can't be read. */
    private static void pickFromAlbum(ReceiptActivity receipt, boolean readable) throws Exception {
        File picture = new File(receipt.getCacheDir(), "receipt.jpg");
        Files.write(picture.toPath(), cardJpeg(null));
        // With null the file still exists, but the picked URI no longer leads to it, so the upload
        // has no photo.
        MediaStoreStandIn.picture = readable ? picture.getPath() : null;
        receipt.findViewById(R.id.bt_confirm).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btn_album).performClick();
        Intent album = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The same URI is returned every time; what it resolves to is set by
        // MediaStoreStandIn.picture above.
        shadowOf(receipt).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The progress message is already set when the result has been handled, before any upload
        // finishes.
        assertEquals("正在提交数码回执", shadowOf(receipt.getProgressDialog()).getMessage().toString());
    }

    @Test
    public void pickedReceiptPhotoIsSubmittedAndTheDonePageShown() throws Exception {
        ReceiptActivity receipt = fromRespectForm();
        pickFromAlbum(receipt, true);

        ReceiptDoneActivity done = open(nextStarted(receipt));
        assertTrue(receipt.isFinishing());
        // The server returns the stored upload. A width of 40 shows the picked file's bytes were
        // sent, not some other image.
        BufferedImage held = ImageIO.read(new URL("http://127.0.0.1:" + server.port() + "/files/receipt-u1001.jpg"));
        assertEquals(40, held.getWidth());
        done.findViewById(R.id.bt_done).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void refusedReceiptShowsTheReasonAndTheScreenStaysForAnotherTry() throws Exception {
        ReceiptActivity receipt = fromRespectForm();
        pickFromAlbum(receipt, false);
        // The server's refusal text follows the fixed prefix, which has two spaces, exactly as
        // received.
        waitFor(() -> "提交失败  False;请选择数码回执照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(receipt.getProgressDialog().isShowing());
        assertFalse(receipt.isFinishing());

        // A second try in the same activity succeeds, so a refusal leaves the screen usable.
        pickFromAlbum(receipt, true);
        waitFor(receipt::isFinishing);
    }
}
