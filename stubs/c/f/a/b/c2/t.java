// Stand-in for ExoPlayer's extractor media source (R8 name c.f.a.b.c2.t): a plain media file or
// stream. Nothing is demuxed; an MP4 file's duration is read from its movie header (moov/mvhd),
// other media's duration is not known.
package c.f.a.b.c2;

import android.net.Uri;
import android.os.Handler;

import c.f.a.b.g2.l;
import c.f.a.b.y1.f_2;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class t extends e0 {
    public t(Uri uri, l.a dataSourceFactory, f_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory);
    }

    @Override
    public Object load(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        try {
            while (true) {
                // A box: 32-bit size (header included) and 4-letter type; moov's children follow
                // its header.
                long size = data.readInt() & 0xFFFFFFFFL;
                int type = data.readInt();
                if (type == 0x6D766864) { // mvhd: version, flags, times, timescale, duration
                    int version = data.readInt() >>> 24;
                    data.skipNBytes(version == 1 ? 16 : 8);
                    long timescale = data.readInt() & 0xFFFFFFFFL;
                    long duration = version == 1 ? data.readLong() : data.readInt() & 0xFFFFFFFFL;
                    if (timescale > 0) {
                        durationMs = duration * 1000 / timescale;
                    }
                    return null;
                }
                if (type != 0x6D6F6F76) { // not moov: skip the box
                    if (size < 8) {
                        return null;
                    }
                    data.skipNBytes(size - 8);
                }
            }
        } catch (EOFException e) {
            return null;
        }
    }
}
