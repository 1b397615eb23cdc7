package com.jalrator.android.framework.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    /**
     * The payment server's RSA public key (Base64 X.509). It is not part of this build, so until it
     * is set, decrypt fails and the pay info it guards stays unread.
     */
    public static String publicKey;

    /**
     * Decrypts Base64 text that the server encrypted with its private key (RSA/ECB/PKCS1Padding,
     * in blocks of the key's size).
     */
    public static byte[] decrypt(String base64) throws Exception {
        if (publicKey == null) {
            throw new IllegalStateException("no RSA public key");
        }
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        int block = ((RSAKey) key).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }
}
