/*
 * Implementation of SessionMetadata that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.SessionMetadata;

public final class SessionMetadataImpl implements SessionMetadata {
}
