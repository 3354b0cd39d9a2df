// Stand-in for Fresco's CloseableReference (Fresco's pipeline is native, not loadable here): a reference to a loaded value.
package com.facebook.common.references;

public final class CloseableReference<T> {
    private final T value;

    private CloseableReference(T value) {
        this.value = value;
    }

    public static <T> CloseableReference<T> of(T value) {
        return value == null ? null : new CloseableReference<>(value);
    }

    public T get() {
        return value;
    }
}
