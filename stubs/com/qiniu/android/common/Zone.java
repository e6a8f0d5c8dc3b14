// Stand-in for the Qiniu Android SDK (not served): an upload region (its upload hosts).
package com.qiniu.android.common;

import java.util.Arrays;
import java.util.List;

public abstract class Zone {
    private final List<String> upDomains;

    protected Zone(String[] upDomains) {
        this.upDomains = Arrays.asList(upDomains);
    }
}
