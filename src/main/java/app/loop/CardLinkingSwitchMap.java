/*
 * Declares an abstract class with no fields or methods of its own.
 */
package app.loop;

public abstract class CardLinkingSwitchMap {
}
