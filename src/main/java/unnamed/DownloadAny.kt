package unnamed

/** The value a download request that has nothing to return ends with. */
@JvmField
val ANY = Any()
