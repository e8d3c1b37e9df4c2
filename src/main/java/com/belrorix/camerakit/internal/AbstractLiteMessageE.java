/*
 * Declares an empty abstract base that adds nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLiteMessageE extends GeneratedMessageLite {
   }
