/*
 * Builds a menu screen whose rows open other activities, send a feedback email, share a text, show
 * a disclaimer and open the store listing, and whose top banner offers an app update. When the
 * view is created, two Firestore reads run. The "update" collection decides whether the store row
 * shows and where a direct download comes from. The "version" collection sets the banner text and
 * shows the banner only when the stored version is above the installed one. A banner tap either
 * opens the store or downloads an APK, which a polling thread tracks in a progress dialog and a
 * broadcast receiver installs before finishing the host activity.
 */
package com.renlenor.more

import android.Manifest
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import c.m.a.a_2
import c.m.a.b_2
import c.m.a.c_2

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.renlenor.BuildConfig
import com.renlenor.R
import com.renlenor.sidebar.Highlights
import com.renlenor.sidebar.LeagueActivity
import com.renlenor.sidebar.LiveScoreActivity
import com.renlenor.sidebar.LiveTvActivity
import com.renlenor.sidebar.LocalVideos
import com.renlenor.sidebar.PaymentActivity
import com.renlenor.sidebar.StreamActivity

import java.io.File

class MoreFragment : Fragment() {

    /**
     * Assigned at the start of onCreateView, before fetchVersion runs, so the non-null assertions
     * there and in fetchVersion rely on that order.
     */
    private var firestore: FirebaseFirestore ? = null
    /**
     * Only initialized in downloadUpdate; the polling thread started there is the only other code
     * that touches it.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Holds the "playstore1" field of an "update" document. It is only ever compared with the
     * string "true", which picks the store path over a direct download in updateApp and toggles
     * the store row.
     */
    var playStoreUrl: String? = null
    /**
     * The direct APK URL read from the "link" field; it stays null until the "update" query has
     * returned.
     */
    var downloadLink: String? = null
    var message: String? = null
    // Registered while an update downloads; onDestroy unregisters it if still there.
    private var downloadReceiver: BroadcastReceiver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_more, container, false)



        // Firestore
        firestore = FirebaseFirestore.getInstance();

        // The query is asynchronous, so the listener runs after onCreateView has returned. Each
        // document overwrites both fields, so with several documents the last one delivered wins.
        // On a failed query neither field changes and the store row keeps the visibility the
        // layout gave it.
        firestore!!.collection("update").get().addOnCompleteListener {
            if (it.isSuccessful) {
                val getData = it.result as QuerySnapshot
                for(document in getData) {
                    playStoreUrl = document.data["playstore1"] as String?
                    downloadLink = document.data["link"] as String?

                    if (playStoreUrl == "true") {
                        view.findViewById<LinearLayout>(R.id.btn_update_playstore).visibility =
                            View.VISIBLE
                    } else {
                        // INVISIBLE hides the row but keeps its space in the layout, unlike the
                        // GONE used for the banner.
                        view.findViewById<LinearLayout>(R.id.btn_update_playstore).visibility =
                            View.INVISIBLE
                    }
                }
            }
        }

        var getPlatformVersion = getSamsungPlatformVersion();
        // check Permission
        checkStoragePermission(view);

        // Sets up the update banner; its click handler is attached later, inside the query
        // callback, and only when an update is found.
        fetchVersion(view)

        // Payment
        view.findViewById<LinearLayout>(R.id.btn_payment).setOnClickListener {
            // Open Payment
            openPayment(it)
        }

        view.findViewById<LinearLayout>(R.id.local_videos).setOnClickListener {
            // Open openLocalVideos
            openLocalVideos(it)
        }

        view.findViewById<LinearLayout>(R.id.stream).setOnClickListener {
            // Open stream
            openStream(it)
        }


        view.findViewById<LinearLayout>(R.id.nav_feedback).setOnClickListener {
            // openFeedback
              sendFeedbackEmail(it)
        }

        view.findViewById<LinearLayout>(R.id.btn_live_tv).setOnClickListener {

            //openLive TV
            openLiveTv(it)

        }

        view.findViewById<LinearLayout>(R.id.btn_update_playstore).setOnClickListener {
            //updatePlayStore
            onPlayStoreClick(it)
        }

        view.findViewById<LinearLayout>(R.id.nav_highlights).setOnClickListener {
            //openHighlights
            openHighlights(it)
        }

        view.findViewById<LinearLayout>(R.id.btn_live_scores).setOnClickListener {
            //openLiveScores
            openLiveScores(it)
        }

        view.findViewById<LinearLayout>(R.id.btn_league).setOnClickListener {
            //openLeague
            openLeague(it)
        }

        view.findViewById<LinearLayout>(R.id.nav_disclaimer).setOnClickListener {
            //showDisclainer
            showDisclaimer(it)
        }


        view.findViewById<LinearLayout>(R.id.btn_share_app).setOnClickListener {
            //shareApp
            shareApp(it)
        }

        return view

    }


    private fun openPayment(view: View){
        startActivity(Intent(context, PaymentActivity::class.java))
    }

    private fun openLocalVideos(view: View){
        startActivity(Intent(context, LocalVideos::class.java))
    }

    private fun openStream(view: View){
        startActivity(Intent(context, StreamActivity::class.java))
    }

    private fun sendFeedbackEmail(view: View) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps; subject and body are
        // left empty for the user to fill in.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts( "mailto","support@mail.example", null))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
        // The chooser lets the user pick the mail app each time instead of using a saved default.
        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    private fun openLiveTv(view: View){
        startActivity(Intent(context, LiveTvActivity::class.java))
    }

     private fun onPlayStoreClick(view: View){
         openPlayStore()
     }

    private fun openHighlights(view: View){
        startActivity(Intent(context, Highlights::class.java))
    }

    private fun openLiveScores(view: View){
        // LiveScoreActivity gets a fixed page address in the "url" extra.
        val livescore = Intent(context, LiveScoreActivity::class.java)
        livescore.putExtra("url", "https://www.scorebat.com/embed/livescore/")
        startActivity(livescore)

    }
    private fun openLeague(view: View){
        startActivity(Intent(context, LeagueActivity::class.java))
    }

    private fun showDisclaimer(view: View){
        // The object passed to g dismisses the dialog it receives, and the value returned by a is
        // then shown.
        val disclaimerDialog = c_2.a_2(context, b_2.d)
            .j("SportEM")
            .b("We are not hosting any channels, all the links are available on the internet. If you find anything of yours, please inform us to the following mail id - support@mail.example")
            .h("OK")
            .f(Color.parseColor("#00871F"))
            .i(Color.parseColor("#ffffff"))
            .g(object : a_2 {
                override fun a(dialog: c_2) {
                    dialog.dismiss();
                }
            })
            .a();
        disclaimerDialog.show();
    }

    private fun shareApp(view: View){
        var intent = Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Adding a Char to a String appends it, so each pair of char literals adds two UTF-16
        // surrogate halves that together form one character in the shared text.
        intent.putExtra(Intent.EXTRA_TEXT, "Watch all your favourite football and cricket matches on SportEM App.\n "+'\uD83D'+'\uDCAF'+" Free to watch .\n "+'\uD83D'+'\uDCF1'+" Download it here now \n https://share.example/4Yif");
        intent.setType("text/plain");
        // No chooser is wrapped around this intent, so the system resolves which app receives the
        // text/plain share.
        startActivity(intent);
    }

    private fun fetchVersion(view:View){
        // Like the "update" query, this runs asynchronously and every document repeats the check,
        // so the last document decides the banner state.
        firestore!!.collection("version").get().addOnCompleteListener {
            if (it.isSuccessful) {
                val getData = it.result as QuerySnapshot
                for (document in getData) {
                    var getVersionCode = document.data["app_version"] as Long?
                    message = document.data["message"] as String?
                    view.findViewById<TextView>(R.id.update_message).setText(message)
                    // The installed versionCode, or -1 if the package lookup fails.
                    val version = getVersionCode()
                    // Example: a stored app_version of 15 against an installed version code of 12
                    // gives 15 > 12, so the banner appears and becomes tappable; with 12 against
                    // 12 it is set to GONE.
                    if (getVersionCode!!.toLong() > version) {
                        view.findViewById<LinearLayout>(R.id.top_layout).setVisibility(View.VISIBLE)
                        // The click handler is attached only when an update exists, so a hidden
                        // banner never triggers a download.
                        view.findViewById<LinearLayout>(R.id.top_layout).setOnClickListener {
                            updateApp(it)
                        }
                    }

                    else{
                        view.findViewById<LinearLayout>(R.id.top_layout).setVisibility(View.GONE)
                    }
                }
            }
        }

    }

    private fun updateApp(view:View){
        // The string flag from the "update" collection picks the route. A missing or different
        // value falls through to the direct download.
        if (playStoreUrl == "true") {
            openPlayStore();
        } else {
            downloadUpdate();
        }
    }

    // check Permission
    private fun checkStoragePermission(view:View):Boolean{
        // Returns true when both storage permissions are held. Otherwise it asks for them with
        // request code 1 and returns false. The caller ignores the result, and this class has no
        // permission-result callback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Storage permission is granted")
                true
            } else {
                Log.v("TAG", "Storage permission is revoked")
                // One request for both: a second one is dropped while the first is pending.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 1)
                false
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Storage permission is granted")
            fetchVersion(view)
            true
        }
    }

    private fun downloadUpdate() {
        val APP_NAME: String = "SportEM";
        // The link comes with the "update" query; a tap before it has returned does nothing.
        val link = downloadLink ?: return

        val manager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The app-specific external directory, so the APK lands where FileProvider can later
        // expose it and no storage permission is involved in writing it.
        val path =
             requireContext().getExternalFilesDir(null)
        val file =
            File(path, "sportem.apk")
        val uri = Uri.fromFile(file);
        if (file.exists()) file.delete() // delete the file in order to make room for the new file
        val request = DownloadManager.Request(Uri.parse(link))
        request.setDestinationUri(uri)
        // This id ties the polling thread and the completion receiver to this one download.
        val id = manager.enqueue(request) // the id of the new request, in case you need it

        // Progress dialog shown while the update downloads
        progressDialog = ProgressDialog(context);

            progressDialog.setTitle("${APP_NAME}");
            progressDialog.setIcon(R.drawable.ic_sportem);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("downloading...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);


        // Each pass runs a fresh query for the download row and reads status, bytes so far and
        // total size until a terminal state is seen.
        Thread(Runnable {
            var downloading = true
            while (downloading) {
                val q: DownloadManager.Query = DownloadManager.Query()
                q.setFilterById(id)
                val cursor: Cursor = manager.query(q)
                try {
                    // A cancelled download has no row left and a failed one never succeeds: polling
                    // ends and the dialog goes.
                    if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        == DownloadManager.STATUS_FAILED
                    ) {
                        downloading = false
                        progressDialog.dismiss()
                        continue
                    }
                    val bytes_downloaded: Int = cursor.getInt(
                        cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    )

                    // A successful status ends the loop after this pass, which still updates the
                    // progress to its final value.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        == DownloadManager.STATUS_SUCCESSFUL
                    ) {
                        downloading = false
                    }

                    val size: Int = cursor.getInt(
                        cursor
                            .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    )
                    // A zero total size skips the progress update, which avoids division by zero.
                    if (size != 0) {
                        // Multiplying by a Long keeps the product from overflowing Int. Example:
                        // 30,000,000 bytes of 60,000,000 gives 3,000,000,000 / 60,000,000 = 50.
                        val progress = (bytes_downloaded * 100L / size).toInt()

                        progressDialog.setProgress(progress);
                        println("downloadAppProgess" + progress);

                        // Reaching 100 percent closes the dialog even though the install waits for
                        // the completion broadcast.
                        if (progress == 100) {
                            progressDialog.dismiss();
                        }
                    }
                } finally {
                    cursor.close()
                }

            }
        }).start()

        // Completion broadcasts arrive on the main thread. The receiver installs the file only
        // after re-checking the download status, because the broadcast also fires for failed
        // downloads.
        var onComplete = object : BroadcastReceiver() {
            override fun onReceive(ctxt: Context, intent: Intent) {
                // Every download on the device reports here; only this one, once it succeeded,
                // is installed.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != id) return
                // Cleared before unregistering so onDestroy does not unregister the same receiver
                // a second time.
                downloadReceiver = null // each path below unregisters it
                // use closes the cursor even if reading the status throws.
                val succeeded = manager.query(DownloadManager.Query().setFilterById(id)).use {
                    it.moveToFirst() && it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                }
                if (!succeeded) {
                    activity!!.unregisterReceiver(this)
                    return
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    val fileUri = FileProvider.getUriForFile(
                        ctxt,
                        BuildConfig.APPLICATION_ID + ".provider",
                        file
                    )
                    val install = Intent(Intent.ACTION_VIEW)
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    install.data = fileUri
                    this@MoreFragment.startActivity(install)
                    activity!!.unregisterReceiver(this)
                    // The host activity closes once the installer has been launched.
                    activity!!.finish()

                } else {
                    // Below API 24 the plain file URI is allowed. The APK MIME type is set
                    // explicitly so the package installer resolves the intent.
                    val install = Intent(Intent.ACTION_VIEW)
                    install.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    install.setDataAndType(
                        uri,
                        "application/vnd.android.package-archive"
                    )
                    this@MoreFragment.startActivity(install)
                    activity!!.unregisterReceiver(this)
                    activity!!.finish()
                }
            }
        }

        // Registered on the activity after the download is enqueued, and kept in a field so a
        // later path can unregister it.
        requireActivity().registerReceiver(
            onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        downloadReceiver = onComplete
    }

    /**
     * Unregistering here prevents the activity from leaking a receiver whose fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The download goes on, but this screen no longer installs it.
        downloadReceiver?.let { requireActivity().unregisterReceiver(it) }
    }

    /**
     * Prefers the store app: if it has a launch intent, that intent is pointed at its URL handler
     * activity with a market URI for this app's id. Otherwise a generic market intent is used. If
     * no activity handles either, the catch falls back to the web listing.
     */
    private fun openPlayStore(){
        try {
            var i: Intent? = requireContext().getPackageManager().getLaunchIntentForPackage("com.android.vending")
            if (i != null) {
                i.setComponent(
                    ComponentName(
                        "com.android.vending",
                        "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
                    )
                )
                i.setData(Uri.parse("market://details?id=${BuildConfig.APPLICATION_ID}"))
            } else {
                i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${BuildConfig.APPLICATION_ID}")
                )
            }
            startActivity(i)
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}")
                )
            )
        }
    }

    /**
     * Reads the static SEM_PLATFORM_INT field by reflection. A missing field throws out of the
     * method, which the annotation declares. Example: 110500 - 90000 = 20500, giving major 20500 /
     * 10000 = 2 and minor 500 / 100 = 5, so "2.5". A value below the offset, or a device failing
     * isSamsungDevice, yields "".
     */
    @Throws(Exception::class)
    fun getSamsungPlatformVersion(): String {
        if (!isSamsungDevice(context)) return ""
        val PLATFORM_INT = Build.VERSION::class.java.getDeclaredField("SEM_PLATFORM_INT")
        val VERSION_INT = PLATFORM_INT.getInt(null)
        val OFFSET = 90000
        val major_version = (VERSION_INT - OFFSET) / 10000
        val minor_version = (VERSION_INT - OFFSET) % 10000 / 100
        return if (VERSION_INT - OFFSET >= 0) "$major_version.$minor_version" else ""
    }

    /**
     * True only with a non-null context whose package manager reports one of the two feature
     * strings.
     */
    private fun isSamsungDevice(context: Context?): Boolean {
        return (context != null && (context.packageManager
            .hasSystemFeature("com.samsung.feature.samsung_experience_mobile")
                || context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")))
    }

    /**
     * Uses PackageInfo.versionCode for this app's own package and returns -1 after printing the
     * stack trace if the lookup fails. With -1, any stored version of zero or more shows the
     * update banner.
     */
    private fun getVersionCode():Int{
        var versionCode:Int
        versionCode = try {
             var pInfo: PackageInfo = requireContext().getPackageManager().getPackageInfo(requireContext().packageName, 0);
            pInfo.versionCode;
        }
        catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
            -1;
        }

        return versionCode
    }

}
