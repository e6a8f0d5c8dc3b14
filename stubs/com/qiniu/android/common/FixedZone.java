// Stand-in for the Qiniu Android SDK (not served): the fixed regions. The stand-in uploads to the
// app's own backend whatever the region (see UploadManager).
package com.qiniu.android.common;

public final class FixedZone extends Zone {

    public static final FixedZone zone0 = new FixedZone(new String[]{"upload.qiniup.com"});
    public static final FixedZone zone1 = new FixedZone(new String[]{"upload-z1.qiniup.com"});
    public static final FixedZone zone2 = new FixedZone(new String[]{"upload-z2.qiniup.com"});
    public static final FixedZone zoneNa0 = new FixedZone(new String[]{"upload-na0.qiniup.com"});
    public static final FixedZone zoneAs0 = new FixedZone(new String[]{"upload-as0.qiniup.com"});

    public FixedZone(String[] upDomains) {
        super(upDomains);
    }
}
