// Stand-in for the native lens core's processor command (the engine is not rebuilt): a command code.
package lenscore;

public final class ProcessorCommand {
    public final int code;

    public ProcessorCommand(int code) {
        this.code = code;
    }
}
