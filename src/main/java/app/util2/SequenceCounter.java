/*
 * Hands out increasing sequence numbers from a shared static counter.
 */
package app.util2;

/**
 * A sequence counter.
 */
public class SequenceCounter {
    public static long counter = 1;

    public static long next() {
        // When counter reaches 4294967295 the result is 0, keeping values in 0..4294967294.
        long seq = counter % 0xFFFFFFFFL;
        counter += 1;
        return seq;
    }
}
