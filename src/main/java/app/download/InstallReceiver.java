/*
 * Receives download-completion broadcasts, ignores those for other ids, and for its own download
 * either cleans up on failure or launches a VIEW intent for the downloaded package file. Both
 * paths unregister the receiver through fragment.k() and clear fragment.installReceiver, so it
 * acts at most once. The success path also calls finish on k().
 */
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
    public void onReceive(Context context, Intent intent) {
        // Another download on the device finished, not this one
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
            // A missing extra defaults to -1, so such a broadcast also returns here unless
            // downloadId is itself -1.
            return;
        }
        // A failed download leaves nothing to install
        Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query().setFilterById(downloadId));
        // If moveToFirst is false because no row exists, the download counts as not successful.
        boolean successful = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL;
        cursor.close();
        if (!successful) {
            this.fragment.k().unregisterReceiver(this);
            this.fragment.installReceiver = null;
            return;
        }
        Intent installIntent;
        // From Android N a content URI for this.file is obtained through FileProvider with read
        // permission granted, since exposing file URIs to other apps fails there. Older versions
        // use the stored uri with the package-archive MIME type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.a(context, "com.renlenor.provider").b(this.file);
            installIntent = new Intent("android.intent.action.VIEW");
            // Grant read access to the content URI and clear the activity stack
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
