package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public final class InstallReceiver extends BroadcastReceiver {

    public final File file;
    public final MoreFragment fragment;
    public final Uri uri;

    public InstallReceiver(File file, MoreFragment fragment, Uri uri) {
        this.file = file;
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public void onReceive(Context ctxt, Intent intent) {
        Intent installIntent;
        if (Build.VERSION.SDK_INT >= 24) {
            File apkFile = this.file;
            Uri contentUri = FileProvider.a(ctxt, "com.renlenor.provider").b(apkFile);
            installIntent = new Intent("android.intent.action.VIEW");
            // Grant read access to the content URI and clear the activity stack
            installIntent.addFlags(1);
            installIntent.addFlags(67108864);
            installIntent.setData(contentUri);
            this.fragment.C0(installIntent);
        } else {
            installIntent = new Intent("android.intent.action.VIEW");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            installIntent.setDataAndType(this.uri, "application/vnd.android.package-archive");
            this.fragment.C0(installIntent);
        }

        this.fragment.k().unregisterReceiver(this);
        this.fragment.k().finish();
    }
}
