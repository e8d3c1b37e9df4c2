/*
 * Turns an incoming observable into a switchMap over a MultiplexedDelegate built from the stored
 * upstream and scheduler, so each new item drops the previous inner stream.
 */
package com.belrorix.camerakit.internal;

public final class SourceTransformer
  implements ProcessorFactory
{
  public final Wrapper2 scheduler;
  public final Observable2 upstream;
  
  public SourceTransformer(Observable2 upstream, Wrapper2 scheduler)
  {
    this.upstream = upstream;
    this.scheduler = scheduler;
  }
  
  @Override
  public final ObservableSource create(Observable3 observable)
  {
    Observable2 source = upstream;
    Wrapper2 target = scheduler;
    MultiplexedDelegate delegate = new MultiplexedDelegate(19, source, target, false);
    return observable.switchMap(delegate);
  }
}
