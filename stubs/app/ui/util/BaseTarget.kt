package app.ui.util

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Stand-in for the minified Glide target base the app's targets extend: the served CustomTarget,
 * with the loaded resource handed on without its transition.
 */
abstract class BaseTarget<T> : CustomTarget<T> {
    constructor() : super()

    constructor(width: Int, height: Int) : super(width, height)

    abstract fun onResourceReady(resource: T)

    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) = onResourceReady(resource)
}
