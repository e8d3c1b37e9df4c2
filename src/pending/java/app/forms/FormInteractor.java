/*
 * Adds to FormController variants driven by an ElementSpec instead of a FormFieldSpec: an
 * interaction header, outputs and elements built with a MultiHandler, and a transformer entry
 * built from EntryOptions.
 */
package app.forms;

import java.util.ArrayList;
import java.util.List;

import app.elements.ElementSpec;

import app.entries.MethodEntry;

import app.handlers.MultiHandler;

import app.headers.HeaderInfo;

import app.options.EntryOptions;

public interface FormInteractor extends FormController {

    public HeaderInfo createInteraction(ItemHolder item, ElementSpec spec);

    public ArrayList createOutputs(ItemHolder item, ElementSpec spec, MultiHandler handler);

    public List createElements(ItemHolder item, ElementSpec spec, MultiHandler handler, CheckoutFragment fragment);

    public MethodEntry createTransformer(ItemHolder item, ElementSpec spec, EntryOptions options);
}
