package com.quarador.longhuabmt.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code: asks the camera for a picture and returns the code's text as the
 * "QRCodeResult" extra with RESULT_OK, or RESULT_CANCELED when there is no picture or no code.
 */
public class CaptureActivity extends Activity {
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After a recreation the camera is already open, and its
        // result still comes back here.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text = null;
        // With no output URI given, the camera returns only a small bitmap in the "data" extra,
        // which may be missing.
        if (resultCode == RESULT_OK && data != null && data.getParcelableExtra("data") != null) {
            text = decode((Bitmap) data.getParcelableExtra("data"));
        }
        // A cancelled camera, a missing picture and an unreadable code all end the same way:
        // RESULT_CANCELED with no extra.
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("QRCodeResult", text));
        }
        finish();
    }

    /**
     * @return the text of the QR code in the picture, or null if there is none
     */
    private static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // This holds one ARGB int per pixel, row after row, with a stride equal to width. A 160 x
        // 120 picture gives 19,200 ints.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER trades speed for a better chance on a small picture. CHARACTER_SET applies
        // when the code doesn't state its own encoding.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }
}
