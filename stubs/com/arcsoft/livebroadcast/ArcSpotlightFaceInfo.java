// Stand-in for the ArcSoft face tracking SDK (com.arcsoft.livebroadcast, native and not served): the faces
// found in one camera frame.
package com.arcsoft.livebroadcast;

import android.graphics.Point;
import android.graphics.Rect;

public class ArcSpotlightFaceInfo {
    /** Outline points of the first face. */
    public Point[] faceOutlinePoints;
    /** Roll, yaw and pitch of the first face. */
    public float[] faceOrientations;
    public Rect[] faceRects;
    public int faceCount;
}
