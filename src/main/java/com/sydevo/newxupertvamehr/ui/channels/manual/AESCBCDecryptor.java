package com.sydevo.newxupertvamehr.ui.channels.manual;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCBCDecryptor {
    /**
     * Decrypt a ciphertext payload that contains IV + ciphertext.
     *
     * @param base64Payload    The encrypted data as Base64
     * @param plaintextKeyRaw  The plaintext key (not Base64), padded or truncated to 16 bytes
     * @return The decrypted UTF-8 text
     */
    public static String decryptBlob(String base64Payload, String plaintextKeyRaw) throws Exception {
        byte[] allData;

        // Decode Base64
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // trim only strips outer whitespace. This decoder accepts the standard alphabet only
            // and throws on URL-safe characters or embedded line breaks.
            allData = Base64.getDecoder().decode(base64Payload.trim());
        } else {
            allData = android.util.Base64.decode(base64Payload.trim(), android.util.Base64.DEFAULT);
        }

        // Needs the 16-byte IV plus at least one 16-byte AES block. A 40-byte payload passes this
        // check but leaves 24 ciphertext bytes, which doFinal rejects because CBC input must be a
        // multiple of 16.
        if (allData.length < 16 + 16) {
            throw new IllegalArgumentException("Cipher too short. Need IV(16) + ciphertext.");
        }

        // Split IV and ciphertext
        byte[] iv = new byte[16];
        byte[] ciphertext = new byte[allData.length - 16];
        System.arraycopy(allData, 0, iv, 0, 16);
        System.arraycopy(allData, 16, ciphertext, 0, ciphertext.length);

        // Build 16-byte key (pad/truncate plaintext to 16 bytes)
        byte[] keyBytes = padKeyTo16(plaintextKeyRaw);

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // A wrong key or corrupted data usually surfaces here as a padding exception.
        byte[] plaintext = cipher.doFinal(ciphertext);
        return new String(plaintext, StandardCharsets.UTF_8);
    }

    /** Create a 16-byte key byte[] from the plaintext key string (pad/truncate). */
    private static byte[] padKeyTo16(String raw) {
        // Always yields an AES-128 key. "abc" becomes 3 bytes followed by 13 zero bytes. Anything
        // past byte 16 is dropped, which can cut a multi-byte UTF-8 character in half.
        byte[] src = raw.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[16];
        System.arraycopy(src, 0, out, 0, Math.min(src.length, 16));
        return out;
    }

    /** Convert a plaintext string key to a URL-safe Base64 (no padding/newlines). */
    public static String plaintextToUrlSafeB64(String plaintextKey) {
        String std;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            std = Base64.getEncoder().encodeToString(plaintextKey.getBytes(StandardCharsets.UTF_8));
        } else {
            std = android.util.Base64.encodeToString(plaintextKey.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
        }
        // Switches to the URL-safe alphabet and strips trailing '=' characters, so "ab" encodes to
        // "YWI=" and then returns "YWI".
        return std.replace("+", "-").replace("/", "_").replaceAll("=+$", "");
    }
}
