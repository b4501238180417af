package com.renlenor.cricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import c.f.a.b.o1;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renlenor.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    static o1 player(Activity a) {
        return (o1) ((PlayerView) a.findViewById(R.id.exoPlayer)).getPlayer();
    }

    static void loaded(Activity a) throws Exception {
        for (int i = 0; i < 300 && player(a).n() == 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void explore() throws Exception {
        File f = dir.newFile("vod.m3u8");
        Files.writeString(f.toPath(), "#EXTM3U\n#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXT-X-ENDLIST\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Video.class).putExtra("url", Uri.fromFile(f).toString());
        ActivityController<Video> c = Robolectric.buildActivity(Video.class, intent).setup();
        Video v = c.get();
        System.out.println("state " + player(v).n() + " pb " + v.findViewById(R.id.progressBar).getVisibility());
        loaded(v);
        System.out.println("state " + player(v).n() + " pb " + v.findViewById(R.id.progressBar).getVisibility() + " z " + player(v).z());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4000));
        System.out.println("pos " + player(v).I());
        System.out.println("pip feature " + v.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE));
        c.recreate();
        Video v2 = c.get();
        System.out.println("same " + (v == v2) + " pos " + player(v2).I() + " finishing old " + v.isFinishing());
        v2.onBackPressed();
        System.out.println("finishing " + v2.isFinishing() + " pip " + v2.isInPictureInPictureMode());
        shadowOf(v2.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        shadowOf(v2).resetIsFinishing();
        v2.onBackPressed();
        System.out.println("finishing " + v2.isFinishing() + " pip " + v2.isInPictureInPictureMode() + " pipEnabled " + v2.pipEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("finishing " + v2.isFinishing() + " pip " + v2.isInPictureInPictureMode() + " pipEnabled " + v2.pipEnabled);
        System.out.println("orientation " + v2.getResources().getConfiguration().orientation);
        v2.findViewById(R.id.bt_fullscreen).performClick();
        System.out.println("req " + v2.getRequestedOrientation() + " draw " + shadowOf(((android.widget.ImageView) v2.findViewById(R.id.bt_fullscreen)).getDrawable()).getCreatedFromResId() + " exit=" + R.drawable.ic_fullscreen_exit);
    }
}
