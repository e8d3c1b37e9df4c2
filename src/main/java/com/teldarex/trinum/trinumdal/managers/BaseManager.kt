/*
 * Defines the default lifecycle hooks shared by manager callback interfaces: start, error and
 * finish each pass the receiving object to its matching dispatch function.
 */
package com.teldarex.trinum.trinumdal.managers

import app.callbacks3.dispatchError
import app.callbacks3.dispatchFinish
import app.callbacks3.dispatchStart
import com.teldarex.trinum.trinumdal.service.TrinumError

open class BaseManager {
    interface BaseManagerInterface {
        fun initService(){
            dispatchStart(this)
        }

        fun onError(error: TrinumError){
            dispatchError(this, error)
        }

        fun finishService(){
            dispatchFinish(this)
        }
    }
}
