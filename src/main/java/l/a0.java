package l;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import l.h0.c_2;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

/**
 * Base request body; subclasses must report a type, may report a length, and write the bytes.
 */
public abstract class a0 {
    /**
     * Returns the Content-Type header for this body.
     */
    @Nullable
    public abstract u contentType();

    /**
     * Returns the number of bytes that will be written to {@code sink} in a call to {@link #writeTo}
     * , or -1 if that count is unknown.
     */
    public long contentLength() throws IOException {
        // Default -1 means the length is unknown.
        return -1;
    }

    /**
     * Writes the content of this request to {@code sink}.
     */
    public abstract void writeTo(BufferedSink sink) throws IOException;

    /**
     * Returns a new request body that transmits {@code content}. If {@code contentType} is non-null
     * and lacks a charset, this will use UTF-8.
     */
    public static a0 create(@Nullable u contentType, String content) {
        Charset charset = c_2.i;
        // A type without a charset gets "; charset=utf-8" appended so the header matches the
        // encoding, e.g. "text/plain" becomes "text/plain; charset=utf-8".
        if (contentType != null) {
            charset = contentType.a((Charset) null);
            if (charset == null) {
                charset = c_2.i;
                contentType = u.b(contentType + "; charset=utf-8");
            }
        }
        byte[] bytes = content.getBytes(charset);
        return create(contentType, bytes);
    }

    /**
     * Returns a new request body that transmits {@code content}.
     */
    public static a0 create(
            @Nullable final u contentType, final ByteString content) {
        return new a0() {
            @Override
            @Nullable
            public u contentType() {
                return contentType;
            }

            @Override
            public long contentLength() throws IOException {
                return content.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }

    /**
     * Returns a new request body that transmits {@code content}.
     */
    public static a0 create(@Nullable final u contentType,
                            final byte[] content) {
        return create(contentType, content, 0, content.length);
    }

    /**
     * Returns a new request body that transmits {@code byteCount} bytes of {@code content} starting
     * at {@code offset}.
     */
    public static a0 create(@Nullable final u contentType,
                            final byte[] content, final int offset, final int byteCount) {
        // The array is captured by reference, so changes to it before the body is written change
        // what is sent.
        if (content == null) throw new NullPointerException("content == null");
        c_2.a(content.length, offset, byteCount);
        return new a0() {
            @Override
            @Nullable
            public u contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // Reports byteCount, not the array length, e.g. offset 2 and count 3 on a 10-byte
                // array sends 3 bytes.
                return byteCount;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }

    public static a0 create(@Nullable final u contentType, final File file) {
        if (file == null) throw new NullPointerException("file == null");

        return new a0() {
            @Override
            @Nullable
            public u contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // Read on each call; a missing file reports 0, and writeTo then throws when
                // opening it.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The file is reopened on every write, so the body can be written more than once.
                Source source = null;
                try {
                    source = Okio.source(file);
                    sink.writeAll(source);
                } finally {
                    // Runs whether writeAll throws or the open itself fails and source is still
                    // null.
                    c_2.a(source);
                }
            }
        };
    }
}
