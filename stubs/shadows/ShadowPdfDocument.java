/*
 * Stand-in for the native PDF writer behind android.graphics.pdf.PdfDocument, which Robolectric (the
 * Android host here) lacks. A Robolectric shadow, registered for every run in robolectric.properties.
 * Each page's canvas draws into a white bitmap of the page's size; writeTo writes a plain PDF that
 * holds each finished page as one RGB image, compressed with java.util.zip. No text layer, no fonts.
 */
package shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> finishedPages = new ArrayList<>();
    private Bitmap currentPage;

    /**
     * Unlike Android's PdfDocument, which throws IllegalStateException when the document is closed
     * or the previous page is still open, this stub always starts a new page and drops any
     * unfinished one.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        currentPage = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentPage.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(currentPage);
        Rect content = pageInfo.getContentRect();
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        try {
            Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            page.setAccessible(true);
            return page.newInstance(canvas, pageInfo);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The page argument is ignored, whereas Android's PdfDocument throws when it is not the
     * current page or was already finished; here whatever bitmap is current gets added.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        finishedPages.add(currentPage);
        currentPage = null;
    }

    /** Objects: 1 catalog, 2 page tree, then per page its page, content stream and image. */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < finishedPages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        addObject(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        addObject(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + finishedPages.size() + " >>", null);
        for (int i = 0; i < finishedPages.size(); i++) {
            Bitmap bitmap = finishedPages.get(i);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            addObject(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "]"
                    + " /Resources << /XObject << /Im0 " + (5 + 3 * i) + " 0 R >> >> /Contents " + (4 + 3 * i) + " 0 R >>", null);
            byte[] drawImage = ("q " + width + " 0 0 " + height + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            addObject(pdf, offsets, "<< /Length " + drawImage.length + " >>", drawImage);
            byte[] image = deflatedRgb(bitmap);
            addObject(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + image.length + " >>", image);
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());
        pdf.writeTo(out);
    }

    /**
     * Only the finished pages are dropped and no closed state is kept, so later calls still work,
     * unlike Android's PdfDocument, which throws IllegalStateException on use after close.
     */
    @Implementation
    protected void close() {
        finishedPages.clear();
    }

    private static void addObject(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream)
            throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\n");
        if (stream != null) {
            write(pdf, "stream\n");
            pdf.write(stream);
            write(pdf, "\nendstream\n");
        }
        write(pdf, "endobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] deflatedRgb(Bitmap bitmap) throws IOException {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] rgb = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[3 * i] = (byte) Color.red(pixels[i]);
            rgb[3 * i + 1] = (byte) Color.green(pixels[i]);
            rgb[3 * i + 2] = (byte) Color.blue(pixels[i]);
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            deflater.write(rgb);
        }
        return compressed.toByteArray();
    }
}
