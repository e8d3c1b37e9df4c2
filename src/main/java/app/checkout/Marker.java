package app.checkout;

/**
 * Empty interface with no members, so implementing it only adds a type.
 */
public interface Marker {
}
