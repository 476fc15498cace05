package unnamed

/** Marks a slot that has no value yet (FlowCombiner: a flow that has not emitted). */
internal val UNINITIALIZED = Any()
