// Stand-in for RxLife (com.rxjava.rxlife, RxJava 2 flavour; not served by the registries here):
// Observable.as(RxLife.as(owner)) gives an ObservableLife whose subscription is disposed when the
// owner's lifecycle reaches ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
