package unnamed;

public abstract class ServiceLocator {
    /**
     * Looks up an object by class. The result is an untyped Object, so the caller must cast it.
     */
    public abstract Object getService(Class cls);
}
