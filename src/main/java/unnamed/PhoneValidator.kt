package unnamed

/** A mainland mobile number: 11 digits starting 13 to 19. */
object PhoneValidator {
    @JvmStatic
    fun isValid(phone: String?): Boolean = phone != null && phone.matches(Regex("1[3-9]\\d{9}"))
}
