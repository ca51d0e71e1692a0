package com.evlavo.commonapi.bean.response;

/**
 * An item of the "pets random" list (ApiServiceHelper.getPetsRandom); no field of it is read.
 */
public class PetWikipediaBean {
}
