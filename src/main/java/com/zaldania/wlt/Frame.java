package com.zaldania.wlt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Frame is a representative of an image that is to be processed. With this
 * abstraction the native library is not dependent on the pixel format/ image data type or image
 * operations object that the surrounding application is using
 */

public class Frame {
    /**
     * Represents the pixel type of the buffer inside Frame.
     */
    public enum PixelType {
        /**
         * Indicates the buffer inside the Frame is 8-bit grayscale pixel data
         */
        GRAYSCALE_8,
        /**
         * Indicates the buffer inside the Frame is YV12 image data
         */
        YV12,
        /**
         * Indicates the buffer inside the Frame is NV21 image data
         */
        NV21;
    }

    /**
     * Pointer for storing image memory native byte buffer.
     */
    @SuppressWarnings("unused")
    private ByteBuffer buffer;

    /**
     * Image width in pixels.
     */
    @SuppressWarnings("unused")
    private int buffWidth;

    /**
     * Image height in pixels.
     */
    @SuppressWarnings("unused")
    private int buffHeight;

    /**
     * Image line step (Y plane for YV12 images).
     */
    @SuppressWarnings("unused")
    private int lineStep;

    /**
     * Image size in bytes.
     */
    @SuppressWarnings("unused")
    private int buffSize;

    /**
     * Image type string(Gray, ARGB, YV12, NV21).
     */
    @SuppressWarnings("unused")
    private String pixelType;

    /**
     * Image orientation value in degrees, a multiple of 90.
     */

    @SuppressWarnings("unused")
    private int orientation;

    /**
     * Listener notifying that this frame has been released
     */
    private ReleaseListener listener;

    /**
     * Decodes the given stream into this frame's buffer
     *
     * @param inputStream encoded image stream
     */
    public void setInputStream (InputStream inputStream) {
        // inMutable lets setConfig in the default branch reconfigure the decoded bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        // The buffer is sized and filled before the config switch, so it holds the pixels as
        // decoded.
        buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);

        switch (bitmap.getConfig()) {
            case ALPHA_8: {
                pixelType = "Gray";
                break;
            }
            case ARGB_8888: {
                pixelType = "ARGB";
                break;
            }
            default: {
                bitmap.setConfig(Bitmap.Config.ALPHA_8);
                pixelType = "Gray";
                break;
            }
        }
        buffWidth = bitmap.getWidth();
        buffHeight = bitmap.getHeight();
        lineStep = bitmap.getRowBytes();
        buffSize = bitmap.getByteCount();

        // Decoded images start unrotated, and 0 passes the multiple-of-90 check in isValid.
        orientation = 0;

