/*
 * Implements FilterStatistic.Monitor without declaring any members of its own.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.FilterStatistic;

public final class NoOpFilterMonitor implements FilterStatistic.Monitor {
}
