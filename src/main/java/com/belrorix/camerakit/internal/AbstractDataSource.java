/*
 * Abstract subclass of DataSourceBase that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractDataSource extends DataSourceBase {
}
