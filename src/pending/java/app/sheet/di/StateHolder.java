/*
 * Holds a LiveData repository with a mutable dismissed flag that starts out false.
 */
package app.sheet.di;

import app.payment2.LiveData;

public final class StateHolder {
    public boolean dismissed;
    public final LiveData repository;

    public StateHolder(LiveData repo) {
        this.repository = repo;
    }
}
