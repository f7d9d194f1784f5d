/*
 * Builds a string of size random characters, each decoded from a two-byte GB2312 sequence. A size
 * of zero or less gives an empty string.
 */
package com.jaldatec.notsdb.utils;

import java.nio.charset.Charset;
import java.util.Random;

public class RandomUtils {
    public static String createRandom(int size) {
        StringBuilder s = new StringBuilder();
        // 两个字节落在 GB2312 汉字区内：高位 0xB0-0xD6，低位 0xA1-0xFD
        for (int i = 0; i < size; i++) {
            Random random = new Random();
            String str = null;
            int hightPos;
            int lowPos;
            // nextInt(39) gives 0 to 38, so the high byte runs from 176 to 214. In the same way,
            // nextInt(93) makes the low byte run from 161 to 253.
            hightPos = (176 + Math.abs(random.nextInt(39)));
            lowPos = (161 + Math.abs(random.nextInt(93)));
            byte[] b = new byte[2];
            b[0] = Integer.valueOf(hightPos).byteValue();
            b[1] = Integer.valueOf(lowPos).byteValue();
            str = new String(b, Charset.forName("GB2312"));
            s.append(str);
        }
        return s.toString();
    }
}
