/*
 * SerialDescriptor wrapper that marks another descriptor as nullable. It reports isNullable as
 * true and appends '?' to the serial name, and it forwards kind, element, annotation and inline
 * queries to the wrapped descriptor. The serial name and the element-name set are computed once,
 * in the constructor. Equality and hashing depend only on the wrapped descriptor, so two wrappers
 * around equal descriptors are equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements SerialDescriptor, NameCache {

    public final SerialDescriptor delegate;

    public final String serialName;

    public final Set elementNames;

    public NullableDescriptor(SerialDescriptor delegate) {
        this.delegate = delegate;
        // Example: a delegate named Int gives the serial name Int?.
        this.serialName = delegate.getSerialName() + '?';
        // Fetched once here and then returned unchanged by elementNames().
        this.elementNames = CoroutineExt.elementNamesOf(delegate);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set elementNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementIndex(String name) {
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final SerialKind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullableDescriptor)) {
            return false;
        }
        SerialDescriptor otherDelegateDescriptor = ((NullableDescriptor) other).delegate;
        return Check.areEqual(this.delegate, otherDelegateDescriptor);
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.delegate.getElementAnnotations(i);
    }

    @Override
    public final int hashCode() {
        // Depends only on the delegate, which keeps it consistent with equals.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    @Override
    public final String toString() {
        // Uses the delegate's toString, not its serial name, so this text can differ from
        // getSerialName().
        return this.delegate + "?";
    }
}
