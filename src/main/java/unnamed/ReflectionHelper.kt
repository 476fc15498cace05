/*
 * Forwards Kotlin reflection requests to one ReflectionFactory chosen when the object is first
 * initialised. It uses kotlin-reflect's implementation when that class can be loaded and
 * instantiated, and the basic factory otherwise. Every method is a one-line delegate. JvmStatic
 * and JvmField expose the methods and fields to Java as static members. The type helpers first
 * turn a Java class into a KClass through kotlinClass, then build a KType with a chosen argument
 * list and nullability.
 */
package unnamed

import java.util.Collections
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

object ReflectionHelper {
    /**
     * Assigned exactly once in init and exposed to Java as a static final field.
     */
    @JvmField
    val factory: ReflectionFactory

    // Prefers the full reflection factory and falls back to the default one when it is unavailable
    init {
        var impl: ReflectionFactory? = null
        try {
            // Any of the caught failures, including kotlin-reflect's factory not being a ReflectionFactory, leaves impl null instead
            // of failing class init.
            impl = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }
        // factory is never null after init, because it falls back to a plain ReflectionFactory.
        factory = impl ?: ReflectionFactory()
    }

    /**
     * Has zero length, so one shared instance can be handed out repeatedly without any caller
     * writing into it.
     */
    @JvmField
    val emptyClasses: Array<KClass<*>> = arrayOf()

    /**
     * Turns a compiled function reference into a KFunction using the selected factory.
     */
    @JvmStatic
    fun function(reference: FunctionReference): KFunction<*> = factory.function(reference)

    @JvmStatic
    fun kotlinClass(javaClass: Class<*>): KClass<*> = factory.getOrCreateKotlinClass(javaClass)

    @JvmStatic
    fun kotlinPackage(javaClass: Class<*>): KDeclarationContainer = factory.getOrCreateKotlinPackage(javaClass, "")

    /**
     * Returns whatever the factory's mutableCollectionType gives for the type passed in.
     */
    @JvmStatic
    fun transformType(type: KType): KType = factory.mutableCollectionType(type)

    @JvmStatic
    fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = factory.mutableProperty0(reference)

    @JvmStatic
    fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> = factory.mutableProperty1(reference)

    /**
     * Builds a type with no arguments and nullable set to true, so String::class.java yields
     * String?.
     */
    @JvmStatic
    fun nullableType(javaClass: Class<*>): KType =
        factory.typeOf(kotlinClass(javaClass), Collections.emptyList(), true)

    @JvmStatic
    fun property0(reference: PropertyReference0): KProperty0<*> = factory.property0(reference)

    @JvmStatic
    fun property1(reference: PropertyReference1): KProperty1<*, *> = factory.property1(reference)

    /**
     * Lambda objects bind to the more specific overload below, and other function bases land here.
     */
    @JvmStatic
    fun renderToString(function: FunctionBase<*>): String = factory.renderLambdaToString(function)

    @JvmStatic
    fun renderToString(lambda: Lambda<*>): String = factory.renderLambdaToString(lambda)

    /**
     * Builds the non-null form with no arguments, so String::class.java yields String.
     */
    @JvmStatic
    fun type(javaClass: Class<*>): KType =
        factory.typeOf(kotlinClass(javaClass), Collections.emptyList(), false)

    /**
     * Adds exactly one type argument. For example, List with an invariant String projection yields
     * List<String>.
     */
    @JvmStatic
    fun type(javaClass: Class<*>, argument: KTypeProjection): KType =
        factory.typeOf(kotlinClass(javaClass), Collections.singletonList(argument), false)
}
