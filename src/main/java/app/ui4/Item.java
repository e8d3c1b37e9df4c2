/*
 * Marker type for list entries; it declares no members.
 */
package app.ui4;

public interface Item {
}
