package futures

/** A result kept once it is known, read back by LambdaAdapter kind 9. */
class CachedResult(@JvmField val result: Any?)
