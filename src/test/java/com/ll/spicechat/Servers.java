package com.ll.spicechat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.URI;

import stub.server.ApiServer;
import stub.socket.SocketServer;
import stub.socket.SpeechServer;

/** Starts the replacement servers from stubs/ once, on the ports that surefire's settings name. */
public final class Servers {

    private static ApiServer api;

    public static synchronized ApiServer start() {
        if (api == null) {
            try {
                api = new ApiServer();
                // the Play catalogue the billing stand-in lists (its products are the server's recharge and VIP ids)
                if (System.getProperty("billing.catalogue") == null) System.setProperty("billing.catalogue", "stubs/data/billing_catalogue.json");
                int port = bind(() -> api.start(URI.create(System.getProperty("spicechat.server")).getPort()),
                        () -> api.start(0));
                int socket = bind(() -> SocketServer.start(Integer.getInteger("spicechat.socket.port")),
                        () -> SocketServer.start(0));
                bind(() -> SpeechServer.start(8790), () -> 8790);
                // Another run holds the named ports: point the app at the ports taken instead.
                String server = "http://127.0.0.1:" + port + "/";
                System.setProperty("spicechat.server", server);
                System.setProperty("spicechat.socket.port", String.valueOf(socket));
                AppConfig.HOST_API = AppConfig.HOST_API_1 = AppConfig.HOST_API_2 = AppConfig.HOST_H5 = AppConfig.HOST_SOCKET = server;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return api;
    }

    private interface Start {
        int run() throws IOException;
    }

    private static int bind(Start start, Start fallback) throws IOException {
        try {
            return start.run();
        } catch (BindException e) {
            return fallback.run();
        }
    }

    private Servers() {
    }
}
