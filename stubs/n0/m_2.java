// Stand-in for a minified class of the camera library's futures helpers (a future of a list of futures;
// not on the class path), under the name the app's code names. It hands on to Guava: with allMustSucceed
// it fails when one fails, else a failed one gives null in its place.
package n0;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class m_2 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<List<Object>> {
    public m_2(List<?> futures, boolean allMustSucceed, Executor executor) {
        super(combine(futures, allMustSucceed));
    }

    @SuppressWarnings("unchecked")
    private static ListenableFuture<List<Object>> combine(List<?> futures, boolean allMustSucceed) {
        List<ListenableFuture<Object>> all = new ArrayList<>();
        for (Object future : futures) {
            all.add((ListenableFuture<Object>) future);
        }
        return allMustSucceed ? Futures.allAsList(all) : Futures.successfulAsList(all);
    }
}
