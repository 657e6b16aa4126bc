package com.privetix.android.activity;

/**
 * Response handler for the video detail request. It adds nothing to AsyncHttpResponseHandler.
 */
class VideoDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final LiveShowActivity2 activity;
    
    VideoDetailResponseHandler(LiveShowActivity2 activity) {
        this.activity = activity;
    }
    
}
