/*
 * Opens a TCP connection to the configured real-time host on port 8790 on its own thread,
 * registers the stored user id, and broadcasts inside the app each text line the server sends.
 * Every outgoing frame is a 4-byte big-endian total length that counts the 8 header bytes, then a
 * 4-byte type code (1 register, 2 start, 3 change language, 4 raw bytes, 5 close), then the
 * payload. After registration the run thread becomes a Looper thread whose sendHandler does all
 * writes, so the public methods only post messages and writes happen in posting order. Only the
 * Context constructor starts the thread.
 */
package com.ll.spicechat.z;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import java.util.Objects;

public class RealTimeRunnable implements Runnable {
    private Context mContext;
    private Socket socket;
    private InputStream inputStream;
    private InputStreamReader inputStreamReader;
    private BufferedReader bufferedReader;
    private OutputStream outputStream;

    /**
     * Assigned inside run after the connection attempt, so it is null until then and the public
     * posting methods need run to have reached that point.
     */
    public Handler sendHandler;

    /**
     * Volatile because closeSocketHandler writes it on the caller's thread while the reader thread
     * loops on it.
     */
    private volatile boolean isClosed;

    public RealTimeRunnable(Context context) {
        this.mContext = context;
        Thread thread = new Thread(this);
        thread.start();
    }

    private Handler resultHandler;

    public RealTimeRunnable(Handler handler) {
        resultHandler = handler;
    }

