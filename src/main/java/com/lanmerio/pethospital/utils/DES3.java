/*
 * Encrypts and decrypts strings with single DES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Either constructor sets the key and IV strings together. Every
 * encrypt and decrypt call reads them again and rebuilds the cipher from scratch, so an instance
 * holds no other state. toByteArray separately turns an object into bytes with Java serialization.
 */
package com.lanmerio.pethospital.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 *
 * des 加密解密工具类
 *
 */
public class DES3 {

    private String PASSWORD_CRYPT_KEY = "";
    private String IV = "";

    public DES3() {
        PASSWORD_CRYPT_KEY = "CHANGEME";
        IV = "CHANGEME";
    }

    /**
     * The same string serves as both key and IV. DESKeySpec needs at least 8 key bytes and uses
     * only the first 8, and CBC needs an 8-byte IV. So the key must encode to exactly 8 UTF-8
     * bytes, or encrypt and decrypt throw.
     */
    public DES3(final String key) {
        PASSWORD_CRYPT_KEY = key;
        IV = key;
    }

    public String encrypt(String message) throws Exception {

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(
                PASSWORD_CRYPT_KEY.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] plainTextBytes = message.getBytes("UTF-8");
        byte[] cipherText = cipher.doFinal(plainTextBytes);

        // Removes any line breaks the encoder inserts, so the result is a single-line string.
        return new BASE64Encoder().encode(cipherText)
                .replaceAll("\r", "").replaceAll("\n", "");
    }

    public byte[] toByteArray(Object obj) {
        // Stays null if serialization fails, which includes the case where obj is not
        // Serializable.
        byte[] bytes = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            bytes = bos.toByteArray();
            oos.close();
            bos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bytes;
    }

    public String decrypt(String message) throws Exception {

        // Expects the Base64 text that encrypt produces; the same key and IV must be used for the
        // output to match the original message.
        byte[] cipherText = new BASE64Decoder().decodeBuffer(message);

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(
                PASSWORD_CRYPT_KEY.getBytes("UTF-8"));
        SecretKeyFactory secretKeyFactory = SecretKeyFactory
                .getInstance("DES");
        SecretKey key = secretKeyFactory.generateSecret(desKeySpec);

        IvParameterSpec iv = new IvParameterSpec(IV.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] decryptedText = cipher.doFinal(cipherText);
        String DecStr = new String(decryptedText);
        return DecStr;
    }

}
