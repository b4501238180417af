/*
 * Starts an APK download on click, unless the host's playStoreFlag holds the string "true", in
 * which case host.openStore() runs instead. The download path enqueues a DownloadManager request
 * into the external files directory and shows a progress dialog on the host. It then starts
 * DownloadProgressRunnable on a new thread with the download id and registers an InstallReceiver
 * for the download-complete broadcast.
 */
package app.download

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import com.renlenor.R
import java.io.File

class DownloadClickListener(private val host: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (host.playStoreFlag == "true") {
            host.openStore()
        } else {
            val downloadManager = host.q0()
                .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val file = File(host.q0().getExternalFilesDir(null), "sportem.apk")
            val fileUri = Uri.fromFile(file)

            // Any earlier copy is removed first, so the enqueued request writes to a path with no
            // existing file.
            if (file.exists()) file.delete()

            val request = DownloadManager.Request(Uri.parse(host.apkUrl))
            request.setDestinationUri(fileUri)
            val downloadId = downloadManager.enqueue(request)

            host.progressDialog = ProgressDialog(host.n())
            host.progressDialog.setTitle("SportEM")
            host.progressDialog.setIcon(R.drawable.ic_sportem)
            host.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            host.progressDialog.setMessage("downloading...")
            host.progressDialog.show()
            // The dialog cannot be dismissed by back or by an outside touch, so it stays up until
            // other code closes it.
            host.progressDialog.setCancelable(false)
            host.progressDialog.setCanceledOnTouchOutside(false)

            val updateDisplayRunnable = DownloadProgressRunnable(downloadId, downloadManager, host)
            Thread(updateDisplayRunnable).start()

            // The receiver gets the same file, Uri and downloadId as the request, and it is stored
            // on the host so it stays reachable after this click returns.
            val installReceiver = InstallReceiver(file, host, fileUri, downloadId)
            host.p0()
                .registerReceiver(installReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            host.installReceiver = installReceiver
        }
    }
}
