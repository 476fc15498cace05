package unnamed

/**
 * Fetches raw text from a delegate and maps it; failures raised while mapping are
 * rethrown as [SourceException].
 */
class ErrorMappingSource(
    private val delegate: RemoteSource,
    private val mapper: ErrorMapper = ErrorMappers.default(),
) : Source {
    override suspend fun execute(query: String, request: Request): String {
        val raw = delegate.fetch(query)
        return try {
            // Only a RawError from the mapper is wrapped with the query; fetch failures propagate
            // as thrown.
            mapper.map(request, raw)
        } catch (error: RawError) {
            throw SourceException(query, error)
        }
    }
}
