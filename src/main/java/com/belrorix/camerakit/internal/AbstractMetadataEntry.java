/*
 * Abstract base for metadata entries; adds nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMetadataEntry extends GeneratedMessageLite {}
