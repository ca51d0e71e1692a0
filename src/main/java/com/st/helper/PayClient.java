/*
 * Lists the payment channels, each with a numeric type code and a display name.
 */
package com.st.helper;

public enum PayClient {
    WeChat(1,"微信支付"),AliPay(2,"支付宝"),
    UNKNOWN(-1,"未知");
    private int type;
    private String name;
    PayClient(int type,String name){
        this.type = type;
        this.name = name;
    }

    /**
     * Linear scan over values(); an unmatched code such as 3 returns UNKNOWN, and so does -1.
     */
    public static PayClient fromType(int type){
        for (PayClient mode : PayClient.values()){
            if (mode.type == type)
                return mode;
        }
        return UNKNOWN;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
