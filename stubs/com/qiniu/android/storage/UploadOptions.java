// Stand-in for the Qiniu Android SDK (not served): optional per-upload settings.
package com.qiniu.android.storage;

/**
 * Empty in this stub, unlike the Qiniu SDK, whose UploadOptions carries a progress handler and a
 * cancellation signal.
 */
public final class UploadOptions {
}
