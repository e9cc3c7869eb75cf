/*
 * Stand-in for the app's hidden native library "native-lib" (its source is not part of this
 * project). It holds none of the product's keys: every value is built from the arguments, the
 * app's package name and the Java system property "scv.server" (the address of the server
 * stand-in on this machine, default http://127.0.0.1:8080). The request builders return their
 * arguments joined with "|", the payload that ApiClient signs and the server stand-in splits.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

static char *copy_string(JNIEnv *env, jstring s) {
    if (s == NULL) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static char *call_string(JNIEnv *env, jobject obj, const char *name) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, name, "()Ljava/lang/String;");
    return copy_string(env, (jstring) (*env)->CallObjectMethod(env, obj, m));
}

static char *property(JNIEnv *env, const char *name, const char *def) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID m = (*env)->GetStaticMethodID(env, sys, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return copy_string(env, (jstring) (*env)->CallStaticObjectMethod(env, sys, m,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, def)));
}

static char *hex(const char *s) {
    size_t n = strlen(s);
    char *r = malloc(2 * n + 1);
    for (size_t i = 0; i < n; i++) sprintf(r + 2 * i, "%02x", (unsigned char) s[i]);
    r[2 * n] = 0;
    return r;
}

static jstring result(JNIEnv *env, char *s) {
    jstring r = (*env)->NewStringUTF(env, s);
    free(s);
    return r;
}

static int random_number(int low, int high) {
    static int seeded = 0;
    if (!seeded) { srand((unsigned) time(NULL) ^ (unsigned) clock()); seeded = 1; }
    return low + rand() % (high - low + 1);
}

/* The arguments joined with "|". */
static jstring join(JNIEnv *env, int n, ...) {
    va_list ap;
    size_t len = 1;
    char **parts = malloc(n * sizeof(char *));
    va_start(ap, n);
    for (int i = 0; i < n; i++) { parts[i] = copy_string(env, va_arg(ap, jstring)); len += strlen(parts[i]) + 1; }
    va_end(ap);
    char *r = calloc(len, 1);
    for (int i = 0; i < n; i++) { if (i) strcat(r, "|"); strcat(r, parts[i]); free(parts[i]); }
    free(parts);
    return result(env, r);
}

/* "a0~a1~a2~authUrl": a0 and a1 are hex texts that LoadingPage decodes against each other. */
JNIEXPORT jstring JNICALL Java_in_scv_lite_LoadingPage_stringFromTest(JNIEnv *env, jobject self, jobject ctx) {
    char *pkg = call_string(env, ctx, "getPackageName");
    char *server = property(env, "scv.server", "http://127.0.0.1:8080");
    char buf[512];
    snprintf(buf, sizeof buf, "one:%s", pkg);
    char *a0 = hex(buf);
    snprintf(buf, sizeof buf, "two:%s", pkg);
    char *a1 = hex(buf);
    char *r = malloc(strlen(a0) + strlen(a1) + strlen(pkg) + strlen(server) + 16);
    sprintf(r, "%s~%s~%s~%s/auth", a0, a1, pkg, server);
    free(pkg); free(server); free(a0); free(a1);
    return result(env, r);
}

/* The key of the token that the auth reply carries. */
JNIEXPORT jstring JNICALL Java_in_scv_lite_LoadingPage_sampleref(JNIEnv *env, jobject self, jobject ctx) {
    char *pkg = call_string(env, ctx, "getPackageName");
    char *r = malloc(strlen(pkg) + 8);
    sprintf(r, "ref:%s", pkg);
    free(pkg);
    return result(env, r);
}

/* The shared key text: the package name repeated to 120 characters. */
JNIEXPORT jstring JNICALL Java_in_scv_lite_StudioClass_gettext(JNIEnv *env, jobject self, jobject ctx) {
    char *pkg = call_string(env, ctx, "getPackageName");
    char *r = calloc(121, 1);
    size_t n = strlen(pkg);
    for (int i = 0; i < 120; i++) r[i] = i % (n + 1) == n ? '|' : pkg[i % (n + 1)];
    free(pkg);
    return result(env, r);
}

/* A fresh 16-character salt for each request. */
JNIEXPORT jstring JNICALL Java_in_scv_lite_StudioClass_getdata(JNIEnv *env, jobject self, jobject ctx) {
    char *r = calloc(17, 1);
    for (int i = 0; i < 16; i++) r[i] = "0123456789abcdef"[random_number(0, 15)];
    return result(env, r);
}

JNIEXPORT jint JNICALL Java_in_scv_lite_StudioClass_getOTP(JNIEnv *env, jobject self, jobject ctx) {
    return random_number(1000, 9999);
}

JNIEXPORT jint JNICALL Java_in_scv_lite_RegistrationActivity_otp(JNIEnv *env, jobject self, jobject ctx) {
    return random_number(1000, 9999);
}

JNIEXPORT jstring JNICALL Java_in_scv_lite_VideoRefreshFragment_refresh(JNIEnv *env, jobject self, jobject ctx,
        jstring a, jstring b, jstring c, jstring d, jstring e) {
    return join(env, 5, a, b, c, d, e);
}

JNIEXPORT jstring JNICALL Java_in_scv_lite_JobListActivity_jobByDate(JNIEnv *env, jobject self, jobject ctx,
        jstring a, jstring b, jstring c, jstring d, jstring e, jstring f) {
    return join(env, 6, a, b, c, d, e, f);
}

JNIEXPORT jstring JNICALL Java_in_scv_lite_NewActivationFragment_getSmcStb(JNIEnv *env, jobject self, jobject ctx,
        jstring a, jstring b) {
    return join(env, 2, a, b);
}

JNIEXPORT jstring JNICALL Java_in_scv_lite_NewActivationFragment_getPack(JNIEnv *env, jobject self, jobject ctx,
        jstring a, jstring b) {
    return join(env, 2, a, b);
}

JNIEXPORT jstring JNICALL Java_in_scv_lite_NewActivationFragment_getPrice(JNIEnv *env, jobject self, jobject ctx,
        jstring a, jstring b, jstring c, jstring d, jstring e, jstring f, jstring g, jstring h, jstring i, jstring j) {
    return join(env, 10, a, b, c, d, e, f, g, h, i, j);
}

JNIEXPORT jstring JNICALL Java_in_scv_lite_NewActivationFragment_newActivation(JNIEnv *env, jobject self, jobject ctx,
        jstring a1, jstring a2, jstring a3, jstring a4, jstring a5, jstring a6, jstring a7, jstring a8,
        jstring a9, jstring a10, jstring a11, jstring a12, jstring a13, jstring a14, jstring a15, jstring a16,
        jstring a17, jstring a18, jstring a19, jstring a20, jstring a21, jstring a22) {
    return join(env, 22, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16,
            a17, a18, a19, a20, a21, a22);
}

JNIEXPORT jstring JNICALL Java_in_scv_lite_AddPackActivity_purchasePack(JNIEnv *env, jobject self, jobject ctx,
        jstring a, jstring b, jstring c, jstring d, jstring e, jstring f, jstring g) {
    return join(env, 7, a, b, c, d, e, f, g);
}
