/*
 * Joins ViewRef and ViewContract into a single interface and adds no members.
 */
package app.shared;

import app.contracts.ViewContract;
import app.ui.ViewRef;

public interface CompositeContract extends ViewRef, ViewContract {
}
