/*
 * Stand-in for the Umeng update SDK, written for this project. There is no update service: a
 * check always reports "no update" (status 1).
 */
package com.umeng.update;

public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    /** resultStatus: 1 done (filePath is the file), 0 failed. */
    void OnDownloadEnd(int resultStatus, String filePath);
}
