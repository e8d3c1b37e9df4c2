/*
 * Extends HierarchicalResourceResolver with lookups keyed by ContentUri, where resolve may throw
 * IOException, plus resolution of a hierarchy from a FileUri.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.io.HierarchicalResourceResolver;

import java.io.IOException;

public interface ResourceResolver2 extends HierarchicalResourceResolver {
    FileSource resolve(ContentUri uri) throws IOException;

    HandlerWrapper locate(ContentUri uri);

    BaseModel resolveHierarchy(FileUri source);
}
