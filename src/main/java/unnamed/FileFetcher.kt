/*
 * Builds a disk-backed SourceFetchResult from an HttpUrlResult that yields a file path. The nested
 * Factory creates a FileFetcher only when the source reports itself supported. fetch then resolves
 * the path, opens it through the options' file system and picks the MIME type from the file
 * extension.
 */
package unnamed

import okio.Path.Companion.toPath

class FileFetcher(
    private val source: HttpUrlResult,
    private val options: ConversionOptions,
) : Fetcher {

    override suspend fun fetch(): SourceFetchResult? = let {
        val filePath = source.getFilePath()

        // A missing path is reported and fetch yields null; because let is inline, this return
        // exits fetch itself.
        if (filePath == null) {
            ErrorUtils.error("filePath == null")
            return null
        }

        val path = filePath.toPath()
        // This local source shadows the constructor's source for the rest of the block.
        val source = ImageSourceFactory.create(filePath = path, fileSystem = options.fileSystem())

        SourceFetchResult(
            source = source,
            mimeType = MimeTypeMap.getMimeTypeFromExtension(path.extension),
            dataSource = DataSource.DISK,
        )
    }

    class Factory : Fetcher.Factory<HttpUrlResult> {

        override fun createIfSupported(
            source: HttpUrlResult,
            options: ConversionOptions,
            result: ImageLoader,
        ): Fetcher? {
            if (!source.isSupported()) return null
            return FileFetcher(source, options)
        }
    }
}
