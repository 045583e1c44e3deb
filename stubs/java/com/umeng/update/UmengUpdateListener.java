/*
 * Stand-in for the Umeng update SDK, written for this project. There is no update service: a
 * check always reports "no update" (status 1).
 */
package com.umeng.update;

public interface UmengUpdateListener {
    /** updateStatus: 0 update found, 1 no update, 2 no Wi-Fi, 3 time-out. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
