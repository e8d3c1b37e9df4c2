/*
 * Describes one form field: its element type, controller, hidden flag, which items it matches, and
 * its field set.
 */
package app.forms;

import java.util.Set;

import app.model.ElementType;

public interface FormFieldSpec {
    ElementType getType();

    FormController getInteractor();

    boolean getHidden();

    boolean matches(ItemHolder item);

    Set getFields(boolean passesAllowedCountriesCheck);
}
