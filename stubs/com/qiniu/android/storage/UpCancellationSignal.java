// Stand-in for the Qiniu Android SDK (not served): asked before the upload is sent.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
