// Stands for the SDK's list of lens actions collected so far; each new action gives a new list with it appended.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionList {
    public final List actions;

    public ActionList(List previousActions, BaseConfig action) {
        ArrayList appended = new ArrayList(previousActions.size() + 1);
        appended.addAll(previousActions);
        appended.add(action);
        this.actions = Collections.unmodifiableList(appended);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ActionList && actions.equals(((ActionList) other).actions));
    }

    @Override
    public int hashCode() {
        return actions.hashCode();
    }

    @Override
    public String toString() {
        return "ActionList(actions=" + actions + ")";
    }
}
