package com.evlavo.advert.csj.callbacks;

/**
 * Full-screen videos report only the base events; onAdClose ends them.
 */
public interface CsjFullScreenCallback extends CsjAdBaseCallback {

}
