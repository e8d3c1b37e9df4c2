/*
 * Keeps one shared composable block around ClearIconContent's singleton, built at class load.
 */
package app.checkout2;

import lambdas.ComposableBlock;

public abstract class ClearIconComposable {
    public static final ComposableBlock clearIcon = new ComposableBlock(ClearIconContent.INSTANCE, 1951545572, false);
}
