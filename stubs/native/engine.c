/* Stand-in for the native game engine: the native methods that the Java code declares, each
 * handing its call to the Java recorder engine.NativeEngine. Built by the Maven build as
 * libgame.so. */
#include <jni.h>
#include <stdio.h>

static void record(JNIEnv *env, const char *name, jlong handle, jstring first, jstring second) {
    jclass recorder = (*env)->FindClass(env, "engine/NativeEngine");
    jmethodID method = (*env)->GetStaticMethodID(env, recorder, "record",
            "(Ljava/lang/String;JLjava/lang/String;Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, recorder, method, (*env)->NewStringUTF(env, name), handle, first, second);
}

static void record_int(JNIEnv *env, const char *name, jlong handle, jint value) {
    char text[16];
    snprintf(text, sizeof text, "%d", (int) value);
    record(env, name, handle, (*env)->NewStringUTF(env, text), NULL);
}

/* com.sellevan.common.BaseActivity */
JNIEXPORT void JNICALL Java_com_sellevan_common_BaseActivity_reportError(JNIEnv *env, jclass c, jstring json) {
    record(env, "reportError", 0, json, NULL);
}
JNIEXPORT void JNICALL Java_com_sellevan_common_BaseActivity_initializeExtensions(JNIEnv *env, jclass c) {
    record(env, "initializeExtensions", 0, NULL, NULL);
}
JNIEXPORT void JNICALL Java_com_sellevan_common_BaseActivity_onAsyncResolve(JNIEnv *env, jclass c, jlong context, jstring extra) {
    record(env, "onAsyncResolve", context, extra, NULL);
}
JNIEXPORT void JNICALL Java_com_sellevan_common_BaseActivity_installANRHandler(JNIEnv *env, jobject self) {
    record(env, "installANRHandler", 0, NULL, NULL);
}
JNIEXPORT void JNICALL Java_com_sellevan_common_BaseActivity_uninstallANRHandler(JNIEnv *env, jobject self) {
    record(env, "uninstallANRHandler", 0, NULL, NULL);
}

/* com.sellevan.common.AsyncPopup */
JNIEXPORT void JNICALL Java_com_sellevan_common_AsyncPopup_onAlertDialogCancel(JNIEnv *env, jclass c, jlong delegate) {
    record(env, "onAlertDialogCancel", delegate, NULL, NULL);
}
JNIEXPORT void JNICALL Java_com_sellevan_common_AsyncPopup_onAlertDialogCancel2(JNIEnv *env, jclass c, jlong delegate) {
    record(env, "onAlertDialogCancel2", delegate, NULL, NULL);
}
JNIEXPORT void JNICALL Java_com_sellevan_common_AsyncPopup_onAlertDialogClose(JNIEnv *env, jclass c, jlong delegate) {
    record(env, "onAlertDialogClose", delegate, NULL, NULL);
}

/* com.sellevan.common.GPActivity */
JNIEXPORT void JNICALL Java_com_sellevan_common_GPActivity_onShowAppReviewFailed(JNIEnv *env, jclass c, jlong delegate) {
    record(env, "onShowAppReviewFailed", delegate, NULL, NULL);
}

/* com.jalsatix.PlatformExtension */
JNIEXPORT void JNICALL Java_com_jalsatix_PlatformExtension_nativeResponse(JNIEnv *env, jclass c, jstring key, jstring value) {
    record(env, "nativeResponse", 0, key, value);
}

/* com.DRATATIA.net.NetworkRequest */
JNIEXPORT void JNICALL Java_com_DRATATIA_net_NetworkRequest_onResponse(JNIEnv *env, jclass c, jlong tag, jint code) {
    record_int(env, "reportResponse", tag, code);
}
JNIEXPORT void JNICALL Java_com_DRATATIA_net_NetworkRequest_onHeader(JNIEnv *env, jclass c, jlong tag, jstring name, jstring value) {
    record(env, "reportHeader", tag, name, value);
}
JNIEXPORT void JNICALL Java_com_DRATATIA_net_NetworkRequest_onData(JNIEnv *env, jclass c, jlong tag, jbyteArray data, jint size) {
    jclass recorder = (*env)->FindClass(env, "engine/NativeEngine");
    jmethodID method = (*env)->GetStaticMethodID(env, recorder, "recordData", "(Ljava/lang/String;J[BI)V");
    (*env)->CallStaticVoidMethod(env, recorder, method, (*env)->NewStringUTF(env, "reportData"), tag, data, size);
}
JNIEXPORT void JNICALL Java_com_DRATATIA_net_NetworkRequest_onDownloadProgress(JNIEnv *env, jclass c, jlong tag, jint size) {
    record_int(env, "reportDownloadProgress", tag, size);
}

/* com.DRATATIA.net.NetworkBase */
JNIEXPORT void JNICALL Java_com_DRATATIA_net_NetworkBase_onRequestCompleted(JNIEnv *env, jclass c, jlong tag) {
    record(env, "reportCompletedRequest", tag, NULL, NULL);
}
JNIEXPORT void JNICALL Java_com_DRATATIA_net_NetworkBase_onRequestError(JNIEnv *env, jclass c, jlong tag, jstring error) {
    record(env, "reportErrorRequest", tag, error, NULL);
}
JNIEXPORT jint JNICALL Java_com_DRATATIA_net_NetworkBase_readFromStream(JNIEnv *env, jobject self, jlong stream, jbyteArray buffer, jint size) {
    jclass recorder = (*env)->FindClass(env, "engine/NativeEngine");
    jmethodID method = (*env)->GetStaticMethodID(env, recorder, "readStream", "(J[BI)I");
    return (*env)->CallStaticIntMethod(env, recorder, method, stream, buffer, size);
}
JNIEXPORT void JNICALL Java_com_DRATATIA_net_NetworkBase_closeStream(JNIEnv *env, jobject self, jlong stream) {
    jclass recorder = (*env)->FindClass(env, "engine/NativeEngine");
    jmethodID method = (*env)->GetStaticMethodID(env, recorder, "closeStream", "(J)V");
    (*env)->CallStaticVoidMethod(env, recorder, method, stream);
}
