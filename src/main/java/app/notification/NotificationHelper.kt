/*
 * Posts one notification for an incoming message in either a big-picture layout or an inbox
 * layout. showNotification drops empty messages, wraps the intent in an immutable PendingIntent
 * and tries to download the image at iconUrl. Only a decoded bitmap leads to the big-picture
 * style; every other case falls through to showInboxNotification. Both paths parse the timestamp
 * string and post on the same channel id, creating that channel on Android O and later. They use
 * the same accent color and sound resource.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import androidx.core.app.NotificationCompat
import com.renlenor.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Helper class for showing notifications.
 *
 * Notifications are built with [NotificationCompat.Builder]
 * in a backward-compatible way.
 */
class NotificationHelper(private val mContext: Context) {

    fun showNotification(
        title: String, message: String, timeStamp: String, intent: Intent,
        iconUrl: String?
    ) {
        if (TextUtils.isEmpty(message)) return
        // Assigning flags replaces any flags the caller set; SINGLE_TOP with CLEAR_TOP reuses an
        // existing instance of the target activity instead of stacking a new one on top of it.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // With request code 0 and FLAG_CANCEL_CURRENT, any existing matching PendingIntent is
        // cancelled and a fresh one carrying this intent's extras is created.
        val resultPendingIntent =
            PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Points at a raw resource named whistle in this app's package, and it is set again on
        // each builder path below.
        val alarmSound =
            Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/whistle")
        val builder = NotificationCompat.Builder(mContext, null)
        builder.setSound(alarmSound)
        // TextUtils.isEmpty treats null and the empty string alike, so a missing icon goes
        // straight to the inbox layout.
        if (TextUtils.isEmpty(iconUrl)) {
            showInboxNotification(
                builder,
                R.drawable.ic_wht,
                title,
                message,
                timeStamp,
                resultPendingIntent,
                alarmSound
            )
        } else {
            // A non-empty iconUrl still needs more than four characters and a full
            // Patterns.WEB_URL match; for example, "abc" fails the length test and gets the inbox
            // layout.
            if (iconUrl != null && iconUrl.length > 4 && Patterns.WEB_URL.matcher(iconUrl).matches()) {
                var bitmap: Bitmap? = null
                // The download runs on the calling thread; any IOException is logged and leaves
                // bitmap null.
                try {
                    val url = URL(iconUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    val input = connection.inputStream
                    // The finally block closes the stream and disconnects whether or not decoding
                    // produced an image.
                    try {
                        bitmap = BitmapFactory.decodeStream(input)
                    } finally {
                        input.close()
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // decodeStream returns null when the data is not a decodable image, and that also
                // sends this case to the inbox layout.
                if (bitmap != null) {
                    val style = NotificationCompat.BigPictureStyle()
                    style.setBigContentTitle(title)
                    style.setSummaryText(Html.fromHtml(message).toString())
                    style.bigPicture(bitmap)
                    builder.setSmallIcon(R.drawable.ic_wht)
                        .setTicker(title)
                        .setWhen(0)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentIntent(resultPendingIntent)
                        .setSound(alarmSound)
                        .setStyle(style)
                    // If the string does not match yyyy-MM-dd HH:mm:ss, the ParseException is only
                    // logged and the time stays zero; this later setWhen replaces the setWhen(0)
                    // above.
                    var timestamp: Long = 0
                    val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    try {
                        timestamp = parser.parse(timeStamp).time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    builder
                        .setWhen(timestamp)
                        .setSmallIcon(R.drawable.ic_wht)
                        .setColor(Color.parseColor("#F4C534"))
                        .setChannelId("chanel677")
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                mContext.getResources(), R.drawable.ic_wht
                            )
                        )
                        .setContentText(message)
                    val notification = builder.build()
                    val mNotifyMgr =
                        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Channels exist only from Android O; repeating createNotificationChannel with
                    // the same id does not add a second channel, and the visible name comes from a
                    // string resource.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val notificationChannel = NotificationChannel(
                            "chanel677",
                            mContext.getString(R.string.default_notification_channel_id),
                            importance
                        )
                        notificationChannel.description = "description"
                        notificationChannel.enableLights(true)
                        mNotifyMgr.createNotificationChannel(notificationChannel)
                    }
                    // ID 101 is fixed for big-picture posts and 100 for inbox posts, so each new
                    // post replaces the previous one of the same layout rather than adding another
                    // entry.
                    mNotifyMgr.notify(
                        101,
                        notification
                    ) // with different notification Ids to show them in tray
                } else {
                    showInboxNotification(
                        builder,
                        R.drawable.ic_wht,
                        title,
                        message,
                        timeStamp,
                        resultPendingIntent,
                        alarmSound
                    )
                }
            } else {
                showInboxNotification(
                    builder,
                    R.drawable.ic_wht,
                    title,
                    message,
                    timeStamp,
                    resultPendingIntent,
                    alarmSound
                )
            }
        }
    }

    /**
     * Builds the text-only notification. The message becomes a single InboxStyle line, and both
     * the small and large icons come from iconResourceId. The result is posted under ID 100 on the
     * same channel as the big-picture path.
     */
    fun showInboxNotification(
        builder: NotificationCompat.Builder,
        iconResourceId: Int,
        title: String,
        message: String,
        timeStamp: String,
        resultPendingIntent: PendingIntent,
        alarmSound: Uri
    ) {
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.addLine(message)
        builder.setSmallIcon(iconResourceId)
            .setTicker(title)
            .setWhen(0)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentIntent(resultPendingIntent)
            .setSound(alarmSound)
            .setStyle(inboxStyle)
        // Same timestamp rule as the big-picture path: a string that fails to parse leaves the
        // time at zero.
        var timestamp: Long = 0
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            timestamp = parser.parse(timeStamp).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        builder

            .setWhen(timestamp)
            .setSmallIcon(iconResourceId)
            .setColor(Color.parseColor("#F4C534"))
            .setChannelId("chanel677")
            .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), iconResourceId))
            .setContentText(message)
        val notification = builder.build()
        val mNotifyMgr =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                "chanel677",
                mContext.getString(R.string.default_notification_channel_id),
                importance
            )
            notificationChannel.description = "description"
            notificationChannel.enableLights(true)
            mNotifyMgr.createNotificationChannel(notificationChannel)
        }
        mNotifyMgr.notify(
            100,
            notification
        ) // with different notification Ids to show them in tray
    }
}
