/*
 * Combines ReportingSink with WritableByteChannel, adding no members.
 */
package com.belrorix.camerakit.internal;

import java.nio.channels.WritableByteChannel;

public interface WritableChannel extends ReportingSink, WritableByteChannel {
}
