/*
 * Contract for a presenter that supplies its theme, actions, keyed labels, sized titles, enabled
 * state, items and options.
 */
package app.payment3;

import java.util.ArrayList;
import java.util.List;

public interface Presenter {

    wm.c_2 getTheme();

    ActionSource getActions();

    String getLabel(String key);

    String getTitle(int size);

    boolean isEnabled();

    ArrayList getItems();

    List getOptions();
}
