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
            cursor.moveToFirst();
            int bytesSoFar = cursor.getInt(cursor.getColumnIndex("bytes_so_far"));
            // 8 is DownloadManager.STATUS_SUCCESSFUL
            if (cursor.getInt(cursor.getColumnIndex("status")) == 8) {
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

    }
}
