/*
 * Process-wide wrapper over the default MMKV store that reads and writes boolean, string, int and
 * long values by key. The single instance is created lazily on the first get() through the nested
 * holder class, so MMKV must already be initialized by then. Each getter returns false, an empty
 * string or zero when the key is absent.
 */
package com.evlavo.config.mmkv;

import com.tencent.mmkv.MMKV;

public class MmkvMgr {
    private MMKV mmkv;

    private MmkvMgr(){
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvMgr get(){
        return MmkvMgr.Holder.instance;
    }

    private static class Holder{
        private static MmkvMgr instance = new MmkvMgr();
    }

    public void setBooleanValue(String strKey, boolean value){
        mmkv.encode(strKey, value);
    }

    public boolean getBooleanValue(String strKey){
        return mmkv.decodeBool(strKey, false);
    }

    public void setStrValue(String strKey, String strValue){
        mmkv.encode(strKey, strValue);
    }

    public String getStrValue(String strKey){
        return mmkv.decodeString(strKey, "");
    }

    public void setIntValue(String strKey, int value){
        mmkv.encode(strKey, value);
    }

    public int getIntValue(String strKey){
        return mmkv.decodeInt(strKey, 0);
    }

    public void setLongValue(String strKey, long value){
        mmkv.encode(strKey, value);
    }

    public long getLongValue(String strKey){
        return mmkv.decodeLong(strKey, 0L);
    }
}
