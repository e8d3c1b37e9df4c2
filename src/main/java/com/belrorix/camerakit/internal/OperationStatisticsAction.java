// Stands for the camera SDK's statistics source of a filter operation: each subscriber gets running statistics that the operation's calls feed until it disposes.
package com.belrorix.camerakit.internal;

public final class OperationStatisticsAction implements SubscribeAction {
    public final FilterApplicatorOperation operation;

    public OperationStatisticsAction(FilterApplicatorOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        RunningStatistics statistics = new RunningStatistics();
        if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
            DisposableHelper.set(emitter, new DisposableHolder(new PairedAction(26, operation, statistics), 1));
            operation.listeners.add(statistics);
        }
        if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
            emitter.emit(statistics);
        }
    }
}
