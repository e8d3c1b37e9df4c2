/*
 * Holds settings copied field by field from a Builder, with value equality over all eleven fields.
 * equals requires the same runtime class, so instances of two subclasses with equal fields are not
 * equal. hashCode folds the fields in a fixed order from a constant seed.
 */
package com.belrorix.camerakit.internal;

public abstract class SettingsBase {
    public final HashedImmutableSet limits;
    public final int major;
    public final int minor;
    public final RegularImmutableList first;
    public final RegularImmutableList second;
    public final int third;
    public final int fourth;
    public final RegularImmutableList fifth;
    public final RegularImmutableList sixth;
    public final int flags;
    public final Policy policy;

    /**
     * No field is checked for null, so a null list, policy or limits taken from the builder makes
     * equals and hashCode throw NullPointerException.
     */
    public SettingsBase(Builder builder) {
        this.major = builder.major;
        this.minor = builder.minor;
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
        this.fourth = builder.fourth;
        this.fifth = builder.fifth;
        this.sixth = builder.sixth;
        this.flags = builder.flags;
        this.policy = builder.policy;
        this.limits = builder.limits;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingsBase settingsBase = (SettingsBase) obj;
        return this.major == settingsBase.major && this.minor == settingsBase.minor && this.first.equals(settingsBase.first) && this.second.equals(settingsBase.second) && this.third == settingsBase.third && this.fourth == settingsBase.fourth && this.fifth.equals(settingsBase.fifth) && this.sixth.equals(settingsBase.sixth) && this.flags == settingsBase.flags && this.policy.equals(settingsBase.policy) && this.limits.equals(settingsBase.limits);
    }

    @Override
    public int hashCode() {
        // The multipliers 961 and 923521 are 31 squared and 31 to the fourth, so the hash is a
        // 31-based fold in which some steps add nothing.
        int hash = (((1871669920 + this.major) * 31) + this.minor) * 31;
        hash = (this.first.hashCode() + hash) * 31;
        hash = (((((this.second.hashCode() + hash) * 961) + this.third) * 31) + this.fourth) * 31;
        hash = (this.fifth.hashCode() + hash) * 31;
        hash = (((this.sixth.hashCode() + hash) * 31) + this.flags) * 923521;
        hash = (this.policy.hashCode() + hash) * 31;
        // limits contributes its stored hashCodeValue field rather than the result of a hashCode
        // call.
        return this.limits.hashCodeValue + hash;
    }

    static {
        UnmodifiableIterator unmodifiableIterator = ImmutableList.emptyIterator;
        RegularImmutableList regularImmutableList = RegularImmutableList.EMPTY;
        Policy policy2 = Policy.DEFAULT;
        int i2 = ImmutableCollection.CONSTANT;
        HashedImmutableSet hashedImmutableSet = HashedImmutableSet.EMPTY;
    }
}
