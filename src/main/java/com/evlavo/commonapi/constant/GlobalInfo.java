package com.evlavo.commonapi.constant;

import com.evlavo.commonapi.bean.response.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP goods last loaded by the VIP centre.
 */
public class GlobalInfo {
    public static List<Goods> goods = new ArrayList<>();
}
