// Stand-in for the Tingyun APM agent (com.networkbench.agent.impl.instrumentation, not served): its wrapper around
// BitmapFactory, which decodes as BitmapFactory does.
package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class NBSBitmapFactoryInstrumentation {

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }
}
