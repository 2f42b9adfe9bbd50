/*
 * Keeps one TCP connection to the real-time server open inside an Android service and exchanges
 * framed binary messages over it. realTimeLink connects on a separate thread, sends a type 1 frame
 * carrying the stored user id, then blocks reading newline-delimited text and rebroadcasts each
 * line to this app. Public methods post messages to taskHandler, whose worker thread builds and
 * writes the type 2, 3, 4 and 5 frames one at a time, while reading stays on the connect thread.
 * Every frame is a 4-byte big-endian total length, a 4-byte big-endian type, then the payload. The
 * current instance is reachable statically through getSocket and by binding clients through
 * MyClass.
 */
package com.ll.spicechat.z;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 实时长连接服务
 */
public class RealTimeSocket extends Service {

    private Socket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    private InputStreamReader inputStreamReader;
    private BufferedReader bufferedReader;
    private Handler taskHandler;
    /**
     * Released once the connect thread has either sent the type 1 frame or failed; startEvent
     * waits on it so it does not write before the connection attempt ends.
     */
    private CountDownLatch linkLatch;
    private MyClass binder = new MyClass();

    /**
     * Returns the instance set in onCreate, or null before creation and after that instance is
     * destroyed.
     */
    public static RealTimeSocket getSocket() {
        return mSocket;
    }

