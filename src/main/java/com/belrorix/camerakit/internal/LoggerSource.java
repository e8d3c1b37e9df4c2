package com.belrorix.camerakit.internal;

/**
 * Where a component gets its error reporting from (a lens cache and the text input controller are
 * handed one); the code reads none of its members.
 */
public interface LoggerSource {
}
