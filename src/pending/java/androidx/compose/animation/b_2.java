/*
 * Builds a size-animation modifier by applying f_2.k to EmptyModifier.INSTANCE and appending a
 * SizeAnimationModifierElement. That element is driven by a Spring from SpringFactory.create,
 * built on a BaseFragment that holds f_2.f(1, 1).
 */
package androidx.compose.animation;

import com.bumptech.glide.f_2;

import motion.Spring;
import motion.SpringFactory;
import motion.Thresholds;

import units.BaseFragment;

import ui.EmptyModifier;
import ui.ModifierChain;

public abstract class b_2 {
    public static final long a = f_2.f(Integer.MIN_VALUE, Integer.MIN_VALUE);

    public static ModifierChain a() {
        // Read only to initialize the holder class.
        Object threshold = Thresholds.INSTANCE;
        long size = f_2.f(1, 1);
        Spring spring = SpringFactory.create(1, new BaseFragment(size));
        return f_2.k(EmptyModifier.INSTANCE).then(new SizeAnimationModifierElement(spring));
    }
}