    @Override
    public void run() {
        try {
            InetAddress ipAddress;
            ipAddress = InetAddress.getByName(AppConfig.HOST_SOCKET_REAL);
            int port = 8790;

            socket = new Socket(ipAddress, port);

            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            bufferedReader = new BufferedReader(inputStreamReader);

            String userId = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());

            // Registration frame, e.g. user id 42: a 2-byte payload gives length 10, so the frame
            // is 00 00 00 0A, then 00 00 00 01, then the two characters.
            byte[] message = userId.getBytes();

            byte[] byte4 = intToByte4(1);
            int length = message.length + 4 + 4;
            byte[] senData = new byte[length];
            byte[] byteLength = intToByte4(length);
            System.arraycopy(byteLength, 0, senData, 0, 4);
            System.arraycopy(byte4, 0, senData, 4, 4);
            System.arraycopy(message, 0, senData, 8, message.length);
            outputStream.write(senData);

            // Blocks on a reader thread until the server ends the stream or a read fails. The loop
            // then waits until closeSocketHandler sets isClosed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    readLine();
                    while (!isClosed) {
                        Log.e("real-time-socket", "isConnected");
                    }
                }
            }).start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached even when connecting throws an IOException, so the Looper still starts; the
        // handler then drops every message because the socket or stream is null.
        Looper.prepare();
        sendHandler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (socket == null || outputStream == null) {
                    return;
                }
                switch (msg.what) {
                    case 2:
                        RealTimeUserBean userBean = (RealTimeUserBean) msg.obj;
                        startEvent(userBean.getIds(), userBean.getLangCode());
                        break;
                    case 3:
                        RealTimeUserBean userBean2 = (RealTimeUserBean) msg.obj;
                        changeLanguage(userBean2.getIds(), userBean2.getLangCode());
                        break;
                    case 4:
                        byte[] byteFiles = (byte[]) msg.obj;
                        sendByte(byteFiles);
                        break;
                    case 5:
                        closeSocket();
                        break;
                }
            }
        };
        Looper.loop();
    }

    private void readLine() {
        try {
            String line;
            // readLine()将发送过来的流转化成String类型
            while ((line = bufferedReader.readLine()) != null) {
                Intent intent = new Intent("SPSeex_action_transcriptEvent");
                intent.putExtra("data", line);
                // setPackage limits delivery to receivers in this app, and the line travels in the
                // "data" extra.
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
                Log.i("readLine", line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startEvent(List<String> listIds, String lang) {

        // The payload is "lang|id1,id2", e.g. "en" with ids 7 and 9 gives "en|7,9". deleteCharAt
        // drops the trailing comma, or the bar when the list is empty, which leaves just "en".
        // getBytes uses the platform default charset.
        StringBuilder idsBuilder = new StringBuilder(lang);
        idsBuilder.append("|");

        for (String id :
                listIds) {
            idsBuilder.append(id);
            idsBuilder.append(",");
        }

        idsBuilder.deleteCharAt(idsBuilder.length() - 1);
        Log.i("startEvent", idsBuilder.toString());

        byte[] message = idsBuilder.toString().getBytes();
        byte[] byte4 = intToByte4(2);
        int length = message.length + 4 + 4;
        byte[] senData = new byte[length];
        byte[] byteLength = intToByte4(length);
        System.arraycopy(byteLength, 0, senData, 0, 4);
        System.arraycopy(byte4, 0, senData, 4, 4);
        System.arraycopy(message, 0, senData, 8, message.length);

        try {
            if (outputStream != null) {
                outputStream.write(senData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's thread and only posts; the frame is built and written on the Looper
     * thread.
     */
    public void startEvent(RealTimeUserBean userTaskInfos) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = userTaskInfos;
        sendHandler.sendMessage(msg);
    }

    /**
     * Wraps arbitrary bytes as a type-4 frame, so 100 bytes become a 108-byte frame.
     */
    private void sendByte(byte[] send) {
        byte[] byte4 = intToByte4(4);
        int length = send.length + 4 + 4;
        byte[] senData = new byte[length];
        byte[] byteLength = intToByte4(length);
        System.arraycopy(byteLength, 0, senData, 0, 4);
        System.arraycopy(byte4, 0, senData, 4, 4);
        System.arraycopy(send, 0, senData, 8, send.length);
        try {
            OutputStream os = socket.getOutputStream();
            os.write(senData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendByteHandler(byte[] bytes){
        Message msg = new Message();
        msg.what = 4;
        msg.obj = bytes;
        sendHandler.sendMessage(msg);
    }

    private void changeLanguage(List<String> listIds, String lang) {

        // Same payload format as startEvent, sent with type 3.
        StringBuilder idsBuilder = new StringBuilder(lang);
        idsBuilder.append("|");

        for (String id :
                listIds) {
            idsBuilder.append(id);
            idsBuilder.append(",");
        }

        idsBuilder.deleteCharAt(idsBuilder.length() - 1);
        Log.i("changeLanguage", idsBuilder.toString());

        byte[] message = idsBuilder.toString().getBytes();
        byte[] byte4 = intToByte4(3);
        int length = message.length + 4 + 4;
        byte[] senData = new byte[length];
        byte[] byteLength = intToByte4(length);
        System.arraycopy(byteLength, 0, senData, 0, 4);
        System.arraycopy(byte4, 0, senData, 4, 4);
        System.arraycopy(message, 0, senData, 8, message.length);
        try {
            outputStream.write(senData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void changeLanguage(RealTimeUserBean userBean) {

        Message msg = new Message();
        msg.what = 3;
        msg.obj = userBean;
        sendHandler.sendMessage(msg);
    }

    private void closeSocket() {
        String userId = String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());

        byte[] message = userId.getBytes();

        byte[] byte4 = intToByte4(5);
        int length = message.length + 4 + 4;
        byte[] senData = new byte[length];
        byte[] byteLength = intToByte4(length);
        System.arraycopy(byteLength, 0, senData, 0, 4);
        System.arraycopy(byte4, 0, senData, 4, 4);
        System.arraycopy(message, 0, senData, 8, message.length);

        try {
            // Sends the type-5 frame with the user id before closing the streams and socket, and
            // the closing ends the reader thread's readLine.
            outputStream.write(senData);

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
        // Set before posting so the reader thread's wait loop exits as soon as its readLine
        // returns.
        isClosed = true;
        Message msg = new Message();
        msg.what = 5;
        sendHandler.sendMessage(msg);
    }

    // Big-endian 4-byte encoding of an int
    private byte[] intToByte4(int i) {
        // For 300 this gives the bytes 0, 0, 1, 44, since 300 is 256 + 44.
        byte[] targets = new byte[4];
        targets[3] = (byte) (i & 0xFF);
        targets[2] = (byte) (i >> 8 & 0xFF);
        targets[1] = (byte) (i >> 16 & 0xFF);
        targets[0] = (byte) (i >> 24 & 0xFF);

        return targets;
    }
}
