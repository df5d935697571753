package com.fenrelor.wzgame.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Fresco keeps encoded images in native memory by default: report native code as off so it uses Java buffers. */
@Implements(className = "com.facebook.imagepipeline.core.ImagePipelineExperiments", isInAndroidSdk = false)
public class ShadowImagePipelineExperiments {
    @Implementation
    protected boolean isNativeCodeDisabled() {
        return true;
    }
}
