// Part of the QQ Connect SDK stand-in (not an SDK class): the one local QQ identity that the
// stand-in signs in, and its get_user_info answer.
package com.tencent.connect;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalQQ {

    public static final String OPENID = "0123456789ABCDEF0123456789ABCDEF";
    public static final String NICKNAME = "本机QQ用户";
    public static final long EXPIRES_IN = 7776000L;

    private LocalQQ() {
    }

    static JSONObject userInfo() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ret", 0);
        json.put("msg", "");
        json.put("is_lost", 0);
        json.put("nickname", NICKNAME);
        json.put("gender", "男");
        json.put("province", "");
        json.put("city", "");
        json.put("figureurl", "");
        json.put("figureurl_1", "");
        json.put("figureurl_2", "");
        json.put("figureurl_qq_1", "");
        json.put("figureurl_qq_2", "");
        json.put("level", "0");
        json.put("vip", "0");
        json.put("is_yellow_vip", "0");
        json.put("is_yellow_year_vip", "0");
        json.put("yellow_vip_level", "0");
        return json;
    }
}
