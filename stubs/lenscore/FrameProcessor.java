// Stand-in for the native lens core's frame processor (the engine is not rebuilt): it takes commands.
package lenscore;

public interface FrameProcessor {
    void submit(ProcessorCommand command);
}
