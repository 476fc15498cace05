/*
 * Looks up serializers (u33) for classes (w23) and for type descriptions (v33), which carry
 * nullability and type arguments. createTypeSerializer is the main path: it turns the type's
 * projections into type arguments and tries a first lookup through s56. It then tries a second one
 * through t56, the module and finally kt4, and wraps second-stage results with makeNullable.
 * resolveSerializer makes the class-level choice: a built-in wrapper for collections, maps,
 * Map.Entry, km4, fb7 and classes passing ds4.o, otherwise the serializer from ds4.c.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public abstract class SerializerLookup {
    /**
     * Picks a wrapper by comparing kClass through uu2.d against fixed classes and fills it from
     * serializers by position. Collections, lists and sets take one serializer; maps, Map.Entry
     * and km4 take two; fb7 takes three. A shorter list makes get throw. HashSet and HashMap have
     * their own branches, separate from the Set and Map branches. Example: HashMap with [k, v]
     * gives il2(k, v). Returns null when nothing matches, which sends resolveSerializer on to
     * createClassSerializer.
     */
    public static final u33 createBuiltinSerializer(w23 kClass, List serializers, Function0 elementClassProvider) {
        if (uu2.d(kClass, ne5.b(Collection.class)) || uu2.d(kClass, ne5.b(List.class)) || uu2.d(kClass, ne5.b(List.class)) || uu2.d(kClass, ne5.b(ArrayList.class))) {
            return new uo((u33) serializers.get(0));
        }
        if (uu2.d(kClass, ne5.b(HashSet.class))) {
            return new kl2((u33) serializers.get(0));
        }
        if (uu2.d(kClass, ne5.b(Set.class)) || uu2.d(kClass, ne5.b(Set.class)) || uu2.d(kClass, ne5.b(LinkedHashSet.class))) {
            return new if3((u33) serializers.get(0));
        }
        if (uu2.d(kClass, ne5.b(HashMap.class))) {
            return new il2((u33) serializers.get(0), (u33) serializers.get(1));
        }
        if (uu2.d(kClass, ne5.b(Map.class)) || uu2.d(kClass, ne5.b(Map.class)) || uu2.d(kClass, ne5.b(LinkedHashMap.class))) {
            return new gf3((u33) serializers.get(0), (u33) serializers.get(1));
        }
        if (uu2.d(kClass, ne5.b(Map.Entry.class))) {
            return j60.j((u33) serializers.get(0), (u33) serializers.get(1));
        }
        if (uu2.d(kClass, ne5.b(km4.class))) {
            return j60.m((u33) serializers.get(0), (u33) serializers.get(1));
        }
        if (uu2.d(kClass, ne5.b(fb7.class))) {
            return j60.o((u33) serializers.get(0), (u33) serializers.get(1), (u33) serializers.get(2));
        }
        // Only this branch calls elementClassProvider, pairing its class with the first
        // serializer.
        if (ds4.o(kClass)) {
            return j60.a((w23) elementClassProvider.invoke(), (u33) serializers.get(0));
        }
        return null;
    }

    public static final u33 createClassSerializer(w23 kClass, List serializers) {
        // The list is copied into an array and passed as varargs to ds4.c.
        u33[] array = (u33[]) ((Collection) serializers).toArray(new u33[0]);
        return ds4.c(kClass, Arrays.copyOf(array, array.length));
    }

    /**
     * A non-nullable type keeps the serializer as it is; a nullable one gets it wrapped by j60.t.
     */
    public static final u33 makeNullable(u33 serializer, boolean isNullable) {
        return !isNullable ? serializer : j60.t(serializer);
    }

    public static final u33 resolveSerializer(w23 kClass, List serializers, Function0 elementClassProvider) {
        u33 builtinSerializer = createBuiltinSerializer(kClass, serializers, elementClassProvider);
        return builtinSerializer == null ? createClassSerializer(kClass, serializers) : builtinSerializer;
    }

    /**
     * Returns the result of t56.e when it is non-null; otherwise passes kClass to vs4.f and then
     * calls qg7.a.
     */
    public static final u33 serializerOrThrow(w23 kClass) {
        u33 serializer = t56.e(kClass);
        if (serializer != null) {
            return serializer;
        }
        vs4.f(kClass);
        qg7.a();
        return null;
    }

    /**
     * Uses the module returned by y56.a() for the lookup.
     */
    public static final u33 serializer(v33 type) {
        return t56.d(y56.a(), type);
    }

    /**
     * Runs createTypeSerializer with failOnMissing set. On a null result, passes the type's root
     * class, taken through vs4.c, to ds4.p and then calls qg7.a.
     */
    public static final u33 serializerForType(w56 module, v33 type) {
        u33 serializer = createTypeSerializer(module, type, true);
        if (serializer != null) {
            return serializer;
        }
        ds4.p(vs4.c(type));
        qg7.a();
        return null;
    }

    public static final u33 createTypeSerializer(w56 module, v33 type, boolean failOnMissing) {
        w23 rootClass = vs4.c(type);
        boolean isNullable = type.q();
        Iterable arguments = (Iterable) type.getArguments();
        // Each projection is converted by vs4.g into a type argument, in declaration order.
        List typeArguments = new ArrayList<>(yi0.y(arguments, 10));
        for (c43 projection : (Iterable<c43>) arguments) {
            typeArguments.add(vs4.g(projection));
        }
        u33 cachedSerializer;
        // First stage without type arguments: s56.g with the nullability flag, skipped only when
        // ds4.l holds for the class and w56.c finds an entry for it in the module.
        if (typeArguments.isEmpty()) {
            if (!ds4.l(rootClass) || w56.c(module, rootClass, null, 2, null) == null) {
                cachedSerializer = s56.g(rootClass, isNullable);
            } else {
                cachedSerializer = null;
            }
        } else if (!module.d()) {
            Object result = s56.h(rootClass, typeArguments, isNullable);
            cachedSerializer = (u33) (oj5.g(result) ? null : result);
        } else {
            cachedSerializer = null;
        }
        // First-stage hits were built with isNullable already, so they skip makeNullable.
        if (cachedSerializer != null) {
            return cachedSerializer;
        }
        u33 serializer;
        // Second stage, tried in order: t56.e, then the module's entry from w56.c, then kt4 for
        // classes passing ds4.l.
        if (typeArguments.isEmpty()) {
            serializer = t56.e(rootClass);
            if (serializer == null) {
                serializer = w56.c(module, rootClass, null, 2, null);
                if (serializer == null) {
                    if (ds4.l(rootClass)) {
                        serializer = new kt4(rootClass);
                    } else {
                        serializer = null;
                    }
                }
            }
        } else {
            // Argument serializers come from t56.g; if it returns null, the whole lookup returns
            // null before any other fallback is tried.
            List argumentSerializers = t56.g(module, typeArguments, failOnMissing);
            if (argumentSerializers == null) {
                return null;
            }
            // Tried in order: t56.a with the first type argument supplied on demand, then
            // module.b, then kt4 for classes passing ds4.l.
            serializer = t56.a(rootClass, argumentSerializers, () -> getFirstTypeArgument(typeArguments));
            if (serializer == null) {
                serializer = module.b(rootClass, argumentSerializers);
                if (serializer == null) {
                    if (ds4.l(rootClass)) {
                        serializer = new kt4(rootClass);
                    } else {
                        serializer = null;
                    }
                }
            }
        }
        // Null comes back only when every fallback came up empty.
        if (serializer != null) {
            return makeNullable(serializer, isNullable);
        }
        return null;
    }

    /**
     * Reads the first argument and calls l() on it. It is only reached through the lambda above,
     * which is built only when typeArguments is non-empty.
     */
    public static final e33 getFirstTypeArgument(List typeArguments) {
        return ((v33) typeArguments.get(0)).l();
    }

    /**
     * Tries ds4.b first and falls back to kx4.b only when that returns null.
     */
    public static final u33 serializerFor(w23 kClass) {
        u33 serializer = ds4.b(kClass);
        return serializer == null ? kx4.b(kClass) : serializer;
    }

    /**
     * Same lookup as serializerForType but with failOnMissing off, so a miss simply returns null.
     */
    public static final u33 serializerWithoutNullable(w56 module, v33 type) {
        return createTypeSerializer(module, type, false);
    }

    /**
     * With failOnMissing, each type goes through t56.d and all results are kept. Without it, t56.f
     * is used, and the first null makes the whole result null rather than a partial list.
     */
    public static final List serializersFor(w56 module, List types, boolean failOnMissing) {
        if (failOnMissing) {
            Iterable typeList = (Iterable) types;
            ArrayList serializers = new ArrayList<>(yi0.y(typeList, 10));
            for (v33 type : (Iterable<v33>) typeList) {
                serializers.add(t56.d(module, type));
            }
            return serializers;
        }
        Iterable typeList = (Iterable) types;
        ArrayList serializers = new ArrayList<>(yi0.y(typeList, 10));
        for (v33 type : (Iterable<v33>) typeList) {
            u33 serializer = t56.f(module, type);
            if (serializer == null) {
                return null;
            }
            serializers.add(serializer);
        }
        return serializers;
    }
}
