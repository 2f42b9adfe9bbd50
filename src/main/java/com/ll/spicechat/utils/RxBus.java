/*
 * Process-wide event bus built on a serialized PublishProcessor. post delivers an object to
 * current subscribers, and toFlowable or toDefaultFlowable receive only objects of the requested
 * class. Events posted before subscribing are not replayed.
 */
package com.ll.spicechat.utils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {
    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized method made bus thread safe
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBus.RxBusHolder.sInstance;
    }


    private static class RxBusHolder {
        /**
         * The holder class creates the single instance lazily on the first getDefault call,
         * through Java class initialization.
         */
        private static final RxBus sInstance = new RxBus();
    }

    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    public <T> Disposable toDefaultFlowable(Class<T> tClass, Consumer<T> onNext) {
        return bus.ofType(tClass)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(onNext);
    }
}
