// Stand-in for ExoPlayer's default data source factory (R8 name c.f.a.b.g2.s): opens file: URIs
// and plain paths, content: URIs through the ContentResolver, and other URLs (http) with the
// user agent. An HTTP error status is an IOException.
package c.f.a.b.g2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class s implements l.a {
    private final Context context;
    private final String userAgent;

    public s(Context context, String userAgent, Object transferListener) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return in;
        }
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        connection.setRequestProperty("User-Agent", userAgent);
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code >= 400) {
                ((HttpURLConnection) connection).disconnect();
                throw new IOException("Response code " + code + " for " + uri);
            }
        }
        return connection.getInputStream();
    }
}
