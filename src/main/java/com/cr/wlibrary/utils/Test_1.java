/*
 * Encrypts and decrypts UTF-8 text with AES in GCM mode. The key bytes are hashed with SHA-256 to
 * get a 256-bit AES key, a 128-bit tag is appended, and the result travels as unwrapped Base64.
 */
package com.cr.wlibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密试验：AES/GCM，密钥取 key 的 SHA-256，密文为 Base64 文字
 */
public class Test_1 {

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws Exception {
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // GCM needs a different IV for each encryption under the same key, and decryption must be
        // given the IV that encryption used.
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    public static String encryptString(byte[] key, String text, byte[] iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decryptString(byte[] key, String cipherText, byte[] iv) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A wrong key or IV, or altered text, fails the GCM tag check and surfaces here as an
            // IllegalStateException.
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
