// The SDK's asynchronous transform step of a future chain: turns an input into a future of the output.
package futurechain;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform {
    ListenableFuture apply(Object input);
}
