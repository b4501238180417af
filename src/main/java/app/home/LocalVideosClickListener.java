/*
 * Opens the LocalVideos screen with an explicit intent. The stored home activity serves both as
 * the context and as the starter.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.renlenor.HomeActivity;
import com.renlenor.sidebar.LocalVideos;

public final class LocalVideosClickListener implements View.OnClickListener {
    public final HomeActivity owner;

    public LocalVideosClickListener(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.startActivity(new Intent(owner, LocalVideos.class));
    }
}
