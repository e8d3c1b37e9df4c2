package app.module;

/**
 * A module of the dependency graph, with the module that it was built from.
 */
public final class ModuleGraph {
    public final Object parent;

    public ModuleGraph(Object parent) {
        this.parent = parent;
    }
}
