/*
 * Chooses the API, H5 and private-message server addresses once, in the static initializer: test
 * hosts with fixed ports when isTestMode is true, release hosts otherwise. A non-null
 * spicechat.server system property then overrides them all.
 */
package com.ll.spicechat;

public class AppConfig {

    public final static boolean isDomestic = false;

    /**
     * Read only by the static initializer, at class initialization; assigning it afterwards does
     * not recompute any HOST_* value.
     */
    public static boolean isTestMode;

    //测试接口地址
    private final static String HOST_API_TEST = "http://203.0.113.10";

    //私域接口地址
    private final static String HOST_API_RELEASE = "http://api.service.example/";

    //私域H5地址
    private final static String HOST_H5_RELEASE = "http://h5.service.example/";

    //测试私信地址
    private final static String HOST_SOCKET_REAL_TEST = "192.168.3.68";

    //私域私信地址
    private final static String HOST_SOCKET_REAL_RELEASE = "api.service.example";

    public static String HOST_API;

    public static String HOST_API_1;

    public static String HOST_API_2;

    public static String HOST_H5;

    public static String HOST_SOCKET;

    public static String HOST_SOCKET_REAL;


    static {
        if (isTestMode){//调试模式
            HOST_API = HOST_API_TEST + ":8080/";//测试用
            HOST_API_1 = HOST_API_TEST + ":9091/";
            HOST_API_2 = HOST_API_TEST + ":8081/";
            HOST_H5 = HOST_API_TEST + ":9090/";//测试用
            HOST_SOCKET = HOST_API_TEST + ":9092/";//测试用-私信
            HOST_SOCKET_REAL = HOST_SOCKET_REAL_TEST;//真实-私信
        }else {
            HOST_API = HOST_API_RELEASE;
            HOST_API_1 = HOST_API_RELEASE;
            HOST_API_2 = HOST_API_RELEASE;
            HOST_H5 = HOST_H5_RELEASE;
            HOST_SOCKET = HOST_API_RELEASE;//私信
            HOST_SOCKET_REAL = HOST_SOCKET_REAL_RELEASE;//真实-私信
        }
        //本机替代服务器 (stubs/): -Dspicechat.server=http://127.0.0.1:port/
        String server = System.getProperty("spicechat.server");
        if (server != null) {
            HOST_API = HOST_API_1 = HOST_API_2 = HOST_H5 = HOST_SOCKET = server;
            HOST_SOCKET_REAL = java.net.URI.create(server).getHost();
        }
    }
}
