/*
 * Maps Kotlin reflection requests onto local implementation types. Five methods return their
 * argument unchanged as the requested interface, and others construct KClassImpl, KPackageImpl or
 * KTypeImpl instances. Every member is open and can be overridden individually.
 */
package unnamed

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.PropertyReference0

open class ReflectionFactoryCompat {

    open fun asKotlinClassifier(source: ClassifierSource): ClassifierRef = source

    open fun createKotlinClass(javaClass: Class<*>): KClassRef = KClassImpl(javaClass)

    open fun createKotlinPackage(javaClass: Class<*>, name: String): KPackageRef = KPackageImpl(javaClass, name)

    // Copies the type with flag bit 2 set
    open fun withMutableFlag(type: KTypeRef): KTypeRef {
        // Throws ClassCastException unless type is a KTypeImpl; the copy keeps its classifier,
        // arguments and x() value.
        val typeImpl = type as KTypeImpl
        return KTypeImpl(type.l(), type.arguments, typeImpl.x(), typeImpl.s() or 2)
    }

    open fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = reference

    open fun kClassOf(source: KClassSource): kotlin.reflect.b = source

    open fun property0(reference: PropertyReference0): KProperty0<*> = reference

    open fun kFunctionOf(source: KFunctionSource): kotlin.reflect.e = source

    open fun getFunctionName(function: FunctionBase): String {
        // Reads the first generic interface, so a class implementing none throws. For example,
        // "kotlin.jvm.functions.Function1<A, B>" becomes "Function1<A, B>", and any other text is
        // returned whole.
        val name = function.javaClass.genericInterfaces[0].toString()
        // 21 is the length of the "kotlin.jvm.functions." prefix
        return if (name.startsWith("kotlin.jvm.functions.")) name.substring(21) else name
    }

    /**
     * Lambdas get exactly the same name rendering as functions.
     */
    open fun getRenderedName(lambda: LambdaBase): String = getFunctionName(lambda)

    open fun createKType(classifier: KClassifierSource, list: List<*>, flag: Boolean): KTypeRef {
        return KTypeImpl(classifier, list, flag)
    }
}
