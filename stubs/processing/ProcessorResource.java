// Stands for the SDK's legal processor: a processor that a legal prompt handler attaches to, detached by closing what attach returns.
package processing;

import java.io.Closeable;

public interface ProcessorResource extends ResourceHolder {
    Closeable attach(Object promptHandler);
}
