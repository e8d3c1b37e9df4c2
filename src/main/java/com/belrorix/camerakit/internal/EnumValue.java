// Stands for a merged class of the camera SDK: the load-balancer helper base (what a balancer calls on its
// channel; a helper overrides what it supports) and the static stream, set and header helpers its callers name.
package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class EnumValue {

    public Subchannel createSubchannel(SubchannelConfig config) {
        throw new UnsupportedOperationException();
    }

    public ScheduledExecutorService getScheduledExecutorService() {
        throw new UnsupportedOperationException();
    }

    public SerializingExecutor getSynchronizationContext() {
        throw new UnsupportedOperationException();
    }

    public void updateBalancingState(ConnectivityState2 newState, SubchannelPicker picker) {
        throw new UnsupportedOperationException();
    }

    public void refreshNameResolution() {
        throw new UnsupportedOperationException();
    }

    /**
     * Hands an error on to an observer that other threads may also signal: the error is collected,
     * and the thread that finds no emission running terminates the observer with it.
     */
    public static void onError(StreamObserver observer, Throwable error, AtomicInteger wip, ErrorCollector errors) {
        if (errors.addThrowable(error) && wip.getAndIncrement() == 0) {
            errors.tryTerminateConsumer(observer);
        }
    }

    /** The elements of both, first's order first, each once. */
    public static LinkedHashSet union(Iterable first, Iterable second) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object element : first) {
            result.add(element);
        }
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    /** A new set of the elements of set without element. */
    public static Set minus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.remove(element);
        return result;
    }

    /** The error for a stored value of a kind that the reader doesn't know. */
    public static RuntimeException select(Object value) {
        return new IllegalStateException("Unexpected stored value: " + value);
    }

    /** A header name is not empty and holds only visible ASCII characters. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A header value holds only tabs and printable ASCII characters. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }

    /** A read-only copy of the list, in order. */
    public static java.util.List fromList(java.util.List list) {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList(list));
    }

    /** The iterable's elements as a read-only list, in order. */
    public static java.util.List fromIterable(Iterable iterable) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return java.util.Collections.unmodifiableList(list);
    }

    /**
     * Scales the texture transform about the centre so that an input of inputWidth x inputHeight (sides swapped
     * when swapped is set) fills an output of outputWidth x outputHeight without stretching (centre crop);
     * mirrored flips it horizontally.
     */
    public static void applyTransform(MatrixHolder matrix, int inputWidth, int inputHeight, boolean mirrored, int outputWidth, int outputHeight, boolean swapped) {
        float inW = swapped ? inputHeight : inputWidth;
        float inH = swapped ? inputWidth : inputHeight;
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        if (inW > 0 && inH > 0 && outputWidth > 0 && outputHeight > 0) {
            float inputAspect = inW / inH;
            float outputAspect = (float) outputWidth / (float) outputHeight;
            if (inputAspect > outputAspect) {
                scaleX = outputAspect / inputAspect;
            } else {
                scaleY = inputAspect / outputAspect;
            }
        }
        if (mirrored) {
            scaleX = -scaleX;
        }
        matrix.translate(0.5F, 0.5F);
        android.opengl.Matrix.scaleM(matrix.values, 0, scaleX, scaleY, 1.0F);
        matrix.translate(-0.5F, -0.5F);
    }
}
