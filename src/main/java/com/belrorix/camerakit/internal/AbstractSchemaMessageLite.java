/*
 * Another empty abstract subclass of GeneratedMessageLite with no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSchemaMessageLite extends GeneratedMessageLite {
}
