package unnamed;

import okio.Path;

public final class FileUriMapper implements Converter {
    @Override
    public Object convert(Object input, ConversionOptions options) {
        // Throws ClassCastException unless input is an okio Path; options are passed through
        // unchanged.
        return toFileUrl((Path) input, options);
    }

    public ResourceUri toFileUrl(Path input, ConversionOptions options) {
        // 58 marks the arguments that keep their default values
        return UrlBuilderFactory.create("file", null, input.toString(),
        null, null, null, 58, null);
    }
}
