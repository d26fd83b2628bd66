/*
 * Hashes a string's bytes with a named MessageDigest algorithm and returns lowercase hex, or null
 * when the algorithm is unavailable; md5 and sha1 are shortcuts.
 */
package com.talvonia.tryshopping.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {
    public static String getHash(String msg, String hashType){
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(hashType);
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
        byte[] array = md.digest(msg.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte anArray : array) {
            // OR-ing with 0x100 forces three hex digits and substring keeps the last two, so byte
            // 0x0A becomes "0a" with its leading zero.
            sb.append(Integer.toHexString((anArray & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

    public static String md5(String msg) {
        return getHash(msg, "MD5");
    }

    public static String sha1(String msg) {
        return getHash(msg, "SHA1");
    }
}
