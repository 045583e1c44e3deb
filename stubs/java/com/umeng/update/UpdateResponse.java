/*
 * Stand-in for the Umeng update SDK, written for this project. There is no update service: a
 * check always reports "no update" (status 1).
 */
package com.umeng.update;

/** A new version offered by the update service. */
public class UpdateResponse {
    public String version;
    public String updateLog;
}
