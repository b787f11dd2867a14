/*
 * Static helpers shared by the screens: text and one-page PDF files written into a folder that is
 * created first, general OCR on a picture file whose answer reaches an OcrResultListener as JSON
 * text through OcrCallbackAdapter, the VIP check passed on to VipUtils, and a recognition count
 * kept under "count" in the private "ocr" preferences. saveText and savePdf both end in write,
 * which prints I/O errors and swallows them, so callers get no signal that a file was not written.
 */
package app.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.GeneralParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.scan.main.ocr.OcrResultListener;
import app.scan.ocr.OcrCallbackAdapter;
import app.util.VipUtils;

public class AppUtils {

    /**
     * Milliseconds since the epoch; PreviewActivity puts it in front of PDF file names so each
     * share writes a new file.
     */
    public static long timestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Writes text to dir + name, making the folder when missing.
     */
    public static void saveText(String text, String dir, String name) {
        write(text.getBytes(StandardCharsets.UTF_8), dir, name);
    }

    /**
     * Writes a one-page PDF of the bitmap to dir + name; the page is the picture's size and holds
     * it as a JPEG image.
     */
    public static void savePdf(Bitmap bitmap, String dir, String name) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The JPEG bytes go into the image stream unchanged as DCTDecode data, so the PDF needs no
        // image encoder of its own.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Page content stream: scales the unit image square to w by h at the origin, so a 640x480
        // bitmap fills a 640x480 MediaBox at one unit per pixel.
        String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // offsets[i] is the byte position where object i starts; index 0 stays unused because xref
        // entry 0 is the fixed free entry. Each offset must be taken just before its object is
        // written, since the xref table at the end sends readers to those positions.
        int[] offsets = new int[6];
        ascii(pdf, "%PDF-1.4\n");
        offsets[1] = pdf.size();
        ascii(pdf, "1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj\n");
        offsets[2] = pdf.size();
        ascii(pdf, "2 0 obj <</Type/Pages/Kids[3 0 R]/Count 1>> endobj\n");
        offsets[3] = pdf.size();
        ascii(pdf, "3 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h
                + "]/Resources<</XObject<</Im0 4 0 R>>>>/Contents 5 0 R>> endobj\n");
        offsets[4] = pdf.size();
        ascii(pdf, "4 0 obj <</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpeg.size() + ">>\nstream\n");
        pdf.write(jpeg.toByteArray(), 0, jpeg.size());
        ascii(pdf, "\nendstream endobj\n");
        offsets[5] = pdf.size();
        // content holds only ASCII, so its char length equals its byte length.
        ascii(pdf, "5 0 obj <</Length " + content.length() + ">>\nstream\n" + content + "\nendstream endobj\n");
        // startxref must give the byte offset of the "xref" keyword itself, so it is taken before
        // that keyword is written.
        int xref = pdf.size();
        ascii(pdf, "xref\n0 6\n0000000000 65535 f \n");
        for (int i = 1; i < 6; i++) {
            // Each xref entry is exactly 20 bytes: ten-digit offset, space, generation 00000,
            // space, n, space, newline; offset 9 becomes "0000000009 00000 n \n".
            ascii(pdf, String.format("%010d 00000 n \n", offsets[i]));
        }
        ascii(pdf, "trailer <</Size 6/Root 1 0 R>>\nstartxref\n" + xref + "\n%%EOF\n");
        write(pdf.toByteArray(), dir, name);
    }

    /**
     * Runs general recognition on the picture file and hands the JSON answer to the listener.
     */
    public static void recognizeImage(Context context, String path, OcrResultListener listener) {
        GeneralParams params = new GeneralParams();
        params.setImageFile(new File(path));
        // The answer arrives later through the adapter, and failures arrive the same way, as JSON
        // text.
        OCR.getInstance(context).recognizeGeneralBasic(params, new OcrCallbackAdapter(listener));
    }

    public static boolean isVip(Context context) {
        return VipUtils.isVip(context);
    }

    public static int getOcrCount(Context context) {
        // Zero when no count has been stored yet.
        return context.getSharedPreferences("ocr", Context.MODE_PRIVATE).getInt("count", 0);
    }

    public static void setOcrCount(Context context, int count) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new count.
        context.getSharedPreferences("ocr", Context.MODE_PRIVATE).edit().putInt("count", count).apply();
    }

    private static void ascii(ByteArrayOutputStream out, String text) {
        // The PDF's structure is written as ASCII; every string passed here is keywords and
        // decimal numbers.
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }

    private static void write(byte[] bytes, String dir, String name) {
        // The mkdirs result is ignored; if the folder cannot be made, opening the stream fails and
        // the error is only printed.
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
