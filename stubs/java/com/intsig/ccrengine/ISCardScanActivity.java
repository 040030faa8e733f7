// Stand-in for the intsig card scanner (com.intsig.ccrengine, a camera OCR engine that can't be had): the scan
// screen closes at once as cancelled (RESULT_CANCELED, no data), as when the user backs out.
package com.intsig.ccrengine;

import android.app.Activity;
import android.os.Bundle;

public class ISCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
