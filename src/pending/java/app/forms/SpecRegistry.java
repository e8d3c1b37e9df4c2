/*
 * Registers the form field spec definitions in one static set built from 38 entries. It also
 * exposes a lazily created map from element type code to spec, which ProviderFactory case 0 builds
 * from that set.
 */
package app.forms;

import java.util.Set;

import app.collections.SetUtils;

import app.definitions.*;

import app.elements.LazyFactory;

import app.lang.LazyValue;

public abstract class SpecRegistry {
    /**
     * Each definition's static field must already hold its spec when this class initializes. A
     * null here cannot be mapped, since case 0 calls getType() on every entry. A definition left
     * out of this list is also absent from the code map.
     */
    public static final Set specs = SetUtils.setOf(new FormFieldSpec[]{FirstDefinition.definition,
            SecondDefinition.definition, ThirdDefinition.definition, FourthDefinition.definition,
            FifthDefinition.definition, SixthDefinition.definition, SeventhDefinition.definition,
            EighthDefinition.definition, NinthDefinition.definition, TenthDefinition.definition,
            EleventhDefinition.definition, TwelfthDefinition.definition, ThirteenthDefinition.definition,
            FourteenthDefinition.definition, FifteenthDefinition.definition, SixteenthDefinition.definition,
            SeventeenthDefinition.definition, EighteenthDefinition.definition, NineteenthDefinition.definition,
            TwentiethDefinition.definition, TwentyFirstDefinition.definition, TwentySecondDefinition.definition,
            TwentyThirdDefinition.definition, TwentyFourthDefinition.definition, TwentyFifthDefinition.definition,
            TwentySixthDefinition.definition, TwentySeventhDefinition.definition, TwentyEighthDefinition.definition,
            TwentyNinthDefinition.definition, ThirtiethDefinition.definition, ThirtyFirstDefinition.definition,
            ThirtySecondDefinition.definition, ThirtyThirdDefinition.definition, ThirtyFourthDefinition.definition,
            ThirtyFifthDefinition.definition, ThirtySixthDefinition.definition, ThirtySeventhDefinition.definition,
            ThirtyEighthDefinition.definition});

    // Specs keyed by their element type code, built on first use.
    public static final LazyValue lazySpecs = LazyFactory.create(new ProviderFactory(0));
}
