package unnamed

/** Common base of the account data payloads (bind status, app info). */
open class BaseData
