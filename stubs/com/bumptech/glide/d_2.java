/*
 * Stand-in for a minified merged class under the name the code calls. F is CameraX's check of a
 * resolved feature group's session against the camera device (camera-core is not served on Maven
 * Central); the stand-in device (a still frame) takes every session, so the check never throws.
 * m makes an asynchronous Handler on a looper. Other callers may add the members they use.
 */
package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import camerafilter.CameraInfo;
import config.CameraSettings;
import featuregroup.FeatureGroup;

public final class d_2 {
    private d_2() {
    }

    /** length bytes of a from offsetA xor-ed with those of b from offsetB (a cryptography library's Bytes.xor). */
    public static byte[] I(int offsetA, int offsetB, int length, byte[] a, byte[] b) {
        if (length < 0 || a.length - length < offsetA || b.length - length < offsetB) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (a[i + offsetA] ^ b[i + offsetB]);
        }
        return result;
    }

    /** a xor-ed with b, which have the same length. */
    public static byte[] J(byte[] a, byte[] b) {
        if (a.length != b.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return I(0, 0, a.length, a, b);
    }

    /** A handler on looper whose messages are not held back by sync barriers. */
    public static Handler m(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static void F(CameraInfo camera, FeatureGroup group, CameraSettings settings) {
    }

    /** A packed float offset rounded to a packed int offset (x in the upper 32 bits). */
    public static long C(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** Builds navigation options with [block] (app.billboard3.ContinuationTask). */
    public static Object y(kotlin.jvm.functions.Function1<Object, ?> block) {
        Object options = new s6.c0_2.Options();
        block.invoke(options);
        return options;
    }

    /** context with other added (the coroutine context sum), for app.checkout.CaptureSession. */
    public static kotlin.coroutines.CoroutineContext A(kotlin.coroutines.CoroutineContext context,
            kotlin.coroutines.CoroutineContext other) {
        return context.plus(other);
    }

    /** A Sentry hint that carries sdkHint as its type-check hint (Sentry's HintUtils.createWithTypeCheckHint). */
    public static io.sentry.Hint n(Object sdkHint) {
        return io.sentry.util.HintUtils.createWithTypeCheckHint(sdkHint);
    }
}
