package unnamed

/** The config type of the older ad helper; AdsManager.getNullConfig() always answers null. */
class LegacyConfig
