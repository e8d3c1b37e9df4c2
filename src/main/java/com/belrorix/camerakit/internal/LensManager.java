/*
 * Holds a context, an extension registry and other collaborators as public mutable fields, along
 * with an insertion-ordered LinkedHashMap, an AtomicReference and a copy-on-write set named
 * listeners.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.extension.Extension;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class LensManager extends BaseSessionBuilder {
    public Context context2;
    public Extension.Registry registry;
    public ApplicationInfo2 fileCache;
    public LibraryInfo eventSink;
    public LinkedHashMap lensMap;
    public AtomicReference currentLens;
    public CopyOnWriteArraySet listeners;
}
