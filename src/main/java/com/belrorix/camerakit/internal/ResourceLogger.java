/*
 * Logs the creation of a resource owner and offers a static log helper that writes owner-tagged
 * records to one shared java.util.logging logger named after TaggedDelegate. The constructor
 * builds the message "<description> created", picks a level and passes both to log.
 */
package com.belrorix.camerakit.internal;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ResourceLogger {

  public static final Logger LOGGER = Logger.getLogger(TaggedDelegate.class.getName());

  public final Object lock;

  public final ResourceOwner owner;

  public ResourceLogger(ResourceOwner owner, String description) {
    this.lock = new Object();
    ud0.x(description, "description");
    this.owner = owner;
    String message = description.concat(" created");
    ud0.x(message, "description");
    Level level;
    // Only slot 1 of the severity map is read, so the level is fixed by that entry: 1 gives FINE,
    // 2 FINER, anything else FINEST.
    switch (LogSeveritySwitchMap.$SwitchMap$com$snap$camerakit$internal$LogSeverity[1]) {
      case 1:
        level = Level.FINE;
        break;
      case 2:
        level = Level.FINER;
        break;
      default:
        level = Level.FINEST;
        break;
    }
    // takes the lock once before logging
    synchronized (this.lock) {}
    log(owner, level, message);
  }

  public static void log(ResourceOwner resourceOwner, Level level, String s) {
    Logger logger = LOGGER;
    // Checking isLoggable first skips building the "[owner] message" text when the level is
    // filtered out.
    if (logger.isLoggable(level)) {
      LogRecord logRecord = new LogRecord(level, "[" + resourceOwner + "] " + s);
      logRecord.setLoggerName(logger.getName());
      logRecord.setSourceClassName(logger.getName());
      logRecord.setSourceMethodName("log");
      logger.log(logRecord);
    }
  }
}
