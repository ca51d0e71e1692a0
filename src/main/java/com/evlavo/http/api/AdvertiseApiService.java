package com.evlavo.http.api;

import com.evlavo.http.model.AdvParams;
import com.evlavo.http.model.AdvRecordBean;
import com.evlavo.http.model.AdvRecordParams;
import com.evlavo.http.model.BaseModel;
import com.evlavo.http.model.H5TabParams;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The ad API. The ad list and the tab list come as encrypted text in data.
 */
public interface AdvertiseApiService {

    @POST("/business-advert/adv/list")
    Observable<BaseModel<String>> getAdList(@Body AdvParams params);

    @POST("/business-advert/adv/record")
    Observable<AdvRecordBean> addRecord(@Body AdvRecordParams params);

    @POST("/business-advert/tab/list")
    Observable<BaseModel<String>> getTabList(@Body H5TabParams params);
}
