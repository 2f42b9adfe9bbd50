// Replacement for the speech-recognition socket server (AppConfig.HOST_SOCKET_REAL, port 8790 in
// the app): plain JDK. Reads the app's frames as a byte stream,
//   [int32 BE total length incl. the 8-byte header][int32 BE type][payload]
//   1 BIND userId, 2 START "lang|peerId,..|orderId", 3 CHANGE_LANG "lang|peerId,..",
//   4 AUDIO 16 kHz mono 16-bit little-endian PCM, 5 STOP userId, 6 START_STREAM "lang|streamId|streamId",
// and EOF counts as STOP. No recogniser is available, so each utterance (voiced 10 ms windows
// until 0.5 s of silence) is answered with a line describing it in the tagged language (say, set by
// the API server's chat area), e.g. "[en] 1.2 seconds of speech, -18 dBFS" or "[zh-CN] 1.2 秒的语音, -18 dBFS",
// sent "\n"-terminated in UTF-8 to the speaker and to the bound peers named in START.
package stub.socket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SpeechServer {
    private static final int WINDOW = 160;          // samples in 10 ms
    private static final double VOICED_RMS = 300;   // about -40 dBFS
    private static final int END_SILENCE = 50;      // windows (0.5 s)
    private static ServerSocket server;
    private static final Map<String, Conn> users = new ConcurrentHashMap<>();
    /** English words said in a language (language tag, words); the API server's chat area sets it. */
    public static volatile java.util.function.BinaryOperator<String> say = (lang, words) -> words;

    /** Listens on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = SocketServer.listen(port, s -> new Conn(s).run());
        return server.getLocalPort();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) server.close();
        server = null;
        for (Conn c : users.values()) c.close();
        users.clear();
    }

    private static final class Conn {
        final Socket socket;
        OutputStream out;
        String user;
        String lang = "auto";
        List<String> peers = List.of();
        // current window and utterance
        int odd = -1, windowSamples;
        double windowSq, speechSq;
        int voiced, silence;
        long speechSamples;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                out = socket.getOutputStream();
                while (true) {
                    int length = in.readInt();
                    int type = in.readInt();
                    if (length < 8 || length > (1 << 22)) break;
                    byte[] payload = new byte[length - 8];
                    in.readFully(payload);
                    handle(type, payload);
                }
            } catch (IOException eof) {
                // end of stream = STOP
            } finally {
                endUtterance();
                if (user != null) users.remove(user, this);
                close();
            }
        }

        void handle(int type, byte[] payload) {
            String text = new String(payload, StandardCharsets.UTF_8);
            switch (type) {
                case 1:
                    user = text.trim();
                    users.put(user, this);
                    break;
                case 2:
                case 3:
                case 6:
                    endUtterance();
                    String[] parts = text.split("\\|", -1);
                    lang = parts[0];
                    peers = parts.length > 1 ? Arrays.asList(parts[1].split(",")) : List.of();
                    break;
                case 4:
                    audio(payload);
                    break;
                case 5:
                    endUtterance();
                    break;
            }
        }

        void audio(byte[] pcm) {
            int i = 0;
            if (odd >= 0 && pcm.length > 0) {
                sample((short) ((odd & 0xff) | (pcm[0] << 8)));
                odd = -1;
                i = 1;
            }
            for (; i + 1 < pcm.length; i += 2) sample((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
            if (i < pcm.length) odd = pcm[i] & 0xff;
        }

        void sample(short s) {
            windowSq += (double) s * s;
            if (++windowSamples < WINDOW) return;
            if (Math.sqrt(windowSq / WINDOW) >= VOICED_RMS) {
                voiced += 1 + silence;
                silence = 0;
                speechSq += windowSq;
                speechSamples += WINDOW;
            } else if (voiced > 0 && ++silence >= END_SILENCE) {
                endUtterance();
            }
            windowSq = 0;
            windowSamples = 0;
        }

        void endUtterance() {
            if (voiced > 0) {
                double dbfs = 20 * Math.log10(Math.sqrt(speechSq / speechSamples) / 32768);
                String said = say.apply(lang, String.format(Locale.ROOT, "%.1f seconds of speech", voiced / 100.0));
                String line = String.format(Locale.ROOT, "[%s] %s, %d dBFS", lang, said, Math.round(dbfs));
                Set<Conn> to = new LinkedHashSet<>();
                to.add(this);
                for (String p : peers) {
                    Conn c = users.get(p.trim());
                    if (c != null) to.add(c);
                }
                for (Conn c : to) c.write(line);
            }
            voiced = silence = 0;
            speechSq = 0;
            speechSamples = 0;
        }

        synchronized void write(String line) {
            try {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException | RuntimeException ignored) {
                // peer gone
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
