// Stand-in for the lens engine's render driver (part of the native core's stand-in, see
// LSCoreManagerWrapper): what drives the core's frames, started with the core and stopped with it.
package com.dalmenix.sdk;

public interface RenderDriver {
    void start();

    void stop();
}
