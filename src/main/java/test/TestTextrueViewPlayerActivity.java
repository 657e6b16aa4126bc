package test;

import android.os.Bundle;
import android.view.View;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.view.PlayerView;

/**
 * Test screen that plays one fixed stream in a PlayerView inside the base activity's main
 * content area.
 */
public class TestTextrueViewPlayerActivity extends BaseActivity {

    PlayerView player = null;
    String streamUrl = "http://api.veryhd.net/live_proxy/jstv_andr0ido8/jsws_lt.m3u8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = View.inflate(this, R.layout.activity_test_textureview_player, null);
        setMainContentView(contentView);

        // The player must be looked up from the inflated view before setDataSource, since it is
        // null until here.
        player = (PlayerView)contentView.findViewById(R.id.texttrueview_player);
        // The data source is set before start so playback begins on the given stream.
        player.setDataSource(streamUrl);
        player.start();
    }
}
