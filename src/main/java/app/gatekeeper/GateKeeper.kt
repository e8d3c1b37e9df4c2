/*
 * Defines an immutable pair of a name and a boolean value, with value-based equality.
 */
package app.gatekeeper

data class GateKeeper(val name:String,  val value:Boolean )
