// Stands for the SDK's lens processor stub handed to a processor host to bind its inputs.
package processing;

public interface LensProcessor {
}
