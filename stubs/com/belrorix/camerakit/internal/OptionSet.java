// The SDK's set of options an app hands in for a lenses component part (held in an AtomicReference).
package com.belrorix.camerakit.internal;

public interface OptionSet {}
