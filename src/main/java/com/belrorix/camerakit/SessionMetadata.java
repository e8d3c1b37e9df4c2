package com.belrorix.camerakit;

/**
 * The metadata of a camera session, offered to the session's components through their registry.
 */
public interface SessionMetadata {
}
