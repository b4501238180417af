package app.download;

import android.app.DownloadManager;
import android.database.Cursor;

public final class DownloadProgressRunnable implements Runnable {

    public final long downloadId;
    public final DownloadManager downloadManager;
    public final MoreFragment fragment;

    public DownloadProgressRunnable(long downloadId, DownloadManager downloadManager, MoreFragment fragment) {
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        long id = downloadId;
        DownloadManager dm = downloadManager;
        MoreFragment fragment = this.fragment;
        boolean polling = true;
        boolean pending = true;

        while (polling) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = dm.query(query);
            // No row: the download was removed, e.g. cancelled from its notification
            if (!cursor.moveToFirst()) {
                cursor.close();
                break;
            }
            int bytesSoFar = cursor.getInt(cursor.getColumnIndex("bytes_so_far"));
            // 8 is DownloadManager.STATUS_SUCCESSFUL, 16 STATUS_FAILED
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            if (status == 8 || status == 16) {
                pending = false;
            }

            int totalSize = cursor.getInt(cursor.getColumnIndex("total_size"));
            if (totalSize != 0) {
                long downloaded = (long) bytesSoFar;
                long percentScale = 100L;
                long ratio = downloaded * percentScale / (long) totalSize;
                int progress = (int) ratio;
                fragment.getProgressDialog().setProgress(progress);
                String message = "downloadAppProgess" + progress;
                System.out.println(message);
                if (progress == 100) {
                    fragment.getProgressDialog().dismiss();
                }
            }

            cursor.close();
            polling = pending;
        }
        fragment.getProgressDialog().dismiss();

    }
}
