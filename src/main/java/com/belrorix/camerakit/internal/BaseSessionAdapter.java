/*
 * Abstract session adapter that adds nothing to BaseTask.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseSessionAdapter extends BaseTask {
}
