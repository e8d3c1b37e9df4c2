/*
 * Holds a VectorGraphic with an int of config flags, and equality covers both.
 */
package app.vectorcache

import vectors.VectorGraphic

data class ImageVectorEntry(val imageVector: VectorGraphic, val configFlags: Int)
