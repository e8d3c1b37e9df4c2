/*
 * Base processor that links inputs and outputs to a changing image processor stream. Each connect
 * call subscribes through switchMap with a delegate built from the spec and options. The resulting
 * observer is wrapped with a descriptor naming the call and added to disposables, then returned
 * inside a CloseableAction. The single-argument overloads pass an empty option set.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.Set;

public abstract class ImageProcessorConnector implements ImageProcessing.Processor {

  public final Observable3 imageProcessor;

  public final CompositeDisposable disposables;

  public ImageProcessorConnector(Observable3 imageProcessor, CompositeDisposable disposables) {


    super();

    // Only imageProcessor is null-checked; disposables is used unchecked in every connect call.
    Preconditions.checkNotNullParameter(imageProcessor, "imageProcessor");

    this.imageProcessor = imageProcessor;

    this.disposables = disposables;

  }

  @Override
  public final Closeable connectOutput(OutputSpec outputSpec) {


    return this.connectOutput(outputSpec, java.util.Collections.EMPTY_SET);

  }

  @Override
  public final Closeable connectInput(ImageProcessing.Input inputSpec) {


    return this.connectInput(inputSpec, java.util.Collections.EMPTY_SET);

  }

  @Override
  public final Closeable connectInput(ImageProcessing.Input inputSpec, Set options) {


    Preconditions.checkNotNullParameter(options, "options");

    // The delegate bundles the input spec and options for switchMap. The subscription then runs
    // against whichever processor value the stream supplies.
    MultiplexedDelegate delegate = new MultiplexedDelegate(22, inputSpec, options, false);

    LambdaObserver connection = this.imageProcessor.switchMap(delegate).subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);

    TaskDescriptor descriptor = new TaskDescriptor("ImageProcessor#connectInput", "close", false);

    DisposableWrapper wrapper = new DisposableWrapper(connection, descriptor);

    // The connection is tracked both by disposables and by the returned Closeable, so either path
    // can release it.
    this.disposables.add(wrapper);

    return new CloseableAction(wrapper, 2);

  }

  @Override
  public final Closeable connectOutput(OutputSpec outputSpec, Set options) {


    // Same flow as connectInput, with a TaskDispatcher3 built from the output spec as the
    // switchMap function.
    Preconditions.checkNotNullParameter(options, "options");

    TaskDispatcher3 dispatcher = new TaskDispatcher3(25, outputSpec, options, false);

    LambdaObserver connection = this.imageProcessor.switchMap(dispatcher).subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);

    TaskDescriptor descriptor = new TaskDescriptor("ImageProcessor#connectOutput", "close", false);

    DisposableWrapper wrapper = new DisposableWrapper(connection, descriptor);

    this.disposables.add(wrapper);

    return new CloseableAction(wrapper, 2);

  }
}
