package com.evlavo.http.model;

/**
 * Answer to an ad event report.
 */
public class AdvRecordBean extends BaseModel<Object> {
}
