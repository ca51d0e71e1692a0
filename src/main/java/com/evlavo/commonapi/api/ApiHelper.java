/*
 * Provides reusable RxJava 2 pieces for network calls. Threading transformers subscribe on the io
 * scheduler and deliver results either on the Android main thread or on io. One transformer shows
 * a progress dialog for as long as a stream runs. Four checking transformers each retry upstream
 * failures with RetryWithDelay and then turn an IBaseModel whose isSuccess() is false into an
 * MHttpException carrying its code, message and API URL. Other helpers build a JSON RequestBody
 * and emit an Optional as a single-item Observable.
 */
package com.evlavo.commonapi.api;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.evlavo.commonapi.bean.base.IBaseModel;
import com.evlavo.commonapi.bean.base.Optional;
import com.evlavo.commonapi.view.MProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiHelper {
    /**
     * Static and not final. Its current value is read each time a checking transformer is created
     * and passed to RetryWithDelay as the retry limit, with a delay argument of 2.
     */
    private static int MAX_RETRY_COUNT;

    public static <T> ObservableTransformer<T, T> showLoading(final Activity activity){
        return new ObservableTransformer<T, T>() {
            // The dialog is created once for each transformer instance. Reusing the same
            // transformer on several streams therefore shows and dismisses one shared dialog.
            MProgressDialog dialog = new MProgressDialog(activity);
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The dialog is shown on subscribe and dismissed when the stream completes or fails.
                return upstream.doOnSubscribe(disposable -> dialog.show()).doOnTerminate(() -> dialog.dismiss());
            }
        };
    }


    /**
     * A null argument is replaced by a plain Object, which GsonUtils serializes as "{}". The
     * request is therefore always sent with a JSON body and the application/json media type.
     */
    public static RequestBody createRequestBodyToJSON(Object o) {
        if(o==null){
            o = new Object();
        }
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(o));
    }

    /**
     * subscribeOn moves the request work to the io scheduler. observeOn delivers onNext, onError
     * and onComplete on the Android main thread, so UI code can handle the results directly.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> {
            return observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        };
    }

    /**
     * Both the work and its results stay on io threads. Downstream code must not touch views
     * without switching threads itself.
     */
    public static <T> ObservableTransformer<T, T> io_io() {
        return observable -> {
            return observable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        };
    }

    /**
     * retryWhen is placed before flatMap, so only failures from upstream, such as network errors,
     * are retried. The MHttpException raised below is passed on without a retry. On success,
     * non-null data is emitted. On success with null data, the stream fails with code -1000 and
     * "item is null". On failure, the stream fails with the response's own code and message.
     */
    public static <T> ObservableTransformer<IBaseModel<T>, T> checkApiResult() {
        return httpData -> httpData
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, 2))
                .flatMap(model -> {
                    if (model.isSuccess()) {
                        if (model.getData() == null)
                            return Observable.error(new MHttpException(-1000, "item is null", model.getApiUrl()));
                        else
                            return Observable.just(model.getData());
                    } else {
                        return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                    }
                });
    }

    /**
     * Unlike checkApiResult, a successful response is not rejected for null data. Whatever
     * model.transform() returns is emitted through createHttpData, so callers can receive a result
     * even when there is no payload.
     */
    public static <T> ObservableTransformer<IBaseModel<T>, Optional<T>> checkApiResultOptional() {
        return observable -> observable
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, 2))
                .flatMap(new Function<IBaseModel<T>, ObservableSource<Optional<T>>>() {
                    @Override
                    public ObservableSource<Optional<T>> apply(@NonNull IBaseModel<T> model) {
                        if (model.isSuccess()) {
                            return createHttpData(model.transform());
                        } else {
                            return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                        }
                    }
                });
    }

    /**
     * Emits the whole model on success, not just its data, so callers can still read the code,
     * message or URL after the success check passes.
     */
    public static <T> ObservableTransformer<IBaseModel<T>, IBaseModel<T>> checkApiResultModel() {
        return observable -> observable
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, 2))
                .flatMap(new Function<IBaseModel<T>, ObservableSource<IBaseModel<T>>>() {
                    @Override
                    public ObservableSource<IBaseModel<T>> apply(@NonNull IBaseModel<T> model) {
                        if (model.isSuccess()) {
                            return Observable.just(model);
                        } else {
                            return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                        }
                    }
                });
    }

    /**
     * Raw-typed variant for streams of untyped IBaseModel. It applies the same retry and success
     * check but passes the model through unchanged.
     */
    public static ObservableTransformer<IBaseModel, IBaseModel> checkApiResultRawModel() {
        return observable -> observable
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, 2))
                .flatMap(new Function<IBaseModel, ObservableSource<IBaseModel>>() {
                    @Override
                    public ObservableSource<IBaseModel> apply(@NonNull IBaseModel model) {
                        if (model.isSuccess()) {
                            return Observable.just(model);
                        } else {
                            return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                        }
                    }
                });
    }


    /**
     * Each subscriber receives the same Optional once, followed by completion. If t itself is
     * null, RxJava 2 rejects the onNext value and the subscriber gets a NullPointerException error
     * instead.
     */
    public static <T> Observable<Optional<T>> createHttpData(final Optional<T> t) {
        return Observable.create(new ObservableOnSubscribe<Optional<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Optional<T>> subscriber) throws Exception {
                subscriber.onNext(t);
                subscriber.onComplete();
            }
        });
    }
}
