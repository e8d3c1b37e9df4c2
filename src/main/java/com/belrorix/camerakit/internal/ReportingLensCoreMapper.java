// Stands for the camera SDK's mapper of LensesComponentProvider kind 0 (its minified name is the one LensCoreMapper,
// a mapper of another shape, holds); the behaviour is read from the call shape: of the paired latest lens cores (the
// one with the image processor, then the internal one) it gives the first that is there, and keeps the reporters the
// lens core is built with.
package com.belrorix.camerakit.internal;

public final class ReportingLensCoreMapper implements Function3 {
    public final OutputSink reporter;
    public final OutputSink otherReporter;
    public final OutputSink extraReporter;
    public final int kind;

    public ReportingLensCoreMapper(OutputSink reporter, OutputSink otherReporter, OutputSink extraReporter, int kind) {
        this.reporter = reporter;
        this.otherReporter = otherReporter;
        this.extraReporter = extraReporter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Pair2 cores = (Pair2) value;
        return cores.first != null ? cores.first : cores.second;
    }
}
