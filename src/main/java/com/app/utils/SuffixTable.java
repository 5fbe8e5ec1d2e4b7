/*
 * Maps the suffix at the end of an input string to a value through a fixed table of decoded string
 * pairs. lookup takes the text from the last occurrence of a decoded marker onward and lowercases
 * it. It then scans every row, comparing that suffix with the first column, and returns the second
 * column of the last matching row. Inputs with no marker, or with no matching row, get a decoded
 * default value. Every table string is decoded once at class initialization by this class's own
 * decodeString, so lookups do no decoding of the table.
 */
package com.app.utils;

/**
 * Rows are {key, value} pairs. Every key starts with the same encoded pair as the marker, and
 * decoding the first byte depends only on that pair, so each decoded key begins with the marker's
 * character, just as a suffix does.
 */
public abstract class SuffixTable {

    /**
     * 按后缀查找的对照表：{后缀, 对应值}
     */
    public static final String[][] entries =
    {
            {decodeString("1b145d1e"), decodeString(
                    "431604080349155d1e09")},
            {decodeString("1b461812"), decodeString(
                    "541809150c030b1c140f0848501103434606031f140f044357180b01030f0b41451a180208161a")},
            {decodeString("1b461b1c"), decodeString(
                    "4316040803495e5c491757451b1c")},
            {decodeString("1b461e16"), decodeString(
                    "4316040803495e5c49170c16040803")},
            {decodeString("1b45020e"), decodeString(
                    "541809150c030b1c140f084849051e181850570e0f1e0d05")},
            {decodeString("1b450614"), decodeString(
                    "5c0d050f0b43440614")},
            {decodeString("1b44"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b4406041b09"), decodeString(
                    "541809150c030b1c140f084849051e181850570e0f1e0d05")},
            {decodeString("1b44050801"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b441a09"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b430205"), decodeString(
                    "541809150c030b1c140f08484b170d11141f")},
            {decodeString("1b43020512"), decodeString(
                    "541809150c030b1c140f08484b170d11141f")},
            {decodeString("1b421414"), decodeString(
                    "541809150c030b1c140f084849051e181850570e0f1e0d05")},
            {decodeString("1b400706"), decodeString(
                    "5c0d050f0b43410706")},
            {decodeString("1b401a1c1a"), decodeString(
                    "541809150c030b1c140f08485e5c431a1c1a")},
            {decodeString("1b4014"), decodeString(
                    "541809150c030b1c140f08485e5c43141a10")},
            {decodeString("1b4f"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b4f1510"), decodeString(
                    "41181405524e151008")},
            {decodeString("1b4f151008"), decodeString(
                    "41181405524e151008")},
            {decodeString("1b4d021a"), decodeString(
                    "541809150c030b1c140f08484c021e1e45451a180208161a")},
            {decodeString("1b4d021e1e"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b4d131c0b"), decodeString(
                    "5c0d050f0b434c131c0b")},
            {decodeString("1b4d131e"), decodeString(
                    "5c0d050f0b434c131c0b")},
            {decodeString("1b4d10"), decodeString(
                    "541809150c030b1c140f08485e5c4e021e1e1b191812100d")},
            {decodeString("1b4b0a01"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b4a574f"), decodeString(
                    "541d18040f495e5c49141c0b1b0e17")},
            {decodeString("1b4a505c"), decodeString(
                    "541d18040f494b144d5c4548041c10")},
            {decodeString("1b4a505f"), decodeString(
                    "541d18040f494b144d5c4548041c10")},
            {decodeString("1b4a504d"), decodeString(
                    "541d18040f494b144d5c4548041c10")},
            {decodeString("1b4a5048"), decodeString(
                    "431604080349501103434a141c0b1b0e17")},
            {decodeString("1b4a504b"), decodeString(
                    "4316040803495e5c49504b")},
            {decodeString("1b4a0b10"), decodeString(
                    "431604080349570d15030116140d01")},
            {decodeString("1b4a144b"), decodeString(
                    "541d18040f495e5c49141c0b")},
            {decodeString("1b4a144a"), decodeString(
                    "541d18040f495e5c49141c0b")},
            {decodeString("1b4a144d"), decodeString(
                    "4316040803494b144d")},
            {decodeString("1b4a141a"), decodeString(
                    "541809150c030b1c140f0848501103434a14160e141249440f1e0f140606030b1c18")},
            {decodeString("1b4a141c"), decodeString(
                    "4316040803494b141c0b")},
            {decodeString("1b4a141c0b"), decodeString(
                    "4316040803494b141c0b")},
            {decodeString("1b4a141e"), decodeString(
                    "4316040803494b141c0b")},
            {decodeString("1b4a141e5a"), decodeString(
                    "4316040803494b144d")},
            {decodeString("1b4a141e0f"), decodeString(
                    "541d18040f494b141c0b")},
            {decodeString("1b4a171d"), decodeString(
                    "541809150c030b1c140f0848501103434a17574b1308110a090d")},
            {decodeString("1b480109"), decodeString(
                    "541d18040f49490109")},
            {decodeString("1b571d0b"), decodeString(
                    "541809150c030b1c140f0848561d0b")},
            {decodeString("1b571700"), decodeString(
                    "5c0d050f0b43561700")},
            {decodeString("1b57090a"), decodeString(
                    "541809150c030b1c140f0848501103434a17575416111b1e0b160f0e13")},
            {decodeString("1b57090d"), decodeString(
                    "541809150c030b1c140f0848501103434a17575416111b1e0b160f0e13")},
            {decodeString("1b570b1416"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b551a1a"), decodeString(
                    "541809150c030b1c140f08485e5c561a1a5647050b140b1e1f091f08")},
            {decodeString("1b5518"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b5516121d"), decodeString(
                    "541d18040f495e5c54174a561e0d04041d18040f")},
            {decodeString("1b550f1b"), decodeString(
                    "541809150c030b1c140f0848540f1b")},
            {decodeString("1b5412"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b531c1a"), decodeString(
                    "541809150c030b1c140f08485e5c501c1a")},
            {decodeString("1b531a14"), decodeString(
                    "541809150c030b1c140f08485e5c47050b140b1e1f091f08")},
            {decodeString("1b530505"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b501f1e"), decodeString(
                    "541d18040f495e5c531f1e")},
            {decodeString("1b501305"), decodeString(
                    "541d18040f495e5c491757531305")},
            {decodeString("1b501312"), decodeString(
                    "541d18040f495e5c491757531312")},
            {decodeString("1b500e0a"), decodeString(
                    "541809150c030b1c140f0848501103434a17575311141011")},
            {decodeString("1b5f1c08"), decodeString(
                    "4118140552561504010e")},
            {decodeString("1b5f1d16"), decodeString(
                    "541809150c030b1c140f0848501103434a17574114120f00")},
            {decodeString("1b5f1d1602"), decodeString(
                    "541809150c030b1c140f0848501103434a17574114120f00")},
            {decodeString("1b5d"), decodeString(
                    "541809150c030b1c140f08485e5c47050b140b1e1f09")},
            {decodeString("1b5d1a10"), decodeString(
                    "541809150c030b1c140f08485c1a10")},
            {"", decodeString("1f0c0c")}
    };

