/*
 * Stand-in for libwlt.so, the native face detector and image checker behind com.zaldania.wlt.WLT.
 * detect() measures the frame's own pixels: skin-coloured area (face found, distance, position,
 * pose), light in the face region (too dark/bright, uneven, back-lit) and Laplacian energy (blur).
 * It returns a WLTResult whose error bits follow ImageError.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

#define BAD_POSE 1
#define BAD_FACE_DISTANCE 2
#define BLURRY_IMAGE 4
#define BAD_ILLUMINATION 8
#define FACE_OUT_OF_FRAME 16
#define BACKLIGHT 64
#define FACE_UNEVEN_LIGHT 128
#define ERROR_FACENO (-203)
#define ERROR_IMAGE (-204)

JNIEXPORT void JNICALL Java_com_zaldania_wlt_WLT_initContext(JNIEnv *env, jobject self, jobject assets) {
}

JNIEXPORT jlong JNICALL Java_com_zaldania_wlt_WLT_init(JNIEnv *env, jobject self, jint flags) {
    return (jlong) (flags + 1);
}

static int is_skin(int r, int g, int b) {
    int mn = g < b ? g : b;
    return r > 95 && g > 40 && b > 20 && r > g && r > b && r - mn > 15;
}

JNIEXPORT jobject JNICALL Java_com_zaldania_wlt_WLT_detect(JNIEnv *env, jobject self, jlong handle,
        jobject buffer, jint w, jint h, jint rowStep, jstring type, jint mode) {
    const unsigned char *px = buffer ? (*env)->GetDirectBufferAddress(env, buffer) : NULL;
    const char *t = (*env)->GetStringUTFChars(env, type, NULL);
    int bpp = strcmp(t, "ARGB") == 0 ? 4 : 1;
    (*env)->ReleaseStringUTFChars(env, type, t);
    int stride = rowStep > w * bpp ? rowStep : w * bpp;
    int error = 0, bits = 0;
    float yaw = 0;

    if (px == NULL || w < 8 || h < 8) {
        error = ERROR_IMAGE;
    } else {
        unsigned char *gray = malloc((size_t) w * h);
        long skinN = 0, sx = 0, sy = 0, minX = w, maxX = -1, minY = h, maxY = -1;
        double left = 0, right = 0; long leftN = 0, rightN = 0;
        double roi = 0, border = 0; long roiN = 0, borderN = 0;
        int x0 = w / 5, x1 = w - w / 5, y0 = h * 15 / 100, y1 = h - h * 15 / 100;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                const unsigned char *p = px + (size_t) y * stride + (size_t) x * bpp;
                /* 4-byte pixels in the host Bitmap's memory order, B G R A (copyPixelsToBuffer) */
                int b = p[0], g = bpp == 4 ? p[1] : p[0], r = bpp == 4 ? p[2] : p[0];
                int l = (r * 299 + g * 587 + b * 114) / 1000;
                gray[y * w + x] = (unsigned char) l;
                if (x >= x0 && x < x1 && y >= y0 && y < y1) { roi += l; roiN++; }
                else { border += l; borderN++; }
                if (bpp == 4 && is_skin(r, g, b)) {
                    skinN++; sx += x; sy += y;
                    if (x < minX) minX = x; if (x > maxX) maxX = x;
                    if (y < minY) minY = y; if (y > maxY) maxY = y;
                }
            }
        }
        roi /= roiN > 0 ? roiN : 1;
        border /= borderN > 0 ? borderN : 1;
        if (roi < 60 || roi > 230) bits |= BAD_ILLUMINATION;
        if (border - roi > 60) bits |= BACKLIGHT;

        if (skinN < (long) w * h / 20) {
            error = ERROR_FACENO;
        } else {
            double cx = (double) sx / skinN, cy = (double) sy / skinN;
            for (int y = minY; y <= maxY; y++)
                for (int x = minX; x <= maxX; x++) {
                    const unsigned char *p = px + (size_t) y * stride + (size_t) x * 4;
                    if (!is_skin(p[2], p[1], p[0])) continue;
                    if (x < cx) { left += gray[y * w + x]; leftN++; } else { right += gray[y * w + x]; rightN++; }
                }
            left /= leftN > 0 ? leftN : 1;
            right /= rightN > 0 ? rightN : 1;
            if (fmin(left, right) < 0.6 * fmax(left, right)) bits |= FACE_UNEVEN_LIGHT;
            yaw = (float) ((cx - w / 2.0) / w * 90.0);
            if (fabs(cx - w / 2.0) > 0.25 * w || fabs(cy - h / 2.0) > 0.25 * h) bits |= FACE_OUT_OF_FRAME;
            else if (fabs(cx - w / 2.0) > 0.1 * w) bits |= BAD_POSE;
            int faceH = (int) (maxY - minY + 1);
            if (faceH < h * 35 / 100 || (faceH >= h && maxX - minX + 1 >= w)) bits |= BAD_FACE_DISTANCE;
        }

        double lap = 0; long lapN = 0;
        for (int y = (y0 > 1 ? y0 : 1); y < y1 && y < h - 1; y++)
            for (int x = (x0 > 1 ? x0 : 1); x < x1 && x < w - 1; x++) {
                int c = gray[y * w + x];
                int v = 4 * c - gray[(y - 1) * w + x] - gray[(y + 1) * w + x] - gray[y * w + x - 1] - gray[y * w + x + 1];
                lap += v * (double) v; lapN++;
            }
        if (lapN > 0 && lap / lapN < 20.0) bits |= BLURRY_IMAGE;
        free(gray);
    }

    jclass poseCls = (*env)->FindClass(env, "com/zaldania/wlt/Pose");
    jobject pose = (*env)->NewObject(env, poseCls, (*env)->GetMethodID(env, poseCls, "<init>", "(FFF)V"), yaw, 0.0f, 0.0f);
    jclass resCls = (*env)->FindClass(env, "com/zaldania/wlt/WLTResult");
    jmethodID ctor = (*env)->GetMethodID(env, resCls, "<init>",
            "(ILjava/util/List;Ljava/util/List;FLcom/zaldania/wlt/Pose;I)V");
    return (*env)->NewObject(env, resCls, ctor, error, NULL, NULL, error == 0 ? 1.0f : 0.0f, pose, bits);
}
