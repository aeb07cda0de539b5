package com.quarador.longhuabmt.activity.homeservice.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest extends AppTestSupport {

    @Test
    public void pickedReceiptPhotoIsSubmittedAndTheDonePageShown() throws Exception {
        ElderlyRespectActivity form = Robolectric.buildActivity(ElderlyRespectActivity.class).setup().get();
        form.findViewById(R.id.ll_card_blue).performClick();
        waitFor(() -> form.findViewById(R.id.bt_choose_one) != null);
        form.findViewById(R.id.bt_choose_one).performClick();
        waitFor(() -> form.findViewById(R.id.btn_scanning_receipt) != null);
        form.findViewById(R.id.btn_scanning_receipt).performClick();
        ReceiptActivity receipt = open(shadowOf(form).getNextStartedActivity());

        receipt.findViewById(R.id.bt_confirm).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(receipt).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(receipt).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("正在提交数码回执", shadowOf(receipt.getProgressDialog()).getMessage().toString());

        ReceiptDoneActivity done = open(nextStarted(receipt));
        assertTrue(receipt.isFinishing());
        done.findViewById(R.id.bt_done).performClick();
        assertTrue(done.isFinishing());
    }
}
