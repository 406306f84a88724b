/*
 * Renders a string as a QR code bitmap with ZXing and writes a bitmap to disk as a PNG; the two
 * static helpers share no state, so a caller can create a code and then pass it to saveFile.
 */
package com.braravel.huoyun.sj.other;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CodeUtils {
    /**
     * 生成二维码
     */
    public static Bitmap createQrcode(String content) {
        // When ZXing cannot encode the content, the exception is printed and null is returned
        // instead of thrown, so callers must check the result.
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // 内容所使用编码
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level H lets roughly 30% of the symbol be damaged and still decode, at the cost of a
            // denser code.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 纠错等级
            hints.put(EncodeHintType.MARGIN, 0); //设置二维码边距，单位像素
            // 生成二维码
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 1000, 1000, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are filled row-major at offset y*width+x, matching the stride passed to
            // setPixels; set modules become opaque black and clear ones opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存文件
     */
    public static void saveFile(Bitmap bitmap, String dirName, String fileName) throws IOException {
        //保存创建后的图片
        File picDir = new File(dirName);
        // mkdir creates only the last directory level, so a missing parent makes it fail and
        // throw; fileName is opened as given, not joined to dirName.
        if (!picDir.exists()) {
            if (!picDir.mkdir()) {
                throw new IOException("创建文件夹出错！");
            }
        }
        File file = new File(fileName);
        file.setWritable(true);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
    }

}
