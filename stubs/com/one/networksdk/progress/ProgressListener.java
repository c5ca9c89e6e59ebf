// Stand-in for the network SDK's upload progress listener.
package com.one.networksdk.progress;

public interface ProgressListener {
    /**
     * Called as the request body goes out: bytes written so far, of total.
     */
    void onProgress(long bytesWritten, long totalBytes);
}
