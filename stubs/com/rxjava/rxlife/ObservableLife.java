// Stand-in for RxLife's com.rxjava.rxlife.ObservableLife (not served by the registries here):
// subscribes the observer and disposes the subscription when the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner == null ? null : owner.getLifecycle();
        if (lifecycle == null) {
            upstream.subscribe(observer);
            return;
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleEventObserver[] watcher = new LifecycleEventObserver[1];
        upstream.doFinally(() -> {
            if (watcher[0] != null) lifecycle.removeObserver(watcher[0]);
        }).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                watcher[0] = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                        lifecycle.removeObserver(watcher[0]);
                    }
                };
                lifecycle.addObserver(watcher[0]);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
