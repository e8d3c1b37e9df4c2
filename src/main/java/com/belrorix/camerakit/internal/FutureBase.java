/*
 * Abstract base that implements java.util.concurrent.Future without adding members.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Future;

public abstract class FutureBase implements Future {
}
