/*
 * Stand-in for zbar's net.sourceforge.zbar.Symbol (native code inside BGAQRCode-zbar, which no
 * registry here serves): one code found in a camera frame. A symbol is named by a handle, as zbar
 * names it by its native address; the handles index a table of the texts the stand-in scanner
 * found. A scan here finds one code, so next() is always 0 (no further symbol).
 */
package net.sourceforge.zbar;

import java.util.HashMap;
import java.util.Map;

public class Symbol {

    private static final Map<Long, String> found = new HashMap<>();
    private static long lastHandle;

    private final long handle;

    public Symbol(long handle) {
        this.handle = handle;
    }

    /** Records a code the scanner found and returns its symbol. */
    public static synchronized Symbol found(String data) {
        found.put(++lastHandle, data);
        return new Symbol(lastHandle);
    }

    public String getData() {
        synchronized (Symbol.class) {
            return found.get(handle);
        }
    }

    /** The handle of the next symbol of the same frame, 0 at the end. */
    public long next() {
        return 0;
    }
}
