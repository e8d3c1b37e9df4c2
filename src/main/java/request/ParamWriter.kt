package request

/** Collects the `key=value` parameters of a request. */
interface ParamWriter {
    fun addParam(key: String, value: String)
}
