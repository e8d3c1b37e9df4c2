/*
 * Exposes one static array of four integer resource identifiers.
 */
package app.ids;

public abstract class ResourceIds{
	
	public static final int[] resourceIds={
		2130903115,
		2130903582,
		2130903728,
		2130904646};
	
}
