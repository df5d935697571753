// Stand-in for com.tencent.connect.common.AssistActivity (QQ open SDK, not served): the SDK's
// invisible activity that carries a QQ request; with no QQ to hand it to, it finishes.
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
