/*
 * Polls the download manager for one download id and mirrors its byte progress on the fragment's
 * progress dialog. It loops until the status is successful or failed, or until the row disappears,
 * then dismisses the dialog.
 */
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
        boolean polling = true;
        boolean pending = true;

        while (polling) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // No row: the download was removed, e.g. cancelled from its notification
            if (!cursor.moveToFirst()) {
                cursor.close();
                break;
            }
            int bytesSoFar = cursor.getInt(cursor.getColumnIndex("bytes_so_far"));
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                pending = false;
            }

            int totalSize = cursor.getInt(cursor.getColumnIndex("total_size"));
            // A zero total_size skips the percentage step, which avoids division by zero.
            if (totalSize != 0) {
                // Multiplying by 100L does the arithmetic in long. For example, 150,000,000 of
                // 300,000,000 bytes gives 50 without int overflow.
                int progress = (int) (bytesSoFar * 100L / totalSize);
                fragment.getProgressDialog().setProgress(progress);
                System.out.println("downloadAppProgess" + progress);
                if (progress == 100) {
                    fragment.getProgressDialog().dismiss();
                }
            }

            cursor.close();
            // After a terminal status is seen, the current pass still updates the dialog before
            // the loop ends.
            polling = pending;
        }
        // Reached on every exit from the loop, so the dialog is dismissed even when progress never
        // reached 100.
        fragment.getProgressDialog().dismiss();
    }
}