        // The pixels already live in the direct buffer, so the bitmap is no longer needed.
        bitmap.recycle();
    }

    /**
     * Construct an uninitialized Frame object
     */
    public Frame() {
        // buffer stays null here. setBuffer(byte[]) needs one, so supply it through setInputStream
        // or setBuffer(ByteBuffer) first.
        buffWidth = buffHeight = lineStep = buffSize = 0;
        pixelType = "Gray";
        orientation = 0;
    }


    public Frame(byte[] imageData) {

        // The array holds encoded image data, not raw pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData,0,imageData.length, options);

        switch (bitmap.getConfig()) {
            case ALPHA_8: {
                pixelType = "Gray";
                break;
            }
            case ARGB_8888:
            case ARGB_4444:
            case RGB_565: {
                pixelType = "ARGB";
                break;
            }
            default: {
                bitmap.setConfig(Bitmap.Config.ALPHA_8);
                pixelType = "Gray";
                break;
            }
        }

        // Copied after the config switch, so the buffer follows any change setConfig made.
        buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);

        buffWidth = bitmap.getWidth();
        buffHeight = bitmap.getHeight();
        // The decoded pixels' size and row length, not the encoded data's.
        buffSize = bitmap.getByteCount();

        lineStep = bitmap.getRowBytes();
        orientation = 0;

        bitmap.recycle();
    }

    /**
     * Construct a Frame object using a Bitmap
     *
     * @param bitmap input Bitmap
     */
    public Frame(Bitmap bitmap) {
        // The caller's bitmap is changed by setConfig in the default branch and recycled at the
        // end. It must be mutable for that branch and must not be used afterwards.
        switch (bitmap.getConfig()) {
            case ALPHA_8: {
                pixelType = "Gray";
                break;
            }
            case ARGB_8888:
            case ARGB_4444:
            case RGB_565: {
                pixelType = "ARGB";
                break;
            }
            default: {
                bitmap.setConfig(Bitmap.Config.ALPHA_8);
                pixelType = "Gray";
                break;
            }
        }

        buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);

        buffWidth = bitmap.getWidth();
        buffHeight = bitmap.getHeight();
        buffSize = buffer.capacity();

        lineStep = bitmap.getRowBytes();
        orientation = 0;

        bitmap.recycle();
    }

    /**
     * Construct a Frame object by decoding an image stream.
     * The stream is closed once it has been decoded.
     * @param inputStream inputStream
     */
    public Frame(InputStream inputStream) {
        // If decoding or allocation throws, the stack trace is printed. The frame then keeps its
        // default fields and a null buffer, and the stream is left open.
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        switch (bitmap.getConfig()) {
            case ALPHA_8: {
                pixelType = "Gray";
                break;
            }
            case ARGB_8888: {
                pixelType = "ARGB";
                break;
            }
            default: {
                bitmap.setConfig(Bitmap.Config.ALPHA_8);
                pixelType = "Gray";
                break;
            }
        }
        buffWidth = bitmap.getWidth();
        buffHeight = bitmap.getHeight();
        lineStep = bitmap.getRowBytes();
        buffSize = bitmap.getByteCount();

        orientation = 0;

        bitmap.recycle();
        // Closed only after a successful decode.
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * for ARGB-8888: need to rearrange pixels: from ARGB to RGBA
     */
    private void argbToRgba(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                bitmap.setPixel(x, y, p >>> 24 | p << 8);
            }
        }
    }

    /**
     * Construct a Frame object using a buffer
     *
     * @param data   buffer pointer
     * @param width  width of the buffer
     * @param height height of the buffer (for video it is Y plane height)
     * @param step   line step of the buffer, 0 to use the width
     * @param pixel  pixel type of the buffer
     */
    public Frame(byte[] data, int width, int height, int step, PixelType pixel) {
        // Byte counts follow the planar formats. For example, 640x480 YV12 or NV21 is 307200 luma
        // bytes plus 153600 chroma bytes, 460800 in all.
        int pixelCount = width * height; // ...all pixel types use width*height bytes for gray(data)
        int byteCount = 0;
        switch (pixel) {
            case GRAYSCALE_8:
                byteCount = 1 * pixelCount; // 1 byte per pixel
                pixelType = "Gray";
                break;
            case YV12:
                byteCount = (int)(1.5 * pixelCount); // 3/2 bytes per pixel
                pixelType = "YV12";
                break;
            case NV21:
                byteCount = (int)(1.5 * pixelCount); // 3/2 bytes per pixel
                pixelType = "NV21";
                break;
            default:
                byteCount = pixelCount;
                pixelType = "Unknown";
                Log.e("Frame", "Unhandled pixel type");
        }
        // used for converting data to byte buffer
        buffer = ByteBuffer.allocateDirect(byteCount);
        // data must hold at least byteCount bytes, or put throws IndexOutOfBoundsException.
        buffer.put(data, 0, byteCount);

        buffWidth = width;
        buffHeight = height;
        buffSize = byteCount;

        // A step of 0 means rows are packed, so the width is used.
        lineStep = (step != 0) ? step: width;
        orientation = 0;
    }

    /**
     * Checks if Frame object is valid
     *
     * @return true if Frame object is valid
     */
    public boolean isValid() {
        // check if buffer is valid (null after a failed decode or release)
        if (buffer == null || buffer.limit() == 0) {
            return false;
        }
        // check if image dimensions are set
        if (buffWidth == 0 || buffHeight == 0) {
            return false;
        }
        // check if line step covers the width
        if (lineStep < buffWidth) {
            return false;
        }
        // check if pixeltype is set
        if (!isValidPixelType(pixelType)) {
            return false;
        }
        // check if orientation is multiple of 90
        if (orientation % 90 != 0) {
            // Negative multiples of 90 also pass, since -90 % 90 is 0.
            return false;
        }
        return true;
    }

    /**
     * Returns pointer to the buffer
     *
     * @return pointer to the buffer
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * Clears the buffer and fills it with the first buffSize bytes of the given
     * byte array
     *
     * @param array input byte array
     */
    public void setBuffer(byte[] array) {
        ((Buffer) buffer).clear();
        // Always copies buffSize bytes from the start of array. The array must hold that many, and
        // they must fit in the buffer capacity.
        buffer.put(array, 0, buffSize);
    }

    /**
     * Set buffer with the given ByteBuffer.
     *
     * @param bytebuffer input ByteBuffer
     */
    public void setBuffer(ByteBuffer bytebuffer) {
        // Only the buffer is replaced; width, height, step and size stay as they were, so the new
        // buffer must match them.
        this.buffer = bytebuffer;
    }

    /**
     * Returns height of the buffer
     *
     * @return height of the buffer
     */
    public int getBuffHeight() {
        return buffHeight;
    }

    /**
     * Returns width of the buffer
     *
     * @return width of the buffer
     */
    public int getBuffWidth() {
        return buffWidth;
    }

    /**
     * Returns lineStep of the buffer
     *
     * @return lineStep of the buffer
     */
    public int getLineStep() {
        return lineStep;
    }

    /**
     * Returns pixeltype string of the buffer
     *
     * @return pixeltype string of the buffer
     */
    public String getPixelType() {
        return pixelType;
    }

    /**
     * Set the notifying listener for this frame
     *
     * @param listener the notifying listener
     */
    public void setReleaseListener(ReleaseListener listener) {
        this.listener = listener;
    }

    /**
     * Releases data pointed by the pointer
     */
    public void release() {
        if (buffer != null) {
            ((Buffer) buffer).clear();
            // After release, getBuffer returns null.
            buffer = null;
            try {
                finalize();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The listener is told on every call, even when the buffer was already released.
        if (listener != null) {
            listener.onFrameReleased();
        }
    }

    /**
     * Check if the given string is a valid pixel type.
     *
     * @param str input string
     * @return return true if given string is a valid pixel type
     */
    protected boolean isValidPixelType(String str) {
        if (str == "Gray" || str == "ARGB" || str == "YV12" || str == "NV21") {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets whoever created a Frame learn that release() has dropped its buffer.
     */
    public interface ReleaseListener {
        /**
         * Once a Frame object is released, call this method to notify its creator
         */
        void onFrameReleased();
    }
}
