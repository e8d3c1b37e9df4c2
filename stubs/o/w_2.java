// Stand-in for a minified type of appcompat (the menu presenter callback; appcompat is served, but not under
// this name), under the name the app's code names. It hands the served callback's calls on to f and m.
package o;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public interface w_2 extends MenuPresenter.Callback {
    /** The menu closes; allMenusAreClosing when every open menu closes with it. */
    void f(MenuBuilder menu, boolean allMenusAreClosing);

    /** A sub menu opens; true when handled. */
    boolean m(MenuBuilder subMenu);

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        f(menu, allMenusAreClosing);
    }

    @Override
    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        return m(subMenu);
    }
}
