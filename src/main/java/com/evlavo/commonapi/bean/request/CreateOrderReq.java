package com.evlavo.commonapi.bean.request;

import com.st.helper.PayClient;

/**
 * Order of a product, paid with the given client (payType 1 WeChat, 2 Alipay).
 */
public class CreateOrderReq {
    private int goodsId;
    private int payType;

    public CreateOrderReq(int goodsId, PayClient payClient) {
        this.goodsId = goodsId;
        this.payType = payClient.getType();
    }
}
