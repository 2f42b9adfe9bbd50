package com.ll.spicechat;

import java.io.IOException;
import java.io.UncheckedIOException;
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
                api.start(URI.create(System.getProperty("spicechat.server")).getPort());
                SocketServer.start(Integer.getInteger("spicechat.socket.port"));
                SpeechServer.start(8790);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return api;
    }

    private Servers() {
    }
}
