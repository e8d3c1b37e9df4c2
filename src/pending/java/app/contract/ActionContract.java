/*
 * A marker interface that extends Action and adds no members.
 */
package app.contract;

import domain.Action;

public interface ActionContract extends Action {

}
