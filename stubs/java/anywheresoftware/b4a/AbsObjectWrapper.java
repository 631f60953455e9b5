// Stand-in for the B4A runtime's AbsObjectWrapper (outside code): a B4A type that wraps an object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    /**
     * Before setObject this returns null, unlike B4A, where reading an uninitialized wrapper
     * throws "Object should first be initialized".
     */
    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }
}
