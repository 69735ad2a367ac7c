/*
 * Plain stand-in for the native keep-alive library libifbclient.so (its daemon can't be had):
 * the connection to the daemon always opens and every message is taken, so IFBClient's loop runs
 * without restarting anything.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_sydelix_plugin_IFBClient_connect(JNIEnv *env, jobject self, jstring pkg) {
    return 1;
}

JNIEXPORT jint JNICALL Java_com_sydelix_plugin_IFBClient_send(JNIEnv *env, jobject self, jint id, jstring data) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_sydelix_plugin_IFBClient_close(JNIEnv *env, jobject self, jint id) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_sydelix_plugin_IFBClient_sendAndClose(JNIEnv *env, jobject self, jint id) {
    return 0;
}
