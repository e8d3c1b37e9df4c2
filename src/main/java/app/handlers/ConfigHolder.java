/*
 * Wraps one ModuleGraph in a final field that the constructor sets once.
 */
package app.handlers;

import app.module.ModuleGraph;

public final class ConfigHolder {
  public final ModuleGraph dependencies;

  public ConfigHolder(ModuleGraph moduleGraph) {
    this.dependencies = moduleGraph;
  }
}
