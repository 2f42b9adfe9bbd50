package com.ll.spicechat.z;

import org.smartboot.socket.Protocol;
import org.smartboot.socket.transport.AioSession;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * smart-socket protocol of the app's sockets: each message is one UTF-8 line ending in "\n"
 * (the "\n" is dropped). Returns null until a whole line has arrived.
 */
public class StringProtocol implements Protocol<String> {

    @Override
    public String decode(ByteBuffer buffer, AioSession session) {
        for (int i = buffer.position(); i < buffer.limit(); i++) {
            if (buffer.get(i) == '\n') {
                byte[] line = new byte[i - buffer.position()];
                buffer.get(line);
                buffer.get();
                return new String(line, StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
