package com.ll.spicechat.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.ll.spicechat.module.bean.HeadHttp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class Tools {

    /**
     * System property holding the 3DES key (at least 24 characters) shared with the server. The
     * code carries no key of its own; without the property encryption and decryption return null.
     */
    public static final String DES_KEY_PROPERTY = "spicechat.des.key";

    /** The "head" field every API call sends: the current HeadHttp values as JSON. */
    public static String getUserHeadHttp(Context context) {
        return new Gson().toJson(new HeadHttp(context));
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format(Locale.US, "%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Length where every non-ASCII character (for example a Chinese one) counts as two. */
    public static int counterChars(String s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) count += s.charAt(i) > 127 ? 2 : 1;
        return count;
    }

    /** Two decimals, for example 12.5 gives "12.50". */
    public static String moneyFormat(double money) {
        return String.format(Locale.US, "%.2f", money);
    }

    /** DESede/ECB/PKCS5Padding, Base64 (no line breaks); null when no key is set or it fails. */
    public static String encryptThreeDES(String plain) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("Tools", "encryptThreeDES: " + e);
            return null;
        }
    }

    public static String decryptThreeDES(String encrypted) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("Tools", "decryptThreeDES: " + e);
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        String key = System.getProperty(DES_KEY_PROPERTY);
        if (key == null) throw new IllegalStateException(DES_KEY_PROPERTY + " is not set");
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }
}
