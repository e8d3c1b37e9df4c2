/*
 * Empty interface with no members; Presenter.getActions returns this type.
 */
package app.payment3;

public interface ActionSource {

}
