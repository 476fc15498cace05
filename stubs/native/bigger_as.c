/*
 * Stand-in for libbigger_as.so, the native library of com.ralbenex.accountservices.JniLib (the
 * app's own native code, absent). JniLib.kt is built as it is; its natives land here: every check
 * answers "no", nothing is decoded or stored. The build compiles this file for the machine it runs
 * on into target/native, and surefire's java.library.path points there.
 */
#include <jni.h>

#define NATIVE(name) Java_com_ralbenex_accountservices_JniLib_##name

/* The check answers "no". */
JNIEXPORT jboolean JNICALL NATIVE(c)(JNIEnv *env, jobject self, jobject context) {
    return JNI_FALSE;
}

/* The check answers "no": onNo runs, onYes never does. */
JNIEXPORT void JNICALL NATIVE(m)(JNIEnv *env, jobject self, jobject context, jobject onNo, jobject onYes) {
    jmethodID invoke = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, onNo), "invoke", "()Ljava/lang/Object;");
    if (invoke != NULL) (*env)->CallObjectMethod(env, onNo, invoke);
}

/* No hidden message is decoded: an empty text. */
JNIEXPORT jstring JNICALL NATIVE(getMsg)(JNIEnv *env, jobject self, jint code) {
    return (*env)->NewStringUTF(env, "");
}

/* Nothing is decoded: an empty text. */
JNIEXPORT jstring JNICALL NATIVE(desDecrypt)(JNIEnv *env, jobject self, jobject context, jobjectArray args) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL NATIVE(clear)(JNIEnv *env, jobject self, jobjectArray args) {}

JNIEXPORT void JNICALL NATIVE(agreeToPrivacy)(JNIEnv *env, jobject self, jobjectArray args) {}

JNIEXPORT void JNICALL NATIVE(openNative)(JNIEnv *env, jobject self, jobjectArray args) {}

JNIEXPORT void JNICALL NATIVE(b)(JNIEnv *env, jobject self, jobjectArray args) {}
