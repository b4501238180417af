package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public final class InstallReceiver extends BroadcastReceiver {

    public final File file;
    public final MoreFragment fragment;
    public final Uri uri;
    public final long downloadId;

    public InstallReceiver(File file, MoreFragment fragment, Uri uri, long downloadId) {
        this.file = file;
        this.fragment = fragment;
        this.uri = uri;
        this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context ctxt, Intent intent) {
        // Another download on the device finished, not this one
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
            return;
        }
        // 8 is DownloadManager.STATUS_SUCCESSFUL; a failed download leaves nothing to install
        Cursor cursor = ((DownloadManager) ctxt.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query().setFilterById(downloadId));
        boolean successful = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == 8;
        cursor.close();
        if (!successful) {
            this.fragment.k().unregisterReceiver(this);
            this.fragment.installReceiver = null;
            return;
        }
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
        this.fragment.installReceiver = null;
        this.fragment.k().finish();
    }
}
