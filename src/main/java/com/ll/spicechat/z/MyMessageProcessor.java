/*
 * Logs each received String message and each session state event from the smart-socket framework
 * to the Android log, and sends no replies.
 */
package com.ll.spicechat.z;

import android.util.Log;

import org.smartboot.socket.MessageProcessor;
import org.smartboot.socket.StateMachineEnum;
import org.smartboot.socket.transport.AioSession;

public class MyMessageProcessor implements MessageProcessor<String> {

    @Override
    public void process(AioSession session, String msg) {
        Log.i("MyMessageProcessor", msg);
        Log.i("MyMessageProcessorS", session.toString());
    }

    @Override
    public void stateEvent(AioSession session, StateMachineEnum stateMachineEnum, Throwable throwable) {
        // Only the event name and the session are logged; the throwable argument is not.
        Log.d("stateEvent:Enum:", stateMachineEnum.name());
        Log.d("stateEvent:session:", session.toString());
    }

}
