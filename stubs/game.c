/*
 * Stand-in for the game's native library "game": it only prints what the Java side hands it.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_elvario_vbaidu_heimaoBAIDU_nativePayResult(JNIEnv *env, jclass cls, jint rst)
{
	fprintf(stderr, "native nativePayResult(%d)\n", rst);
	fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_elvario_vbaidu_heimaoBAIDU_nativeUserBillSwitch(JNIEnv *env, jclass cls, jint flag)
{
	fprintf(stderr, "native nativeUserBillSwitch(%d)\n", flag);
	fflush(stderr);
}
