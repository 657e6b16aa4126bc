package com.privetix.android.activity;

/**
 * Response handler for the video detail request. It adds nothing to com.c.a.a.f.
 */
class VideoDetailResponseHandler extends com.c.a.a.f {

    final LiveShowActivity2 activity;
    
    VideoDetailResponseHandler(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
}
