/*
 * Task that logs a warning tagged "EventAggregator" when run. The index picks a switch branch, but
 * index 0, index 1 and every other value reach the same log call.
 */
package com.belrorix.camerakit.internal;

public final class EventAggregatorTask
  implements IoRunnable
{
  /**
   * Fixed at construction; it only selects the switch branch in run.
   */
  public final int index;

  public EventAggregatorTask(int index) {
    this.index = index;
  }

  @Override
  public final void run() {
        int i = this.index;
        switch (i){
            case 0: {
                Logger2[] loggers = LogTags.loggers;
                Logger2.logWarn("EventAggregator");
                return;
            }
            case 1: {
                Logger2[] loggers = LogTags.loggers;
                Logger2.logWarn("EventAggregator");
                return;
            }
            default: {
                Logger2[] loggers = LogTags.loggers;
                Logger2.logWarn("EventAggregator");
                return;
            }
        }
    }
}
