// Stand-in for a part of an embedded SDK (not served on Maven Central; a service that is not rebuilt),
// under the name the minified code imports: a service made from the context its work runs in, its
// settings and its clock.
package tasks;

import kotlin.coroutines.CoroutineContext;

import services.ServiceConfig;
import timing.TimeSource;

public class CompositeService {
    public final CoroutineContext workContext;
    public final ServiceConfig config;
    public final TimeSource timeSource;

    public CompositeService(CoroutineContext workContext, ServiceConfig config, TimeSource timeSource) {
        this.workContext = workContext;
        this.config = config;
        this.timeSource = timeSource;
    }
}
