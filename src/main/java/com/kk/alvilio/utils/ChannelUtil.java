/*
 * Shows the channel logo in the given ImageView only when the release channel equals the one code
 * defined here. For any other channel the view is left untouched.
 */
package com.kk.alvilio.utils;

import android.view.View;
import android.widget.ImageView;

import com.kk.alvilio.R;
import com.kk.alvilio.config.ReleaseConfig;

public class ChannelUtil {

    public static final int CHANNEL_XIAOMI = 10013;

    public static void init(ImageView channel) {
        if (ReleaseConfig.getChannelSF() == CHANNEL_XIAOMI) {
            channel.setVisibility(View.VISIBLE);
            channel.setImageResource(R.mipmap.kk_channel_mi_logo);
        }
    }
}
