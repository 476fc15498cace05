package unnamed

/** Marks a remote-config bean that Gson fills by reflection (kept like @Keep). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class BeanMarker
