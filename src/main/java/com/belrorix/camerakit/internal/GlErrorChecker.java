/*
 * Turns pending OpenGL ES errors into an exception. If glGetError reports 0 the method just
 * returns. Otherwise it collects every queued error code with its GLU text into one message
 * prefixed by the caller's label, and throws IoFailureException.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;
import android.opengl.GLU;

public final class GlErrorChecker {
    public static void checkGlError(String str) throws IoFailureException {
        int iGlGetError = GLES20.glGetError();
        if (iGlGetError == 0) {
            return;
        }
        StringBuilder sbStartBuilder = new StringBuilder(str);
        sbStartBuilder.append(": glError ");
        do {
            String strGluErrorString = GLU.gluErrorString(iGlGetError);
            // Code 1285 gets a line separator added after its text.
            if (iGlGetError == 1285) {
                strGluErrorString = io.sentry.n3.J(strGluErrorString).append(RuntimeChecks.lineSeparator()).toString();
            }
            // Cap the message length while still draining every pending error.
            if (sbStartBuilder.length() <= 1000) {
                sbStartBuilder.append(iGlGetError);
                sbStartBuilder.append(" ");
                sbStartBuilder.append(strGluErrorString);
                sbStartBuilder.append(", ");
            }
            // Each read takes one more queued error, and the loop stops at 0. The length is
            // checked before appending, so one entry may carry the message past 1000 characters.
            iGlGetError = GLES20.glGetError();
        } while (iGlGetError != 0);
        String string = sbStartBuilder.toString();
        RuntimeChecks.checkNotNullExpressionValue(string, "stringBuilder.toString()");
        throw new IoFailureException(string);
    }
}
