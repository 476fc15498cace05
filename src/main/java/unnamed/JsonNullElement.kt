package unnamed

import kotlinx.serialization.Serializable

/** Singleton whose text form is `null`. */
@Serializable(with = JsonNullSerializer::class)
public object JsonNullElement : SerialValue() {
    /**
     * Returned by describe(), so the text form always reads null.
     */
    public const val NULL_TEXT: String = "null"
    override fun describe(): String = NULL_TEXT
}
