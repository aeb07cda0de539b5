package com.quarador.longhuabmt.activity.homeservice.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.homeservice.ElderlyServicesTest;
import com.quarador.longhuabmt.adapter.CustomTableAdapter;
import com.quarador.longhuabmt.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LeaseActivityTest extends AppTestSupport {
    /** Nothing in the app opens the lease screen; it is started by its intent. */
    private static LeaseActivity contract() {
        // setup() runs create, start and resume, so the first step is laid out before its title
        // and step labels are read.
        LeaseActivity lease = Robolectric.buildActivity(LeaseActivity.class).setup().get();
        assertEquals("租赁合同", ((TextView) lease.findViewById(R.id.base_title)).getText().toString());
        // The three step labels, in order, read from the parent of the first one, show the screen
        // opens on the first step.
        assertEquals("确认身份 | 填写合同 | 完成 | ", visibleTexts((View) lease.findViewById(R.id.tv_one).getParent()));
        lease.findViewById(R.id.bt_next).performClick();
        // The contract rows arrive after the click; waiting only for the list view would let row()
        // read a list with no children yet.
        waitFor(() -> lease.findViewById(R.id.lv) != null && ((ListView) lease.findViewById(R.id.lv)).getChildCount() > 0);
        return lease;
    }

    /** The contract row at position, scrolled into view. */
    private static View row(LeaseActivity lease, int position) {
        ListView list = (ListView) lease.findViewById(R.id.lv);
        list.setSelection(position);
        // setSelection takes effect only after a layout pass. getChildAt counts from the first
        // visible row, so position 17 with row 12 at the top is child 5.
        waitFor(() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps a scan row and answers the scanner with the text read. */
    private static void scanHouse(LeaseActivity lease, String result) {
        row(lease, 9).findViewById(R.id.ll_item_custom_table_type_select).performClick();
        ShadowActivity shadow = shadowOf(lease);
        // Each call takes the recorded start off the queue, so a second call would return the next
        // started activity, not this one.
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QRCodeResult", result));
        // An always-true wait only lets the queued work run, so the row shows the parsed scan
        // before the caller reads it.
        waitFor(() -> true);
    }

    @Test
    public void contractFilledWithAPhotoFromTheAlbumAndAScannedHouseCodeIsSubmitted() throws Exception {
        LeaseActivity lease = contract();
        ((EditText) row(lease, 1).findViewById(R.id.et_item_custom_table_content)).setText("李华");

        row(lease, 17).findViewById(R.id.ll_item_custom_table_type_select).performClick();
        // The chooser's content view holds the source list as its first child; item 0 must be the
        // album.
        ListView sources = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("相册", sources.getAdapter().getItem(0));
        sources.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(lease);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picture = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picked file has to be a decodable image, so a 60x40 JPEG is written at quality
            // 90 rather than leaving the file empty.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(album, Activity.RESULT_OK, ElderlyServicesTest.albumPick(lease, picture.getPath()));
        CustomTableAdapter table = (CustomTableAdapter) ((ListView) lease.findViewById(R.id.lv)).getAdapter();
        assertEquals("file://" + picture.getPath(), table.getItemBean(17).getOriginalImageUri());

        // Only the digits after the house-code label reach row 9; the address and phone parts are
        // dropped.
        scanHouse(lease, "房屋地址：龙华区民治街道2号房屋编码：440326003004000101联系电话：13800000001");
        assertEquals("440326003004000101", ((TextView) row(lease, 9).findViewById(R.id.et_item_custom_table_type_select)).getText().toString());

        // Back to the first step and on again: the contract keeps what was typed.
        lease.onBackPressed();
        // Back leaves the contract step for the first step instead of closing the screen; the next
        // button shows the step has been rebuilt.
        waitFor(() -> lease.findViewById(R.id.bt_next) != null);
        lease.findViewById(R.id.bt_next).performClick();
        waitFor(() -> lease.findViewById(R.id.lv) != null && ((ListView) lease.findViewById(R.id.lv)).getChildCount() > 0);
        assertEquals("李华", ((EditText) row(lease, 1).findViewById(R.id.et_item_custom_table_content)).getText().toString());

        TextView submit = (TextView) lease.findViewById(R.id.base_right);
        assertEquals("提交", submit.getText().toString());
        submit.performClick();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHouseCodeWithoutAPhoneNumberFillsTheRow() {
        LeaseActivity lease = contract();
        scanHouse(lease, "房屋地址：龙华区民治街道2号房屋编码：440326003004000101");
        assertEquals("440326003004000101", ((TextView) row(lease, 9).findViewById(R.id.et_item_custom_table_type_select)).getText().toString());
    }

    @Test
    public void aQrCodeThatIsNoHouseCodeIsRefused() {
        LeaseActivity lease = contract();
        // Text without the house-code label is quoted whole in the toast and leaves the row empty.
        scanHouse(lease, "https://example.com/x");
        assertEquals("房屋二维码扫描结果错误：https://example.com/x\n请确保您扫描的是房屋二维码！", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) row(lease, 9).findViewById(R.id.et_item_custom_table_type_select)).getText().toString().isEmpty());
    }
}
