// Plain stand-in for one part of the lens engine's native setup and of the renderer, which are not rebuilt (feature
// flags and configuration, auth and API tokens, camera context/info/orientation, display rotation, AR session, command
// queue, media pipeline, sticker core, testing utils, remote caching, groups, lightness, the render/input/output/
// tracking and streaming components): the lenses component takes each as one of the parts it waits on before
// streaming. The stand-in only names its part; it has nothing to start, so it is ready at once.
package com.belrorix.camerakit.internal;

public final class NativeEnginePart implements ExecutorPool {
    public final String name;

    public NativeEnginePart(String name) {
        this.name = name;
    }

    /** The provider of one part, handing out the same part on every call. */
    public static ValueProvider2 provider(String name) {
        NativeEnginePart part = new NativeEnginePart(name);
        return () -> part;
    }
}
