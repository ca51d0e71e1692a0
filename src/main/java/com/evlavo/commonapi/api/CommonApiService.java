/*
 * Declares Retrofit POST endpoints. Each method takes a prebuilt RequestBody and returns an
 * Observable of MBaseModel wrapping a typed payload, which callers unwrap with the ApiHelper
 * checking transformers. The endpoints cover random pets, login, logout and account cancellation,
 * VIP goods, order creation, user info, feedback, share and customer-service info, app start, and
 * update status. createWxOrderInfo and createAliPayOrderInfo post to the same order path and
 * differ only in the type the response data is parsed into.
 */
package com.evlavo.commonapi.api;

import com.evlavo.commonapi.bean.base.MBaseModel;
import com.evlavo.commonapi.bean.response.AliPayOrderInfo;
import com.evlavo.commonapi.bean.response.AppUpdateInfo;
import com.evlavo.commonapi.bean.response.CustomerServiceInfo;
import com.evlavo.commonapi.bean.response.Goods;
import com.evlavo.commonapi.bean.response.PetWikipediaBean;
import com.evlavo.commonapi.bean.response.ShareInfo;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.WxPayOrderInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 公共 API service
 */
public interface CommonApiService {

    /**
     * The path begins with "/", so Retrofit resolves it against the host root of the base URL and
     * drops any path segments that the base URL carries.
     */
    @POST("/api/pets/random")
    Observable<MBaseModel<List<PetWikipediaBean>>> getPetsRandom(@Body RequestBody bodys);

    /**
     * 登录
     */
    @POST("/business-config/personal/login")
    Observable<MBaseModel<UserInfo>> login(@Body RequestBody bodys);

    /**
     * 退出登录
     */
    @POST("/business-config/personal/quit")
    Observable<MBaseModel<UserInfo>> logOut(@Body RequestBody bodys);


    /**
     * 获取所有商品
     * @param bodys 入参
     * @return 商品列表
     */
    @POST("/business-pay/goods/vip/list")
    Observable<MBaseModel<List<Goods>>> getAllGoods(@Body RequestBody bodys);

    /**
     * 获取微信订单信息
     * @param bodys 入参
     * @return 微信订单信息
     */
    @POST("/business-pay/order/create")
    Observable<MBaseModel<WxPayOrderInfo>> createWxOrderInfo(@Body RequestBody bodys);

    /**
     * 获取阿里订单信息
     */
    @POST("/business-pay/order/create")
    Observable<MBaseModel<AliPayOrderInfo>> createAliPayOrderInfo(@Body RequestBody bodys);

    /**
     * 获取用户信息
     * @return {@link UserInfo}
     */
    @POST("/business-config/personal/info")
    Observable<MBaseModel<UserInfo>> getUserInfo(@Body RequestBody bodys);

    /**
     *反馈信息
     */
    @POST("/business-config/common/addLeavingMessage")
    Observable<MBaseModel<Object>> sendFeedBackMessage(@Body RequestBody bodys);

    /**
     * 注销账户
     */
    @POST("/business-config/personal/cancel")
    Observable<MBaseModel<UserInfo>> cancel(@Body RequestBody bodys);

    /**
     * The Observables Retrofit returns here are cold. A request is sent only on subscription, and
     * it is sent again on each retry that RetryWithDelay triggers.
     */
    @POST("/business-config/common/getShare")
    Observable<MBaseModel<ShareInfo>> getShareInfo(@Body RequestBody bodys);

    /**
     * 获取客服信息
     */
    @POST("/business-config/common/getCsdInfog")
    Observable<MBaseModel<CustomerServiceInfo>> getCustomerServiceInfo(@Body RequestBody bodys);


    /**
     * 应用启动
     */
    @POST("/business-config/common/appStart")
    Observable<MBaseModel<UserInfo>> appStart(@Body RequestBody bodys);

    /**
     * 获取版本更新信息
     */
    @POST("/business-config/common/packageUpdateStatus")
    Observable<MBaseModel<AppUpdateInfo>> getAppUpdateInfo(@Body RequestBody bodys);

}
