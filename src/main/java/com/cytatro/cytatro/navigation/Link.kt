/*
 * Empty sealed type; its implementations must share this module and package.
 */
package com.cytatro.cytatro.navigation

sealed interface Link
