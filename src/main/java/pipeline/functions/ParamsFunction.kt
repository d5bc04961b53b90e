package pipeline.functions

/** A pipeline function of [kind] over its parameter expressions. */
class ParamsFunction(@JvmField val params: List<*>, @JvmField val kind: Int)
