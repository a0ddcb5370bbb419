package com.alvilio.baselibs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes, drawn black on white.
 */
public class ZxingUtils {

    /**
     * Side of the codes made by createBitmap and createBitmapNoWhite, in dp.
     */
    private static final int CODE_SIZE_DP = 150;

    private static Bitmap encode(String content, int width, int height, int margin) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A QR code of content, width x height px, with a quiet zone of one module. Null when content
     * can't be encoded.
     */
    public static Bitmap create2DCode(String content, int width, int height) {
        return encode(content, width, height, 1);
    }

    public static Bitmap createBitmap(String content, Context context) {
        int size = DensityUtil.dip2px(context, CODE_SIZE_DP);
        return encode(content, size, size, 1);
    }

    /**
     * Like createBitmap but without the white quiet zone, for cards that draw their own frame.
     */
    public static Bitmap createBitmapNoWhite(String content, Context context) {
        int size = DensityUtil.dip2px(context, CODE_SIZE_DP);
        return encode(content, size, size, 0);
    }
}
