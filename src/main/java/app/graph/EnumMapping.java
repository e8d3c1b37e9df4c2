/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.graph;

public abstract class EnumMapping {
}
