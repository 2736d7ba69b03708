// Stand-in for ZxingConfig of the yzq zxing library (com.yzq.zxinglibrary.bean), which no registry
// here serves. Written from its callers in this app.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** Scanner options, passed to CaptureActivity as the "zxingConfig" extra. */
public class ZxingConfig implements Serializable {
    private boolean isPlayBeep = true;
    private boolean isShake = true;

    public void setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }
}
