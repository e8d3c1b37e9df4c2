/*
 * Extends ToggleHost with an options value, a text setter and a second editor flow.
 */
package app.payment3;

import app.coroutines2.BlockingValue;
import flows.FlowSource;

public interface EditableHost extends ToggleHost {

    public abstract BlockingValue getOptions();

    public abstract void setText(String str);

    FlowSource getEditor2();

}
