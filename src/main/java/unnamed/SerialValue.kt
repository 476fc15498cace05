/*
 * Sealed serializable value whose text form comes from each subclass's describe, with
 * serialization routed to SerialValueSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SerialValueSerializer::class)
sealed class SerialValue : AbstractSerializableDto() {
    companion object Companion {
        fun serializer(): KSerializer<SerialValue> = SerialValueSerializer
    }

    override fun toString(): String {
        return describe()
    }

    abstract fun describe(): String
}
