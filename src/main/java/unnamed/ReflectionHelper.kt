package unnamed

import java.util.Collections
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0

object ReflectionHelper {
    @JvmField
    val factory: oe5

    // Prefers the full reflection factory and falls back to the default one when it is unavailable
    init {
        var impl: oe5? = null
        try {
            // Any of the caught failures, including pe5 not being an oe5, leaves impl null instead
            // of failing class init.
            impl = pe5::class.java.newInstance() as oe5
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }
        // factory is never null after init, because it falls back to a plain oe5.
        factory = impl ?: oe5()
    }

    /**
     * Shared zero-length array, so callers need not allocate one each time.
     */
    @JvmField
    val emptyClasses: Array<w23> = arrayOf()

    @JvmStatic
    fun function(reference: me2): l33 = factory.a(reference)

    @JvmStatic
    fun kotlinClass(javaClass: Class<*>): w23 = factory.b(javaClass)

    @JvmStatic
    fun kotlinPackage(javaClass: Class<*>): g33 = factory.c(javaClass, "")

    @JvmStatic
    fun transformType(type: v33): v33 = factory.d(type)

    @JvmStatic
    fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = factory.e(reference)

    @JvmStatic
    fun mutableProperty1(reference: s34): kotlin.reflect.b = factory.f(reference)

    /**
     * Same as type(javaClass), but with the nullable flag set to true and no type arguments.
     */
    @JvmStatic
    fun nullableType(javaClass: Class<*>): v33 =
        factory.k(kotlinClass(javaClass), Collections.emptyList(), true)

    @JvmStatic
    fun property0(reference: PropertyReference0): KProperty0<*> = factory.g(reference)

    @JvmStatic
    fun property1(reference: y15): kotlin.reflect.e = factory.h(reference)

    @JvmStatic
    fun renderToString(function: ge2): String = factory.i(function)

    @JvmStatic
    fun renderToString(lambda: j73): String = factory.j(lambda)

    @JvmStatic
    fun type(javaClass: Class<*>): v33 =
        factory.k(kotlinClass(javaClass), Collections.emptyList(), false)

    /**
     * Wraps the single argument as the only type argument, with the nullable flag false.
     */
    @JvmStatic
    fun type(javaClass: Class<*>, argument: c43): v33 =
        factory.k(kotlinClass(javaClass), Collections.singletonList(argument), false)
}
