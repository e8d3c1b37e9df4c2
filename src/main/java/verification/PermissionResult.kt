/*
 * Pairs a permission group with the status its request came back with.
 */
package verification

data class PermissionResult(val permission: PermissionGroup, val status: PermissionStatus)
