/*
 * Stream helpers: copying bytes between streams, reading a Reader or an InputStream into a String,
 * reading a stream into a byte array, and closing or disconnecting while tolerating null. The
 * private constructor keeps callers on the static methods.
 */
package com.ll.spicechat.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;

public class IOUtil {

    private static final String TAG = "IOUtil";

    private IOUtil() {
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or -1, then flushes; neither stream is
     * closed here, and a null stream makes the call a no-op.
     */
    public static void fromTo(InputStream in, OutputStream out)
            throws IOException {
        if (in == null || out == null)
            return;
        int len;
        byte[] bytes = new byte[1024];
        len = in.read(bytes, 0, 1024);
        while (len > 0) {
            out.write(bytes, 0, len);
            len = in.read(bytes, 0, 1024);
        }
        out.flush();
    }

    /**
     * Stops at the first read that returns 0 or less, and leaves the Reader open.
     */
    public static String read(Reader in) throws IOException {
        char[] buffer = new char[512];
        StringBuilder sb = new StringBuilder();
        int len = in.read(buffer);
        while (len > 0) {
            sb.append(buffer, 0, len);
            len = in.read(buffer);
        }
        return sb.toString();
    }

    /**
     * An IOException, including UnsupportedEncodingException for an unknown charset name, is
     * printed and the text read so far is returned. The input stream is closed in finally whether
     * or not reading failed.
     */
    public static String read(InputStream is, String charset) {
        if (is == null)
            return null;
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[200];
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(is, charset);
            int len;
            while ((len = in.read(buf)) != -1)
                sb.append(buf, 0, len);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(is);
        }
        return sb.toString();
    }

    public static String read(InputStream is) {
        return read(is, "utf-8");
    }

    public static byte[] readBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // A null stream yields an empty array, since fromTo skips null input; the stream is not
        // closed here.
        IOUtil.fromTo(is, bos);
        return bos.toByteArray();
    }

    public static void close(Closeable... closeables) {
        // Each argument is closed in turn; nulls are skipped, and a failing close is printed
        // without stopping the rest.
        for (Closeable closeable : closeables){
            if (closeable == null)

                continue;
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null)
            connection.disconnect();
    }
}
