/*
 * Declares an empty abstract GeneratedMessageLite subtype with no added members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSocketTask extends GeneratedMessageLite { }
