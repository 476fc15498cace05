package unnamed

/** Per-provider options that AdsManager.init accepts (none are read yet). */
class AdsOptions
