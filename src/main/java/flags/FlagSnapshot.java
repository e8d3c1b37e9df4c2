// Stands for the SDK's flag snapshot that a scheduled task hands to its flag session to apply.
package flags;

public final class FlagSnapshot {
}
