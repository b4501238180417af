/*
 * On a finished query task, reads each document's app_version and message and shows the message.
 * It then compares the version with the installed versionCode, either showing the update row with
 * a DownloadClickListener attached or removing it.
 */
package app.download;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlenor.R;

public final class UpdateCheckListener implements c.f.a.c.l.d_2 {

    public final MoreFragment fragment;
    public final View view;

    public UpdateCheckListener(MoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void a(c.f.a.c.l.i_2 it) {
        if (it.o()) {
            for (c.f.c.v.s document : (c.f.c.v.t) it.k()) {
                Long latestVersion = (Long) document.c().get("app_version");
                fragment.updateMessage = (String) document.c().get("message");
                ((TextView) view.findViewById(R.id.update_msg)).setText(fragment.updateMessage);
                PackageManager packageManager = fragment.q0().getPackageManager();
                String packageName = fragment.q0().getPackageName();
                // The value stays -1 when the package lookup fails, so any non-negative remote
                // version then counts as newer and the row is shown.
                int installedVersion = -1;

                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    installedVersion = packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The installed version is widened to long to compare with the Long field. For
                // example, remote 12 against installed 11 shows the row, while 11 against 11 hides
                // it with GONE.
                long installed = (long) installedVersion;
                // Offer the update only when the remote version is newer than the installed one
                if (latestVersion > installed) {
                    ((LinearLayout) view.findViewById(R.id.update)).setVisibility(View.VISIBLE);
                    ((LinearLayout) view.findViewById(R.id.update)).setOnClickListener(new DownloadClickListener(fragment));
                } else {
                    ((LinearLayout) view.findViewById(R.id.update)).setVisibility(View.GONE);
                }
            }

        }
    }
}
