/*
 * Base RxJava observer for the HTTP helpers that also acts as a LifecycleOwner by forwarding to
 * the owner given at construction, so RxLife can bind each subscription to it. Subclasses must
 * supply onNext and may override the other callbacks.
 */
package com.evlavo.http.retrofit;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T>, LifecycleOwner {
    private static final String TAG = "BaseObserver";
    private LifecycleOwner lifecycleOwner;
    private static final String HTTP_401 = "HTTP 401 Unauthorized";

    public BaseObserver(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        // With no owner this returns null instead of a Lifecycle.
        if (lifecycleOwner != null) {
            return lifecycleOwner.getLifecycle();
        }
        return null;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public abstract void onNext(T data);

    @Override
    public void onComplete() {
    }

}
