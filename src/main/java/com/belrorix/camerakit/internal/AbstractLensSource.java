/*
 * Declares an empty abstract GeneratedMessageLite subtype that adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensSource extends GeneratedMessageLite { }
