/*
 * Contract for a form controller: from a field spec and a raw element list, it builds a header
 * binding, checks validity, builds the element list and creates a method entry.
 */
package app.forms;

import java.util.ArrayList;
import java.util.List;

import app.entries.MethodEntry;

import app.headers.HeaderInfo;

public interface FormController {

    public HeaderInfo createBinding(ItemHolder item, FormFieldSpec spec, ArrayList elements);

    public boolean validate(FormFieldSpec spec, ArrayList elements);

    public List buildElements(FormFieldSpec spec, ItemHolder item, ArrayList elements, CheckoutFragment fragment);

    public MethodEntry createResult(FormFieldSpec spec, ItemHolder item, ArrayList elements, boolean flag);
}
