// Stand-in for the minified form of Sentry's activity frames tracker (io.sentry.android.core.
// ActivityFramesTracker in Sentry 7.14 keeps its aggregator private): it holds the frame-metrics
// aggregator, created lazily, that app.dispatch5.TaskDispatcher kind 15 stops.
package holders;

import androidx.core.app.FrameMetricsAggregator;
import io.sentry.util.LazyEvaluator;

public class ConnectionHolder {
    public final LazyEvaluator<FrameMetricsAggregator> lazyAggregator = new LazyEvaluator<>(FrameMetricsAggregator::new);
}
