/*
 * Hashes the application's package name with SHA-1, writes the digest as lowercase hex and
 * compares it with a fixed value, throwing when they differ. Open must run first, because
 * getPackageHash reads the context that Open stores.
 */
package com.mobile.canadalotto.Utils;

import android.content.Context;

import java.security.MessageDigest;

public class ToAppCompatActivity {




    static Context context;


    // Refuses to continue unless the SHA-1 of the package name matches the expected value.
    public static void Open(Context context) {

        // Stored in a static field because getPackageHash takes no parameter.
        ToAppCompatActivity.context = context;

        if (!getPackageHash().equals("78f28bf59b67e44e0102fb931ee2be22896d9dba"))
            throw new RuntimeException("");


    }


    private  static String toHex(byte[] tab)
    {
        StringBuilder ret = new StringBuilder();
        for (byte b : tab)
        {
            for (int i = 0; i < 2; i++)
            {
                // For a byte 0xA3 this yields 10 then 3, giving "a3"; for -1 the sign-extended
                // bits are masked off, giving "ff".
                int demiByte = (b >>> (i == 0 ? 4 : 0)) & 0x0F;
                ret.append((char) (demiByte < 10 ? '0' + demiByte : 'a' + demiByte - 10));
            }
        }
        return ret.toString();
    }

    public static String getPackageHash() {
        byte[] tab = null;
        try
        {
            String packageName = context.getApplicationContext().getPackageName();
            java.security.MessageDigest md =
                    java.security.MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 maps each character to exactly one byte.
            byte[] byteArray = packageName.getBytes ("iso-8859-1");
            md.update(byteArray,0,byteArray.length);
            tab = md.digest();
        }
        catch (Exception e)
        {
        }

        return toHex(tab);

    }



}
