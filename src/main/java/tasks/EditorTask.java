// Stands for the camera SDK's task a flag editor is handed once begun and prepared: run on the editor's side, it runs the follow-up it was given, if any.
package tasks;

import flags.FlagEditor;

public final class EditorTask implements Runnable {
    public final FlagEditor editor;
    public final Runnable then;

    public EditorTask(FlagEditor editor, Runnable then) {
        this.editor = editor;
        this.then = then;
    }

    @Override
    public void run() {
        if (this.then != null) {
            this.then.run();
        }
    }
}
