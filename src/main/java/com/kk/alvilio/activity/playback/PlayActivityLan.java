package com.kk.alvilio.activity.playback;

/**
 * Landscape player of a Zoom recording, opened from the playback list with "record_name" and
 * "record_url" (an http address). The manifest fixes it to landscape; playing is ZoomPlayActivity's.
 */
public class PlayActivityLan extends ZoomPlayActivity {
}
