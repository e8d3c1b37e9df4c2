/*
 * A process-wide singleton, INSTANCE, holding three concurrent maps: two hash maps for lookup by
 * id and by name, and one sorted skip-list map. The constructor only creates them empty.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

public final class ComponentRegistry
{
  public static final Logger LOG = Logger.getLogger(ComponentRegistry.class.getName());
  public static final ComponentRegistry INSTANCE = new ComponentRegistry();
  public final ConcurrentHashMap entriesById;
  public final ConcurrentHashMap entriesByName;
  /**
   * Keeps its keys in sorted order while allowing concurrent reads and writes.
   */
  public final ConcurrentSkipListMap sortedEntries;
  
  public ComponentRegistry()
  {
    new ConcurrentSkipListMap();
    sortedEntries = new ConcurrentSkipListMap();
    entriesById = new ConcurrentHashMap();
    entriesByName = new ConcurrentHashMap();
    new ConcurrentHashMap();
  }
}
