/*
 * Stand-in for libCBSK.so, the native skin-analysis engine behind fr.zallevik.cbsk.
 * setImage reads the image file (decoded by android.graphics.BitmapFactory), getBiometricZones
 * and getBiometricContour place the face contour and five zones (forehead, left cheek, nose, right
 * cheek, chin) on the skin-coloured area of the "face" image. The analysis licence handed to init
 * cannot be validated here, so processCategory refuses every analysis.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

static int faceX0, faceY0, faceX1, faceY1, faceFound;

JNIEXPORT void JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_init(JNIEnv *env, jobject self,
        jstring path, jstring configData) {
    faceFound = 0;
}

JNIEXPORT jobjectArray JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_listCategories(JNIEnv *env, jclass cls) {
    const char *names[] = {"skin_type", "dark_spots", "texture", "eyes", "wrinkles"};
    jobjectArray arr = (*env)->NewObjectArray(env, 5, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < 5; i++) (*env)->SetObjectArrayElement(env, arr, i, (*env)->NewStringUTF(env, names[i]));
    return arr;
}

JNIEXPORT void JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_setImage(JNIEnv *env, jobject self,
        jstring name, jstring filename) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    int isFace = strcmp(n, "face") == 0;
    (*env)->ReleaseStringUTFChars(env, name, n);
    if (!isFace) return;
    faceFound = 0;
    const char *fn = (*env)->GetStringUTFChars(env, filename, NULL);
    FILE *f = fopen(fn, "rb");
    (*env)->ReleaseStringUTFChars(env, filename, fn);
    if (f == NULL) return;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *data = malloc(size > 0 ? size : 1);
    size = (long) fread(data, 1, size, f);
    fclose(f);
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) size);
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) size, (const jbyte *) data);
    free(data);
    jclass bf = (*env)->FindClass(env, "android/graphics/BitmapFactory");
    jobject bmp = (*env)->CallStaticObjectMethod(env, bf,
            (*env)->GetStaticMethodID(env, bf, "decodeByteArray", "([BII)Landroid/graphics/Bitmap;"), bytes, 0, (jint) size);
    if (bmp == NULL) return;
    jclass bc = (*env)->GetObjectClass(env, bmp);
    int w = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    int h = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), pixels, 0, w, 0, 0, w, h);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int x0 = w, y0 = h, x1 = -1, y1 = -1; long skinN = 0;
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            unsigned int c = (unsigned int) p[y * w + x];
            int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255, mn = g < b ? g : b;
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - mn > 15) {
                skinN++;
                if (x < x0) x0 = x; if (x > x1) x1 = x; if (y < y0) y0 = y; if (y > y1) y1 = y;
            }
        }
    (*env)->ReleaseIntArrayElements(env, pixels, p, JNI_ABORT);
    if (skinN > (long) w * h / 20) {
        faceX0 = x0; faceY0 = y0; faceX1 = x1; faceY1 = y1; faceFound = 1;
    }
}

static jobject point(JNIEnv *env, jclass pc, jmethodID ctor, double fx, double fy) {
    int x = faceX0 + (int) (fx * (faceX1 - faceX0)), y = faceY0 + (int) (fy * (faceY1 - faceY0));
    return (*env)->NewObject(env, pc, ctor, x, y);
}

JNIEXPORT jobjectArray JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_getBiometricContour(JNIEnv *env, jobject self) {
    if (!faceFound) return NULL;
    jclass pc = (*env)->FindClass(env, "android/graphics/Point");
    jmethodID ctor = (*env)->GetMethodID(env, pc, "<init>", "(II)V");
    jobjectArray arr = (*env)->NewObjectArray(env, 16, pc, NULL);
    for (int i = 0; i < 16; i++) {
        double a = i * 2 * M_PI / 16;
        (*env)->SetObjectArrayElement(env, arr, i, point(env, pc, ctor, 0.5 + 0.5 * cos(a), 0.5 + 0.5 * sin(a)));
    }
    return arr;
}

JNIEXPORT jobjectArray JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_getBiometricZones(JNIEnv *env, jobject self) {
    if (!faceFound) return NULL;
    /* forehead, left cheek, nose, right cheek, chin: x0, y0, x1, y1 as fractions of the face box */
    static const double z[5][4] = {{0.25, 0.08, 0.75, 0.25}, {0.15, 0.5, 0.38, 0.7}, {0.42, 0.4, 0.58, 0.62},
                                   {0.62, 0.5, 0.85, 0.7}, {0.35, 0.8, 0.65, 0.95}};
    jclass pc = (*env)->FindClass(env, "android/graphics/Point");
    jmethodID ctor = (*env)->GetMethodID(env, pc, "<init>", "(II)V");
    jobjectArray zones = (*env)->NewObjectArray(env, 5, (*env)->FindClass(env, "[Landroid/graphics/Point;"), NULL);
    for (int i = 0; i < 5; i++) {
        jobjectArray zone = (*env)->NewObjectArray(env, 4, pc, NULL);
        (*env)->SetObjectArrayElement(env, zone, 0, point(env, pc, ctor, z[i][0], z[i][1]));
        (*env)->SetObjectArrayElement(env, zone, 1, point(env, pc, ctor, z[i][2], z[i][1]));
        (*env)->SetObjectArrayElement(env, zone, 2, point(env, pc, ctor, z[i][2], z[i][3]));
        (*env)->SetObjectArrayElement(env, zone, 3, point(env, pc, ctor, z[i][0], z[i][3]));
        (*env)->SetObjectArrayElement(env, zones, i, zone);
    }
    return zones;
}

JNIEXPORT void JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_setBiometricZones(JNIEnv *env, jobject self, jobjectArray zones) {
}

JNIEXPORT void JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_setBiometricContour(JNIEnv *env, jobject self, jobjectArray contour) {
}

JNIEXPORT jlongArray JNICALL Java_fr_zallevik_cbsk_AnalysisProcessWrapper_processCategory(JNIEnv *env, jobject self, jstring category) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/SecurityException"),
            "CBSK: the analysis licence could not be validated; analysis refused");
    return NULL;
}