    private static RealTimeSocket mSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        mSocket = this;
        // Connecting at creation means onBind normally finds taskHandler already set.
        realTimeLink();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper stops queued frame writes; closing the socket then makes the
        // blocking read on the connect thread end with an exception.
        if (taskHandler != null) {
            taskHandler.getLooper().quitSafely();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Clears the static reference only if no newer instance has replaced it.
        if (mSocket == this) {
            mSocket = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Connects only when no handler exists yet; otherwise binding reuses the running
        // connection.
        if (taskHandler == null) {
            realTimeLink();
        }
        return binder;
    }

    /**
     * Each call starts a new HandlerThread; realTimeLink calls it only when no handler exists, so
     * later reconnects keep the same worker thread.
     */
    private Looper newWorkerLooper() {
        HandlerThread handlerThread = new HandlerThread("RealTimeSocket");
        handlerThread.start();
        return handlerThread.getLooper();
    }

    /**
     * 建立长连接
     */
    public void realTimeLink() {
        // A fresh latch per attempt replaces the old one, so waits made after a reconnect track
        // the new attempt.
        final CountDownLatch latch = new CountDownLatch(1);
        linkLatch = latch;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress address = InetAddress.getByName(AppConfig.HOST_SOCKET_REAL);
                    socket = new Socket(address, 8790);
                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();
                    inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                    bufferedReader = new BufferedReader(inputStreamReader);
                    // Handshake payload is the user id as decimal text; id 42 gives the 2 bytes
                    // "42" and a 10-byte frame with length 10 and type 1.
                    byte[] data = String.valueOf(SharedPreferencesUtil.getInstance(RealTimeSocket.this).getUserBean().getUserId()).getBytes();
                    int type = 1;
                    byte[] newType = intToByte4(type);
                    int len = data.length + 8;
                    byte[] newLen = intToByte4(len);
                    byte[] bytes = new byte[len];
                    System.arraycopy(newLen, 0, bytes, 0, 4);
                    System.arraycopy(newType, 0, bytes, 4, 4);
                    System.arraycopy(data, 0, bytes, 8, data.length);
                    outputStream.write(bytes);
                    // Released only after the handshake is written, so frames sent through
                    // startEvent follow it on the wire.
                    latch.countDown();
                    // This thread stays inside readLine until the stream ends or fails.
                    readLine();
                } catch (IOException e) {
                    // Also released on failure, so waiters continue and then see whether
                    // outputStream was set.
                    latch.countDown();
                    e.printStackTrace();
                }
            }
        }).start();

        // On a reconnect the existing looper is reused and the new handler replaces the old one in
        // taskHandler.
        taskHandler = new Handler(taskHandler != null ? taskHandler.getLooper() : newWorkerLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each what code matches the frame type its case writes; other codes are ignored.
                switch (msg.what) {
                    case 2:
                        RealTimeUserBean b = (RealTimeUserBean) msg.obj;
                        startEvent(b.getIds(), b.getLangCode());
                        break;
                    case 3:
                        RealTimeUserBean b2 = (RealTimeUserBean) msg.obj;
                        changeLanguage(b2.getIds(), b2.getLangCode());
                        break;
                    case 4:
                        sendByte((byte[]) msg.obj);
                        break;
                    case 5:
                        closeSocket();
                        break;
                }
            }
        };
    }

    /**
     * 读取返回内容
     */
    private void readLine() {
        try {
            String line;
            // readLine returns null when the server closes its side, ending the loop; each
            // received line becomes one broadcast.
            while ((line = bufferedReader.readLine()) != null) {
                Intent intent = new Intent("SPSeex_action_transcriptEvent");
                // Restricting the broadcast to this package means only this app's receivers get
                // it.
                intent.setPackage(getPackageName());

                intent.putExtra("data", line);
                sendBroadcast(intent);
                Log.i("readLine", line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送开始事件（类型2）
     *
     * @param langCode 语言code
     * @param userIds  用户id
     */
    private void startEvent(List<String> userIds, String langCode) {
        // Payload is langCode, "|", then comma-separated ids; "en" with ["7","9"] gives "en|7,9"
        // once deleteCharAt drops the trailing comma. With an empty list the removed character is
        // the "|", leaving "en".
        StringBuilder userId = new StringBuilder(langCode);
        userId.append("|");
        for (String s : userIds) {
            userId.append(s);
            userId.append(",");
        }
        userId.deleteCharAt(userId.length() - 1);
        Log.i("startEvent", userId.toString());
        // getBytes uses the platform default charset.
        byte[] data = userId.toString().getBytes();

        //类型
        int type = 2;
        byte[] newType = intToByte4(type);

        //数据级长度 消息体的数据量=整个消息的总数据量-8
        int len = data.length + 8;
        // The length counts the 8 header bytes, so the 6-byte "en|7,9" gives a total of 14.
        byte[] newLen = intToByte4(len);

        //完整的tcp的内容byte[]数据
        byte[] bytes = new byte[len];

        System.arraycopy(newLen, 0, bytes, 0, 4);
        System.arraycopy(newType, 0, bytes, 4, 4);
        System.arraycopy(data, 0, bytes, 8, data.length);
        try {
            // Blocks the worker thread until the current connect attempt has finished.
            linkLatch.await();
            // A null stream means the connect failed; this starts a new connect, and this frame is
            // not resent.
            if (outputStream == null) {
                realTimeLink();
            } else {
                outputStream.write(bytes);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void startEvent(RealTimeUserBean userBean) {
        Message message = new Message();
        message.what = 2;
        message.obj = userBean;
        // Posting to taskHandler moves frame building and writing onto the worker thread;
        // taskHandler is set by realTimeLink, which onCreate calls.
        taskHandler.sendMessage(message);
    }

    /**
     * 发送字节数据（类型4）
     *
     * @param data 数据
     */
    private void sendByte(byte[] data) {
        int type = 4;
        byte[] newType = intToByte4(type);
        int len = data.length + 8;
        byte[] newLen = intToByte4(len);
        byte[] bytes = new byte[len];
        System.arraycopy(newLen, 0, bytes, 0, 4);
        System.arraycopy(newType, 0, bytes, 4, 4);
        System.arraycopy(data, 0, bytes, 8, data.length);
        try {
            // Writes through the socket's own stream and does not wait on linkLatch.
            socket.getOutputStream().write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's array becomes the payload of a type 4 frame.
     */
    public void sendByteHandler(byte[] b) {
        Message message = new Message();
        message.what = 4;
        message.obj = b;
        taskHandler.sendMessage(message);
    }


    /**
     * 切换语言（类型3）
     *
     * @param langCode 语言code
     * @param userIds  用户id
     */
    private void changeLanguage(List<String> userIds, String langCode) {
        StringBuilder userId = new StringBuilder(langCode);
        userId.append("|");
        for (String s : userIds) {
            userId.append(s);
            userId.append(",");
        }
        userId.deleteCharAt(userId.length() - 1);
        Log.i("changeLanguage", userId.toString());
        byte[] data = userId.toString().getBytes();

        int type = 3;
        byte[] newType = intToByte4(type);
        int len = data.length + 8;
        byte[] newLen = intToByte4(len);
        byte[] bytes = new byte[len];
        System.arraycopy(newLen, 0, bytes, 0, 4);
        System.arraycopy(newType, 0, bytes, 4, 4);
        System.arraycopy(data, 0, bytes, 8, data.length);
        try {
            // Unlike startEvent, there is no wait on linkLatch and no reconnect: if the stream is
            // not set yet the frame is skipped.
            if (outputStream != null) {
                outputStream.write(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void changeLanguage(RealTimeUserBean userBean) {
        Message message = new Message();
        message.what = 3;
        message.obj = userBean;
        taskHandler.sendMessage(message);
    }

    /**
     * 发送关闭消息（类型5）并关闭连接
     */
    private void closeSocket() {
        // The closing frame carries the same user id payload as the handshake.
        byte[] data = String.valueOf(SharedPreferencesUtil.getInstance(this).getUserBean().getUserId()).getBytes();
        int type = 5;
        byte[] newType = intToByte4(type);
        int len = data.length + 8;
        byte[] newLen = intToByte4(len);
        byte[] bytes = new byte[len];
        System.arraycopy(newLen, 0, bytes, 0, 4);
        System.arraycopy(newType, 0, bytes, 4, 4);
        System.arraycopy(data, 0, bytes, 8, data.length);
        try {
            outputStream.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Closing the streams and socket also ends the read loop on the connect thread.
            outputStream.close();
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void closeSocketHandler() {
        Message message = new Message();
        message.what = 5;
        // Queued after any earlier frame messages, so those are written before the close frame.
        taskHandler.sendMessage(message);
    }

    /**
     * int转换4位byte（大端模式）
     *
     * @param length 数值
     */
    private byte[] intToByte4(int length) {
        byte[] ret = new byte[4];
        // Big-endian order: 14 becomes 00 00 00 0E, with the most significant byte in ret[0].
        ret[3] = (byte) (length & 0xFF);
        ret[2] = (byte) ((length >> 8) & 0xFF);
        ret[1] = (byte) ((length >> 16) & 0xFF);
        ret[0] = (byte) ((length >> 24) & 0xFF);
        return ret;
    }

    /**
     * Returned from onBind; bound clients call getSocket to reach this service instance directly.
     */
    public class MyClass extends Binder {
        public RealTimeSocket getSocket() {
            return RealTimeSocket.this;
        }
    }
}
