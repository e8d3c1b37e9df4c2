/*
 * Empty abstract class; all behavior is inherited from GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSchemaMessage extends GeneratedMessageLite {
}
