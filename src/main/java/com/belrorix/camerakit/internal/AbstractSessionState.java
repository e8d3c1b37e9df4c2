/*
 * Declares an abstract subtype of BaseEvent2 with no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSessionState extends BaseEvent2 {}
