/*
 * Adds to FormController a flow header, a session entry built from a flag and options, and
 * per-item element building.
 */
package app.forms;

import java.util.List;

import app.entries.MethodEntry;

import app.headers.HeaderInfo;

import app.options.EntryOptions;

public interface ActionInteractor extends FormController {

    public HeaderInfo createFlow();

    public MethodEntry createSession(boolean flag, EntryOptions options);

    public List createElementsFor(ItemHolder item, CheckoutFragment fragment);
}
