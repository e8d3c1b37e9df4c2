// Stands for the SDK's flag editor that a flag host gives out: begun, prepared, then handed the editor task to run.
package flags;

public interface FlagEditor {
    void begin();

    void prepare();

    void post(tasks.EditorTask task);
}
