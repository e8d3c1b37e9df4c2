/*
 * Holds one subject of lens adjustments, seeded with a default item, and hands out an observer
 * over it chosen by the kind of adjustables asked for: all of them get a plain task on the
 * subject, a selection gets the subject paired with a filter, and anything else raises an error
 * code.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensRepositoryInjector;

import com.belrorix.camerakit.internal.InternalErrors.ErrorCode;

public final class DefaultLensRepositoryInjector implements LensRepositoryInjector, LensAdjustmentsRepository {
    /**
     * Starts out holding DefaultItem.INSTANCE rather than empty.
     */
    public final PublishSubject4 repository;

    public DefaultLensRepositoryInjector(String groupId, LensStateHolder logger) {
        // The id is checked before the subject is built, so a null id stops construction without
        // creating any repository.
        Preconditions.checkNotNull(groupId, "groupId");
        PublishSubject4 subject = new PublishSubject4();
        subject.value.lazySet(DefaultItem.INSTANCE);
        this.repository = subject;
    }

    @Override
    public final Observer adjustmentsFor(AbstractKeyValueMatcher adjustables) {
        if (adjustables instanceof AllAdjustables) {
            PublishSubject4 subject = this.repository;
            // Throws NullPointerException if the subject is null.
            subject.getClass();
            return new MessageHandlerTask(subject, 0);
        } else if (adjustables instanceof SelectedAdjustables) {
            PublishSubject4 subject = this.repository;
            // The filter is built from the requested adjustables themselves, so only the selected
            // ones pass through.
            LensListFilter consumer = new LensListFilter(adjustables, 2);
            subject.getClass();
            return new FilteredAdjustments(subject, consumer, 0);
        } else {
            // A null matcher also lands here, since instanceof is false for null.
            throw new ErrorCode(7);
        }
    }
}
