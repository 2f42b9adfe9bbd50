// Stand-in for SVGAPlayer-Android (not served by Maven Central): only the members this app calls.
// parse(URL, ...) downloads the file on a worker thread and reads the SVGA 1.x form: a zip whose
// movie.spec JSON gives movie.params.fps and movie.frames. Other forms (the protobuf of SVGA 2.x)
// and failed downloads report onError. Results arrive on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try (ZipInputStream in = new ZipInputStream(url.openStream())) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (!e.getName().equals("movie.spec")) continue;
                    JSONObject movie = new JSONObject(read(in)).getJSONObject("movie");
                    JSONObject params = movie.getJSONObject("params");
                    entity = new SVGAVideoEntity(params.getInt("fps"), params.getInt("frames"));
                    break;
                }
            } catch (Exception ignored) {
            }
            SVGAVideoEntity result = entity;
            mMain.post(() -> {
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
