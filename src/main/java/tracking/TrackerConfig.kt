package tracking

/** Settings of a Tracker (none are read yet). */
class TrackerConfig
