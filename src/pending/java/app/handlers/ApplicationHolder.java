/*
 * Carries a ModuleGraph fixed at construction, plus hostBinding and application fields that stay
 * null until some caller assigns them.
 */
package app.handlers;

import android.app.Application;

import app.module.ModuleGraph;
import app.ui2.HostBinding;

public final class ApplicationHolder {
  public final ModuleGraph dependencies;
  public HostBinding hostBinding;
  public Application application;

  public ApplicationHolder(ModuleGraph moduleGraph) {
    this.dependencies = moduleGraph;
  }
}
