/*
 * Empty abstract class that extends EffectInput and adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractEffectInput extends EffectInput {
}
