/*
 * Contract with separate steps to fetch and to activate remote configuration.
 */
package com.cytatro.cytatro.utils

interface RemoteConfigContract {
    fun fetchConfig()

    fun activateConfig()

}
