/* Stand-in for the game's native side (libgameqhshow): each of flyChicken's natives reports its
   own name through android.util.Log under the tag "gameqhshow". */
#include <jni.h>

static void report(JNIEnv *env, const char *name) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "gameqhshow"),
			(*env)->NewStringUTF(env, name));
}

#define NATIVE(name) JNIEXPORT void JNICALL \
	Java_com_game_flyChicken_flyChicken_##name(JNIEnv *env, jclass c) { report(env, #name); }

NATIVE(success0) NATIVE(fail0) NATIVE(success1) NATIVE(fail1) NATIVE(success2) NATIVE(fail2)
NATIVE(success3) NATIVE(fail3) NATIVE(success4) NATIVE(fail4) NATIVE(success5) NATIVE(fail5)
NATIVE(success6) NATIVE(fail6)
