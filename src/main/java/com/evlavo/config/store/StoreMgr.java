/*
 * Process-wide key-value accessor over MMKV's default store, the same store MmkvMgr opens, so a
 * key written through one can be read through the other. The instance is built on the first get()
 * through the nested holder class. The boolean, string and int getters come in two forms: one
 * falls back to false, "" or 0, the other to a default the caller passes.
 */
package com.evlavo.config.store;

import com.tencent.mmkv.MMKV;

public class StoreMgr {
    private MMKV mmkv;

    private StoreMgr(){
        mmkv = MMKV.defaultMMKV();
    }

    public static StoreMgr get(){
        return Holder.instance;
    }

    private static class Holder{
        private static StoreMgr instance = new StoreMgr();
    }

    public void setBooleanValue(String strKey, boolean value){
        mmkv.encode(strKey, value);
    }

    public boolean getBooleanValue(String strKey){
        return mmkv.decodeBool(strKey, false);
    }

    public boolean getBooleanValue(String strKey, boolean defaultValue){
        return mmkv.decodeBool(strKey, defaultValue);
    }

    public void setStrValue(String strKey, String strValue){
        mmkv.encode(strKey, strValue);
    }

    public String getStrValue(String strKey){
        return mmkv.decodeString(strKey, "");
    }

    public String getStrValue(String strKey, String defaultValue){
        return mmkv.decodeString(strKey, defaultValue);
    }

    public void setIntValue(String strKey, int value){
        mmkv.encode(strKey, value);
    }

    public int getIntValue(String strKey){
        return mmkv.decodeInt(strKey, 0);
    }

    public int getIntValue(String strKey, int defaultValue){
        return mmkv.decodeInt(strKey, defaultValue);
    }

    public void setLongValue(String strKey, long value){
        mmkv.encode(strKey, value);
    }

    /**
     * Has no overload that takes a default; an absent key yields 0L.
     */
    public long getLongValue(String strKey){
        return mmkv.decodeLong(strKey, 0L);
    }
}
