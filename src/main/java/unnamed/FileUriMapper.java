package unnamed;

import coil3.Uri;
import coil3.UriKt;
import coil3.map.Mapper;
import coil3.request.Options;
import okio.Path;

public final class FileUriMapper implements Mapper<Path, Uri> {
    @Override
    public Uri map(Path input, Options options) {
        // Throws ClassCastException unless input is an okio Path; options are passed through
        // unchanged.
        return toFileUrl(input, options);
    }

    public Uri toFileUrl(Path input, Options options) {
        // Only scheme and path are given; the rest keep their default values
        return UriKt.Uri("file", null, input.toString(),
        null, null, Path.DIRECTORY_SEPARATOR);
    }
}
