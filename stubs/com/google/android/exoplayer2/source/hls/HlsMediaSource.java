// Stand-in for ExoPlayer's HLS media source: the player reads the playlist; a master playlist's
// variants (#EXT-X-STREAM-INF with BANDWIDTH and RESOLUTION) become one track group for the video
// renderer. A media playlist that ends (#EXT-X-ENDLIST) lasts the sum of its #EXTINF durations;
// a master or live playlist's duration is not known. Text that is not a playlist is an error.
// Factory.a(uri) is createMediaSource.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import c.f.a.b.c2.c0;
import c.f.a.b.c2.e0;
import c.f.a.b.c2.p0;
import c.f.a.b.g2.l;
import c.f.a.b.n0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HlsMediaSource extends e0 {
    private static final Pattern BANDWIDTH = Pattern.compile("(?:^|,)BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("(?:^|,)RESOLUTION=(\\d+)x(\\d+)");

    public HlsMediaSource(Uri uri, l.a dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    // The playlist's lines.
    @Override
    public Object load(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        double seconds = 0;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0]);
            }
        }
        if (lines.isEmpty() || !lines.get(0).replace("\uFEFF", "").startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + uri);
        }
        if (lines.contains("#EXT-X-ENDLIST")) {
            durationMs = Math.round(seconds * 1000);
        }
        return lines;
    }

    @Override
    @SuppressWarnings("unchecked")
    public p0 tracks(Object manifest) {
        List<String> lines = (List<String>) manifest;
        List<n0> variants = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String attributes = line.substring("#EXT-X-STREAM-INF:".length());
                Matcher bandwidth = BANDWIDTH.matcher(attributes);
                Matcher resolution = RESOLUTION.matcher(attributes);
                boolean sized = resolution.find();
                variants.add(new n0(bandwidth.find() ? Integer.parseInt(bandwidth.group(1)) : n0.NO_VALUE,
                        sized ? Integer.parseInt(resolution.group(1)) : n0.NO_VALUE,
                        sized ? Integer.parseInt(resolution.group(2)) : n0.NO_VALUE));
            }
        }
        return variants.isEmpty() ? new p0() : new p0(new c0(variants.toArray(new n0[0])));
    }

    public static class Factory {
        private final l.a dataSourceFactory;

        public Factory(l.a dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource a(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
