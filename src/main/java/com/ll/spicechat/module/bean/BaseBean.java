package com.ll.spicechat.module.bean;

/** Envelope of every server answer; resultCode 1 means success. */
public class BaseBean<T> {
    private int resultCode;
    private String resultMessage;
    private T dataCollection;
    private int totalPage;
    /** Local extra carried with the answer (e.g. the gift that was sent). */
    private Object extendObject;

    public boolean isSuccess() { return resultCode == 1; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getResultMessage() { return resultMessage; }
    public void setResultMessage(String resultMessage) { this.resultMessage = resultMessage; }
    public T getDataCollection() { return dataCollection; }
    public int getTotalPage() { return totalPage; }
    public Object getExtendObject() { return extendObject; }
    public void setExtendObject(Object extendObject) { this.extendObject = extendObject; }
}
