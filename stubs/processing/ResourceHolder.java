// Stands for the SDK's processor base type: a processor that a source can attach to.
package processing;

public interface ResourceHolder {
}
