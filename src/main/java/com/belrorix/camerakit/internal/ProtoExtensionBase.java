/*
 * Abstract GeneratedMessageLite subclass that declares nothing beyond what it inherits.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoExtensionBase extends GeneratedMessageLite {}
