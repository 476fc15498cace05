package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ServiceLocator {
    /**
     * Looks up an object by class. The result is an untyped Object, so the caller must cast it.
     */
    public abstract Object getService(Class cls);

    /** The module services the app registered at start (third-party sign-ins, market comment). */
    private static final List<Object> registered = new ArrayList<>();

    public static synchronized void register(Object service) {
        registered.add(service);
    }

    /** Registers each of the given services (those a service loader found). */
    public static synchronized void register(List<?> services) {
        registered.addAll(services);
    }

    /** The registered services of the given type, in registration order. */
    public static synchronized <T> List<T> load(Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Object service : registered) {
            if (cls.isInstance(service)) found.add(cls.cast(service));
        }
        return found;
    }

    public static ArrayList<Object> getServices(Class<?> cls) {
        return new ArrayList<>(load(cls));
    }
}