    /**
     * 取输入末尾的后缀（转小写）在对照表中查找对应值，找不到时返回默认值
     */
    public static String lookup(String input) {
        // Default value, returned when the input has no marker, when the suffix is empty, or when
        // no row matches.
        String result = decodeString("1f0c0c");
        // lastIndexOf keeps only the final suffix: with the marker at indexes 1 and 3 of a
        // six-character input, the suffix is the last three characters, marker included. A null
        // input throws NullPointerException here.
        int lastDotIndex = input.lastIndexOf(decodeString("1b"));
        if (lastDotIndex < 0) {
            // Without a marker the input is not treated as a suffix at all, so the default is
            // returned.
            return result;
        }

        // toLowerCase follows the default locale, so the case of the input does not affect the
        // match, while table keys are compared exactly as decoded.
        String suffix = input.substring(lastDotIndex,input.length()).toLowerCase();
        if (suffix == null || "".equals(suffix)) {
            return result;
        }

        // There is no break: every row is checked and the value of the last matching row wins, so
        // a duplicated key would resolve to its later row.
        for (int i = 0, length = entries.length; i < length; i++) {
            if (suffix.equals(entries[i][0])) {
                result = entries[i][1];
            }
        }
        return result;

    }


    // 十六进制串转字节后逐字节链式异或还原
    public static String decodeString(String data) {
        try {
            // Odd-length input drops its last character; an empty or null input throws inside the
            // try and returns an empty string.
            byte[] byteArrayResult = new byte[data.length() / 2];
            char[] hexChars = data.toCharArray();
            for (int i = 0; i < byteArrayResult.length; i++) {
                // A non-hex character makes indexOf return -1: as the high digit it forces the
                // upper nibble to 0xF, and as the low digit it turns the whole byte into 0xFF.
                byteArrayResult[i] = (byte)(("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
            }
            // Undoes a chained XOR, the first byte with 53 and each later byte with the previous
            // decoded byte and 9; for input "0a0b" this gives 0x3f, then 0x0b^0x3f^0x09 = 0x3d.
            byteArrayResult[0] = (byte) (byteArrayResult[0] ^ 53);
            for (int i = 1; i < byteArrayResult.length; i++) {
                byteArrayResult[i] = (byte) (byteArrayResult[i] ^ byteArrayResult[i - 1] ^9);
            }
            // Malformed UTF-8 is replaced rather than thrown, so the catch mainly covers empty or
            // null input.
            return new String(byteArrayResult, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
