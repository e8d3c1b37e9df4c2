// Stands for the SDK's session-configuration single (minified): ValueProviderFactory kinds 10 and 13 map it
// through HandlerWrapper, so it is one of the SDK's own singles.
package com.belrorix.camerakit.internal;

public abstract class StreamSource extends Observable4 {
}
