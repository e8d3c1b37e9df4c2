package com.belrorix.camerakit.internal;

import android.media.MediaCodec;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Comparator whose rule is picked by kind. comparisonData holds what that rule needs: a list of
 * visible lens ids, an array of key selectors, a Sizer, or a two-argument function. Each compare
 * call casts comparisonData and both arguments for its case, so they must match the kind given at
 * construction or a ClassCastException follows.
 */
public final class SelectorComparator implements Comparator {
    public final int kind;
    public final Object comparisonData;

    public SelectorComparator(Object obj, int i) {
        this.kind = i;
        this.comparisonData = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Orders lenses by the position of their lensId in the visible list. Ids missing
                // from the list sort after all found ones, and two missing ids compare equal.
                // Example: with list [a, b, c], lenses c and a give 2 - 0 = 2, so c sorts after a.
                List<NonEmptyString> visibleLenses = (List) this.comparisonData;
                LensEntry firstLens = (LensEntry) obj;
                LensEntry secondLens = (LensEntry) obj2;
                Preconditions.checkNotNullParameter(visibleLenses, "$visibleLenses");
                // Each call scans the list once per argument, so the cost grows with list length
                // times the number of comparisons.
                Iterator<NonEmptyString> firstIterator = visibleLenses.iterator();
                int firstIndex = 0;
                while (true) {
                    if (firstIterator.hasNext()) {
                        if (Preconditions.areEqual(firstIterator.next(), firstLens.lensId)) {
                            break;
                        }
                        firstIndex++;
                    } else {
                        firstIndex = -1;
                        break;
                    }
                }
                Iterator<NonEmptyString> secondIterator = visibleLenses.iterator();
                int secondIndex = 0;
                while (true) {
                    if (secondIterator.hasNext()) {
                        if (Preconditions.areEqual(secondIterator.next(), secondLens.lensId)) {
                            break;
                        }
                        secondIndex++;
                    } else {
                        secondIndex = -1;
                        break;
                    }
                }
                if (firstIndex < 0 && secondIndex < 0) {
                    return 0;
                }
                if (firstIndex < 0) {
                    return 1;
                }
                if (secondIndex < 0) {
                    return -1;
                }
                return firstIndex - secondIndex;
            case 1:
                GroupRepositoryProvider[] selectors = (GroupRepositoryProvider[]) this.comparisonData;
                Preconditions.checkNotNullParameter(selectors, "$selectors");
                int result = 0;
                // Selectors are tried in order, and the first non-zero result wins. Identical
                // values, including both null, give 0, and null sorts before non-null. An empty
                // array returns 0.
                for (GroupRepositoryProvider selector : selectors) {
                    Comparable leftValue = (Comparable) selector.invoke(obj);
                    Comparable rightValue = (Comparable) selector.invoke(obj2);
                    if (leftValue == rightValue) {
                        result = 0;
                    } else if (leftValue == null) {
                        result = -1;
                    } else if (rightValue == null) {
                        result = 1;
                    } else {
                        result = leftValue.compareTo(rightValue);
                    }
                    if (result != 0) {
                        break;
                    }
                }
                return result;
            case 2:
                Sizer sizer = (Sizer) this.comparisonData;
                // Sorts by descending size: the second argument's size minus the first's. Example:
                // sizes 3 and 7 give 4, so the size-7 element comes first.
                return sizer.sizeOf(obj2) - sizer.sizeOf(obj);
            case 3:
                Function1[] selectors2 = (Function1[]) this.comparisonData;
                int result2 = 0;
                for (Function1 selector2 : selectors2) {
                    // Same tie-breaking chain as case 1, using Kotlin's compareValues, which also
                    // puts null before non-null.
                    result2 = kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector2.invoke(obj), (Comparable) selector2.invoke(obj2));
                    if (result2 != 0) {
                        break;
                    }
                }
                return result2;
            case 4:
                // Cases 4, 5 and the default all delegate to the stored function and use the int
                // value of its Number result.
                return ((Number) ((kotlin.jvm.functions.Function2) this.comparisonData).invoke(obj, obj2)).intValue();
            case 5:
                return ((Number) ((kotlin.jvm.functions.Function2) this.comparisonData).invoke(obj, obj2)).intValue();
            case 6:
                Codecs.CodecEntry firstCodecEntry = (Codecs.CodecEntry) obj;
                Codecs.CodecEntry secondCodecEntry = (Codecs.CodecEntry) obj2;
                // MediaCodec ranks highest, the preview and fallback use cases lowest.
                Class<?> firstCodecClass = firstCodecEntry.codec.codecClass;
                int firstRank = firstCodecClass == MediaCodec.class ? 2 : firstCodecClass == PreviewUseCases.PreviewUseCase.class || firstCodecClass == FallbackUseCases.FallbackUseCase.class ? 0 : 1;
                Class<?> secondCodecClass = secondCodecEntry.codec.codecClass;
                int secondRank = secondCodecClass == MediaCodec.class ? 2 : secondCodecClass == PreviewUseCases.PreviewUseCase.class || secondCodecClass == FallbackUseCases.FallbackUseCase.class ? 0 : 1;
                // The result is ascending, so an ascending sort puts preview and fallback entries
                // first and MediaCodec entries last. Example: MediaCodec against a preview entry
                // gives 2 - 0 = 2.
                return firstRank - secondRank;
            default:
                return ((Number) ((kotlin.jvm.functions.Function2) this.comparisonData).invoke(obj, obj2)).intValue();
        }
    }
}
