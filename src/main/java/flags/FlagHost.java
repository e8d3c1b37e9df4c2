// Stands for the SDK's host of flag values: what a flag session edits through.
package flags;

public interface FlagHost {
    FlagEditor editor();
}
