// Stands for the SDK media player's listener of a media source's load events, told with the window
// index and period id that each event belongs to.
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface MediaLoadListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadError(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data, IOException error, boolean wasCanceled);

    /** A listener that doesn't follow format changes leaves this as it is. */
    default void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData data) {
    }

    /** A listener that doesn't follow discarded media leaves this as it is. */
    default void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData data) {
    }
}
