// Stands for the SDK's source of a processor: attaches to a processor until the returned handle is closed.
package processing;

import java.io.Closeable;

public interface ResourceSource {
    Closeable attach(ResourceHolder processor);
}
