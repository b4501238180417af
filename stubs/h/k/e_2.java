// Stand-in for kotlin-stdlib's CharSequence.contains(other, ignoreCase = false) with defaults mask
// (R8 name h.k.e_2.a); it hands on to kotlin.text.StringsKt.contains.
package h.k;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    // Bit 2 of mask means ignoreCase was left at its default, false.
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
