/*
 * Declares an abstract base type that kotlinx.serialization encodes through
 * AbstractSerializableDtoSerializer rather than a generated serializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = AbstractSerializableDtoSerializer::class)
abstract class AbstractSerializableDto
