/* Stand-in for the native Cocos2d-x game (libcocos2dcpp), which is not part of this project:
   the JNI functions that JavaCallCpp declares, each writing one line that names itself to stderr. */
#include <jni.h>
#include <stdio.h>

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_torrarex_superCandy_JavaCallCpp_##name(JNIEnv *env, jclass cls) { \
	fprintf(stderr, "cocos2dcpp: " #name "\n"); }

NATIVE(PayScucess)
NATIVE(PayFailed)
NATIVE(PayCancel)
NATIVE(ExitGame)
