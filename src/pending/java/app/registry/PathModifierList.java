/*
 * Keeps one list used in two ways: applyTo reads its entries as TrimPath objects and trims a Path
 * with each, while findEncoder reads them as ResourceEncoderEntry objects and returns the first
 * matching encoder.
 */
package app.registry;

import android.graphics.Matrix;
import android.graphics.Path;

import app.image.StrategyEncoder;

import graphics.PathUtils;

import java.util.ArrayList;

import shapes.TrimPath;

public final class PathModifierList {
    public final ArrayList modifiers;

    public PathModifierList(int i) {
        switch (i) {
            case 1:
                this.modifiers = new ArrayList();
                break;
            default:
                this.modifiers = new ArrayList();
                break;
        }
    }

    public void applyTo(Path path) {
        ArrayList arrayList = this.modifiers;
        // Walks from last to first, skipping null or hidden trims, and turns the trim values into
        // fractions: start 25, end 75 and offset 90 give 0.25, 0.75 and 0.25.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimPath trimPath = (TrimPath) arrayList.get(size);
            Matrix matrix = PathUtils.matrix;
            if (trimPath != null && !trimPath.hidden) {
                PathUtils.applyTrimPath(path, trimPath.start.floatValue() / 100.0f, trimPath.end.floatValue() / 100.0f, trimPath.offset.floatValue() / 360.0f);
            }
        }
    }

    public synchronized StrategyEncoder findEncoder(Class resourceClass) {
        int size = modifiers.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry entry = (ResourceEncoderEntry) modifiers.get(i);
            // Matches when the entry's class equals the requested class or is a supertype of it;
            // returns null if no entry matches.
            if (entry.resourceClass.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }
}
