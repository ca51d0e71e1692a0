package com.evlavo.commonapi.bean.base;

/**
 * Holds a value that may be null, since RxJava 2 emits no null items.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
