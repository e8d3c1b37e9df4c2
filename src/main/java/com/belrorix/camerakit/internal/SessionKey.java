/*
 * Immutable key built from a name, a data source, a config and a mode. equals and hashCode cover
 * all four plus the constant SessionMetadata.EMPTY, so keys built from equal parts match as hash
 * keys.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

public final class SessionKey {

    static {
        ReadOnlyListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        RegularImmutableList emptyList = RegularImmutableList.EMPTY;
        List list = Collections.EMPTY_LIST;
        RegularImmutableList emptyList2 = RegularImmutableList.EMPTY;
        SessionMetadata metadata = SessionMetadata.EMPTY;
    }

    public final String name;

    public final UriSource config;

    public final EmptyValue2 dataSource;

    public final SessionMode mode;

    /**
     * The parameter order differs from the field order: dataSource comes second and the UriSource
     * third.
     */
    public SessionKey(String name, EmptyValue2 dataSource, UriSource uriSource, SessionMode mode) {
        SessionMetadata metadata = SessionMetadata.EMPTY;
        this.name = name;
        this.config = uriSource;
        this.mode = mode;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SessionKey) {
            SessionKey sessionKey = (SessionKey) o;
            int apiLevel = Util.API_LEVEL;

            // name, dataSource and mode are compared with equals, so they must be non-null, while
            // config goes through Util.areEqual.
            return  this.name.equals(sessionKey.name) &&

                    this.dataSource.equals(sessionKey.dataSource) &&
                    Util.areEqual(this.config, sessionKey.config) &&
                    this.mode.equals(sessionKey.mode) &&
                    SessionMetadata.EMPTY.equals(SessionMetadata.EMPTY);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order name, config, mode, dataSource, EMPTY with a multiplier of
        // 31, and a null config counts as 0. Hashes 1, null, 2 and 3 give 925536 plus EMPTY's
        // hash.
        int hashCode = this.name.hashCode() * 31;
        UriSource eVar = this.config;
        int hashCode2 = (hashCode + (eVar != null ? eVar.hashCode() : 0)) * 31;
        SessionMode modeValue = this.mode;
        int hashCode3 = (hashCode2 + modeValue.hashCode()) * 31;
        EmptyValue2 list = this.dataSource;
        int hashCode4 = (hashCode3 + list.hashCode()) * 31;
        return hashCode4 + SessionMetadata.EMPTY.hashCode();
    }
}
