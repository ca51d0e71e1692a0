/*
 * Wraps the advertising API calls so callers pass only parameters and an observer. Each method
 * builds the service from RetrofitFactory, runs the request on the IO scheduler, delivers results
 * on the Android main thread and ties the subscription to the observer's lifecycle.
 */
package com.evlavo.http.retrofit;

import com.evlavo.http.api.AdvertiseApiService;
import com.evlavo.http.model.AdvParams;
import com.evlavo.http.model.AdvRecordBean;
import com.evlavo.http.model.AdvRecordParams;
import com.evlavo.http.model.BaseModel;
import com.evlavo.http.model.H5TabParams;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvertApiServiceHelper
{

    public static void getAdList(AdvParams params, BaseObserver<BaseModel<String>> observer)
    {
        // RxLife.as(observer) uses the observer itself as the LifecycleOwner, so the subscription
        // follows whatever lifecycle BaseObserver forwards from the owner it was built with.
        RetrofitFactory.get().create(AdvertiseApiService.class).getAdList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) .as(RxLife.as(observer)).subscribe(observer);
    }

    public static void addRecord(AdvRecordParams params, BaseObserver<AdvRecordBean> observer)
    {
        RetrofitFactory.get().create(AdvertiseApiService.class).addRecord(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) .as(RxLife.as(observer)).subscribe(observer);
    }

    public static void getTabList(H5TabParams params, BaseObserver<BaseModel<String>> observer)
    {
        RetrofitFactory.get().create(AdvertiseApiService.class).getTabList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) .as(RxLife.as(observer)).subscribe(observer);
    }
}
