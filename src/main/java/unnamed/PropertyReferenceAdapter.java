/*
 * Property reference with no bound receiver that serves as its own reflected callable; invoking it
 * routes to get.
 */
package unnamed;

public class PropertyReferenceAdapter extends PropertyReferenceBase implements KPropertyGetter, KProperty {
    public PropertyReferenceAdapter(Class cls, String str, String str2, int i) {
        super(ReceiverTag.NO_RECEIVER, cls, str, str2, i);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionHelper.factory.getClass();
        return this;
    }

    @Override
    public final void checkReceiver() {
        ((PropertyReferenceAdapter) getReflected()).checkReceiver();
    }

    @Override
    public Object get(Object obj) {
        checkReceiver();
        // After the receiver check, throwing null raises a NullPointerException; get is left
        // non-final so subclasses can supply a value.
        throw null;
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }
}
