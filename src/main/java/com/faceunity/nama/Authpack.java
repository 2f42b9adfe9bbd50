/*
 * Builds a fixed 1139-byte array by searching, one index at a time, for the byte value whose
 * inclusion makes a truncated SHA-1 of the whole array equal a stored constant. sha1_32 hashes a
 * byte array and packs the first four digest bytes into a big-endian int, and A calls it after
 * every candidate value it writes. Each search runs over the array as it stands, so bytes already
 * fixed and bytes still zero all feed the hash, which means the indexes must be filled in
 * ascending order exactly as written. A keeps no state between calls and returns a newly allocated
 * array each time.
 */
package com.faceunity.nama;

import java.security.MessageDigest;

/**
 * Holds only static members and caches nothing, so each call to A repeats the whole search and
 * hashes the full 1139 bytes once per candidate it tries.
 */
public class Authpack {

    /**
     * Returns the first 32 bits of the SHA-1 digest of input, read big-endian: a digest starting
     * 0x12 0x34 0x56 0x78 gives 0x12345678. Any exception thrown while hashing is caught, and the
     * method then returns 0.
     */
    public static int sha1_32(byte[] input) {
        int a = 0;
        try {
            // A fresh MessageDigest is obtained on every call, so no digest state carries over
            // from one call to the next.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] inputbytes = input;
            // The whole input array is hashed in one pass, so every byte, trailing zeros included,
            // affects the result; SHA-1 yields 20 bytes, of which only the first four are read
            // below.
            byte[] outputbytes = md.digest(inputbytes);

            byte b1 = outputbytes[0];
            byte b2 = outputbytes[1];
            byte b3 = outputbytes[2];
            byte b4 = outputbytes[3];

            // Masking with 0xFF before shifting turns a negative byte such as -1 into 255 instead
            // of sign-extending it to 0xFFFFFFFF, which would spill ones into the higher bits when
            // the parts are added.
            int n1 = (0x000000FF & (int) b1) << 24;
            int n2 = (0x000000FF & (int) b2) << 16;
            int n3 = (0x000000FF & (int) b3) << 8;
            int n4 = (0x000000FF & (int) b4) << 0;

            // The four shifted parts occupy disjoint bit ranges, so this addition acts as a
            // bitwise OR; a top byte of 0x80 or more makes the int negative, which is why many
            // targets compared in A are negative.
            a = n1 + n2 + n3 + n4;
        } catch (Exception e) {
            // any digest failure yields 0
        }
        // A result of 0 comes both from a failed digest and from a digest whose first four bytes
        // are zero, and the return value alone does not tell them apart.
        return a;
    }

    /**
     * Fills indexes 0 through 1138 in order and returns the array. For each index, a loop writes
     * candidate values in ascending order and stops at the first one whose sha1_32 over the whole
     * array equals that index's constant; if none matches, the last candidate written stays.
     * Because every hash covers all 1139 bytes, each index's result depends on every earlier
     * choice and on the later bytes still being zero.
     */
    public static byte[] A() {
        // Java zero-fills the new array, so every index not yet searched is 0 while earlier loops
        // hash it; the length 1139 is part of every hash, so every comparison depends on it.
        final byte[] A_auth_data = new byte[1139];

        // Byte 0 tries 35 up to 48, 14 candidates; a match leaves the matching value, otherwise
        // 48, the last one written, remains.
        for (int i = 35; i < 49; i++) {
            // Writing in place means the hash below sees this candidate together with the bytes
            // already settled and the zeros after it.
            A_auth_data[0] = (byte) i;
            // Each test hashes all 1139 bytes, so this search costs up to 14 full digests.
            if (sha1_32(A_auth_data) == -823691617) {
                // Stopping here leaves the matching value in the array; running on would overwrite
                // it with later candidates.
                break;
            }
        }

        // Byte 1 is searched with byte 0 already fixed, so its outcome depends on that choice; 27
        // candidates, keeps -89 without a match.
        for (int i = -115; i < -88; i++) {
            A_auth_data[1] = (byte) i;
            if (sha1_32(A_auth_data) == 1981894091) {
                break;
            }
        }

        // Byte 2: 28 candidates; keeps -50 without a match.
        for (int i = -77; i < -49; i++) {
            A_auth_data[2] = (byte) i;
            if (sha1_32(A_auth_data) == 436043881) {
                break;
            }
        }

        // Byte 3: 18 candidates; keeps -72 without a match.
        for (int i = -89; i < -71; i++) {
            A_auth_data[3] = (byte) i;
            if (sha1_32(A_auth_data) == 1282810381) {
                break;
            }
        }

        // Byte 4: 17 candidates; keeps -48 without a match.
        for (int i = -64; i < -47; i++) {
            A_auth_data[4] = (byte) i;
            if (sha1_32(A_auth_data) == -1470629088) {
                break;
            }
        }

        // Byte 5: 14 candidates; keeps -67 without a match.
        for (int i = -80; i < -66; i++) {
            A_auth_data[5] = (byte) i;
            if (sha1_32(A_auth_data) == 1794866605) {
                break;
            }
        }

        // Byte 6: 12 candidates; keeps 73 without a match.
        for (int i = 62; i < 74; i++) {
            A_auth_data[6] = (byte) i;
            if (sha1_32(A_auth_data) == -1077826623) {
                break;
            }
        }

        // Byte 7: 20 candidates; keeps 31 without a match.
        for (int i = 12; i < 32; i++) {
            A_auth_data[7] = (byte) i;
            if (sha1_32(A_auth_data) == 499106152) {
                break;
            }
        }

        // Byte 8: 9 candidates; keeps 105 without a match.
        for (int i = 97; i < 106; i++) {
            A_auth_data[8] = (byte) i;
            if (sha1_32(A_auth_data) == 1182853828) {
                break;
            }
        }

        // Byte 9: 22 candidates; keeps -92 without a match.
        for (int i = -113; i < -91; i++) {
            A_auth_data[9] = (byte) i;
            if (sha1_32(A_auth_data) == 845054407) {
                break;
            }
        }

        // Byte 10: 16 candidates; keeps 23 without a match.
        for (int i = 8; i < 24; i++) {
            A_auth_data[10] = (byte) i;
            if (sha1_32(A_auth_data) == 523910378) {
                break;
            }
        }

        // Byte 11: 12 candidates, crossing zero; keeps 7 without a match.
        for (int i = -4; i < 8; i++) {
            A_auth_data[11] = (byte) i;
            if (sha1_32(A_auth_data) == 1987980481) {
                break;
            }
        }

        // Byte 12: 19 candidates; keeps -84 without a match.
        for (int i = -102; i < -83; i++) {
            A_auth_data[12] = (byte) i;
            if (sha1_32(A_auth_data) == 97625996) {
                break;
            }
        }

        // Byte 13: 16 candidates; keeps 92 without a match.
        for (int i = 77; i < 93; i++) {
            A_auth_data[13] = (byte) i;
            if (sha1_32(A_auth_data) == 2048417685) {
                break;
            }
        }

        // Byte 14: 11 candidates; keeps -114 without a match.
        for (int i = -124; i < -113; i++) {
            A_auth_data[14] = (byte) i;
            if (sha1_32(A_auth_data) == -653918971) {
                break;
            }
        }

        // Byte 15: 6 candidates; keeps -26 without a match.
        for (int i = -31; i < -25; i++) {
            A_auth_data[15] = (byte) i;
            if (sha1_32(A_auth_data) == 1826781302) {
                break;
            }
        }

        // Byte 16: 5 candidates; keeps 52 without a match.
        for (int i = 48; i < 53; i++) {
            A_auth_data[16] = (byte) i;
            if (sha1_32(A_auth_data) == -1488733681) {
                break;
            }
        }

        // Byte 17: 6 candidates; keeps -66 without a match.
        for (int i = -71; i < -65; i++) {
            A_auth_data[17] = (byte) i;
            if (sha1_32(A_auth_data) == -1638365568) {
                break;
            }
        }

        // Byte 18: 18 candidates; keeps -76 without a match.
        for (int i = -93; i < -75; i++) {
            A_auth_data[18] = (byte) i;
            if (sha1_32(A_auth_data) == -1046342683) {
                break;
            }
        }

        // Byte 19: 23 candidates; keeps -22 without a match.
        for (int i = -44; i < -21; i++) {
            A_auth_data[19] = (byte) i;
            if (sha1_32(A_auth_data) == 1996053565) {
                break;
            }
        }

        // Byte 20: 7 candidates; keeps -30 without a match.
        for (int i = -36; i < -29; i++) {
            A_auth_data[20] = (byte) i;
            if (sha1_32(A_auth_data) == -793906280) {
                break;
            }
        }

        // Byte 21: 17 candidates; keeps 26 without a match.
        for (int i = 10; i < 27; i++) {
            A_auth_data[21] = (byte) i;
            if (sha1_32(A_auth_data) == 1514198475) {
                break;
            }
        }

        // Byte 22: 8 candidates; keeps 84 without a match.
        for (int i = 77; i < 85; i++) {
            A_auth_data[22] = (byte) i;
            if (sha1_32(A_auth_data) == -1964306097) {
                break;
            }
        }

        // Byte 23: 17 candidates; keeps -72 without a match.
        for (int i = -88; i < -71; i++) {
            A_auth_data[23] = (byte) i;
            if (sha1_32(A_auth_data) == -2074288762) {
                break;
            }
        }

        // Byte 24: 13 candidates; keeps -85 without a match.
        for (int i = -97; i < -84; i++) {
            A_auth_data[24] = (byte) i;
            if (sha1_32(A_auth_data) == 894474699) {
                break;
            }
        }

        // Byte 25: 12 candidates; keeps -85 without a match.
        for (int i = -96; i < -84; i++) {
            A_auth_data[25] = (byte) i;
            if (sha1_32(A_auth_data) == 476736886) {
                break;
            }
        }

        // Byte 26: 15 candidates; keeps 24 without a match.
        for (int i = 10; i < 25; i++) {
            A_auth_data[26] = (byte) i;
            if (sha1_32(A_auth_data) == -1429130453) {
                break;
            }
        }

        // Byte 27: 16 candidates; keeps -66 without a match.
        for (int i = -81; i < -65; i++) {
            A_auth_data[27] = (byte) i;
            if (sha1_32(A_auth_data) == -2055125627) {
                break;
            }
        }

        // Byte 28: 20 candidates; keeps 113 without a match.
        for (int i = 94; i < 114; i++) {
            A_auth_data[28] = (byte) i;
            if (sha1_32(A_auth_data) == -1857138598) {
                break;
            }
        }

        // Byte 29: 14 candidates; keeps 52 without a match.
        for (int i = 39; i < 53; i++) {
            A_auth_data[29] = (byte) i;
            if (sha1_32(A_auth_data) == -1566178238) {
                break;
            }
        }

        // Byte 30: 24 candidates; keeps 52 without a match.
        for (int i = 29; i < 53; i++) {
            A_auth_data[30] = (byte) i;
            if (sha1_32(A_auth_data) == 748304157) {
                break;
            }
        }

        // Byte 31: 3 candidates; keeps -35 without a match.
        for (int i = -37; i < -34; i++) {
            A_auth_data[31] = (byte) i;
            if (sha1_32(A_auth_data) == -1962019848) {
                break;
            }
        }

        // Byte 32: 4 candidates; keeps 48 without a match.
        for (int i = 45; i < 49; i++) {
            A_auth_data[32] = (byte) i;
            if (sha1_32(A_auth_data) == 1802864992) {
                break;
            }
        }

        // Byte 33: 15 candidates; keeps -33 without a match.
        for (int i = -47; i < -32; i++) {
            A_auth_data[33] = (byte) i;
            if (sha1_32(A_auth_data) == -570305091) {
                break;
            }
        }

        // Byte 34: 18 candidates; keeps -13 without a match.
        for (int i = -30; i < -12; i++) {
            A_auth_data[34] = (byte) i;
            if (sha1_32(A_auth_data) == 193014861) {
                break;
            }
        }

        // Byte 35: 16 candidates; keeps 48 without a match.
        for (int i = 33; i < 49; i++) {
            A_auth_data[35] = (byte) i;
            if (sha1_32(A_auth_data) == 1837881037) {
                break;
            }
        }

        // Byte 36: 31 candidates; keeps -56 without a match.
        for (int i = -86; i < -55; i++) {
            A_auth_data[36] = (byte) i;
            if (sha1_32(A_auth_data) == 964138387) {
                break;
            }
        }

        // Byte 37: 5 candidates; keeps 104 without a match.
        for (int i = 100; i < 105; i++) {
            A_auth_data[37] = (byte) i;
            if (sha1_32(A_auth_data) == -820516074) {
                break;
            }
        }

        // Byte 38: 12 candidates; keeps -2 without a match.
        for (int i = -13; i < -1; i++) {
            A_auth_data[38] = (byte) i;
            if (sha1_32(A_auth_data) == -842775943) {
                break;
            }
        }

        // Byte 39: 11 candidates; keeps 23 without a match.
        for (int i = 13; i < 24; i++) {
            A_auth_data[39] = (byte) i;
            if (sha1_32(A_auth_data) == -1544848897) {
                break;
            }
        }

        // Byte 40: 3 candidates; keeps -25 without a match.
        for (int i = -27; i < -24; i++) {
            A_auth_data[40] = (byte) i;
            if (sha1_32(A_auth_data) == 1811179848) {
                break;
            }
        }

        // Byte 41: 17 candidates; keeps 98 without a match.
        for (int i = 82; i < 99; i++) {
            A_auth_data[41] = (byte) i;
            if (sha1_32(A_auth_data) == 927589512) {
                break;
            }
        }

        // Byte 42: 15 candidates; keeps -78 without a match.
        for (int i = -92; i < -77; i++) {
            A_auth_data[42] = (byte) i;
            if (sha1_32(A_auth_data) == 987159733) {
                break;
            }
        }

        // Byte 43: 12 candidates; keeps 83 without a match.
        for (int i = 72; i < 84; i++) {
            A_auth_data[43] = (byte) i;
            if (sha1_32(A_auth_data) == -1635776292) {
                break;
            }
        }

        // Byte 44: 27 candidates; keeps 123 without a match.
        for (int i = 97; i < 124; i++) {
            A_auth_data[44] = (byte) i;
            if (sha1_32(A_auth_data) == -230888969) {
                break;
            }
        }

        // Byte 45: 25 candidates; keeps -51 without a match.
        for (int i = -75; i < -50; i++) {
            A_auth_data[45] = (byte) i;
            if (sha1_32(A_auth_data) == -1240774466) {
                break;
            }
        }

        // Byte 46: 13 candidates; keeps 19 without a match.
        for (int i = 7; i < 20; i++) {
            A_auth_data[46] = (byte) i;
            if (sha1_32(A_auth_data) == -659203546) {
                break;
            }
        }

        // Byte 47: 5 candidates; keeps -78 without a match.
        for (int i = -82; i < -77; i++) {
            A_auth_data[47] = (byte) i;
            if (sha1_32(A_auth_data) == 1273501998) {
                break;
            }
        }

        // Byte 48: 22 candidates from the byte minimum; keeps -107 without a match.
        for (int i = -128; i < -106; i++) {
            A_auth_data[48] = (byte) i;
            if (sha1_32(A_auth_data) == -1218272665) {
                break;
            }
        }

        // Byte 49: 25 candidates; keeps -22 without a match.
        for (int i = -46; i < -21; i++) {
            A_auth_data[49] = (byte) i;
            if (sha1_32(A_auth_data) == -263992766) {
                break;
            }
        }

        // Byte 50: 16 candidates; keeps -57 without a match.
        for (int i = -72; i < -56; i++) {
            A_auth_data[50] = (byte) i;
            if (sha1_32(A_auth_data) == 545722010) {
                break;
            }
        }

        // Byte 51: 12 candidates; keeps 43 without a match.
        for (int i = 32; i < 44; i++) {
            A_auth_data[51] = (byte) i;
            if (sha1_32(A_auth_data) == -2016684849) {
                break;
            }
        }

        // Byte 52: 7 candidates; keeps 64 without a match.
        for (int i = 58; i < 65; i++) {
            A_auth_data[52] = (byte) i;
            if (sha1_32(A_auth_data) == -2022303186) {
                break;
            }
        }

        // Byte 53: 6 candidates; keeps 73 without a match.
        for (int i = 68; i < 74; i++) {
            A_auth_data[53] = (byte) i;
            if (sha1_32(A_auth_data) == -1992234493) {
                break;
            }
        }

        // Byte 54: 7 candidates; keeps 6 without a match.
        for (int i = 0; i < 7; i++) {
            A_auth_data[54] = (byte) i;
            if (sha1_32(A_auth_data) == 2113633039) {
                break;
            }
        }

        // Byte 55: 14 candidates; keeps -36 without a match.
        for (int i = -49; i < -35; i++) {
            A_auth_data[55] = (byte) i;
            if (sha1_32(A_auth_data) == -1068419067) {
                break;
            }
        }

        // Byte 56: 10 candidates; keeps 117 without a match.
        for (int i = 108; i < 118; i++) {
            A_auth_data[56] = (byte) i;
            if (sha1_32(A_auth_data) == -1806057550) {
                break;
            }
        }

        // Byte 57: 16 candidates; keeps -67 without a match.
        for (int i = -82; i < -66; i++) {
            A_auth_data[57] = (byte) i;
            if (sha1_32(A_auth_data) == -1715237270) {
                break;
            }
        }

        // Byte 58: 21 candidates; keeps -23 without a match.
        for (int i = -43; i < -22; i++) {
            A_auth_data[58] = (byte) i;
            if (sha1_32(A_auth_data) == -840803510) {
                break;
            }
        }

        // Byte 59: 7 candidates; keeps -122 without a match.
        for (int i = -128; i < -121; i++) {
            A_auth_data[59] = (byte) i;
            if (sha1_32(A_auth_data) == -1335642942) {
                break;
            }
        }

        // Byte 60: 23 candidates; keeps -12 without a match.
        for (int i = -34; i < -11; i++) {
            A_auth_data[60] = (byte) i;
            if (sha1_32(A_auth_data) == -1496915089) {
                break;
            }
        }

        // Byte 61: 19 candidates; keeps -69 without a match.
        for (int i = -87; i < -68; i++) {
            A_auth_data[61] = (byte) i;
            if (sha1_32(A_auth_data) == -1561053110) {
                break;
            }
        }

        // Byte 62: 14 candidates; keeps 26 without a match.
        for (int i = 13; i < 27; i++) {
            A_auth_data[62] = (byte) i;
            if (sha1_32(A_auth_data) == -2062061035) {
                break;
            }
        }

        // Byte 63: 21 candidates; keeps -49 without a match.
        for (int i = -69; i < -48; i++) {
            A_auth_data[63] = (byte) i;
            if (sha1_32(A_auth_data) == -483105349) {
                break;
            }
        }

        // Byte 64: 12 candidates; keeps -94 without a match.
        for (int i = -105; i < -93; i++) {
            A_auth_data[64] = (byte) i;
            if (sha1_32(A_auth_data) == 1770288709) {
                break;
            }
        }

        // Byte 65: 19 candidates; keeps -14 without a match.
        for (int i = -32; i < -13; i++) {
            A_auth_data[65] = (byte) i;
            if (sha1_32(A_auth_data) == -193393736) {
                break;
            }
        }

        // Byte 66: one candidate, so it ends as -56 whether or not the hash matches.
        for (int i = -56; i < -55; i++) {
            A_auth_data[66] = (byte) i;
            if (sha1_32(A_auth_data) == 1891899848) {
                break;
            }
        }

        // Byte 67: 26 candidates; keeps -48 without a match.
        for (int i = -73; i < -47; i++) {
            A_auth_data[67] = (byte) i;
            if (sha1_32(A_auth_data) == 572945216) {
                break;
            }
        }

        // Byte 68: 7 candidates; keeps -6 without a match.
        for (int i = -12; i < -5; i++) {
            A_auth_data[68] = (byte) i;
            if (sha1_32(A_auth_data) == 1736779416) {
                break;
            }
        }

        // Byte 69: 12 candidates; keeps 22 without a match.
        for (int i = 11; i < 23; i++) {
            A_auth_data[69] = (byte) i;
            if (sha1_32(A_auth_data) == 489592047) {
                break;
            }
        }

        // Byte 70: 19 candidates; keeps 76 without a match.
        for (int i = 58; i < 77; i++) {
            A_auth_data[70] = (byte) i;
            if (sha1_32(A_auth_data) == -985840634) {
                break;
            }
        }

        // Byte 71: 24 candidates; keeps 94 without a match.
        for (int i = 71; i < 95; i++) {
            A_auth_data[71] = (byte) i;
            if (sha1_32(A_auth_data) == 1779840377) {
                break;
            }
        }

        // Byte 72: 21 candidates; keeps -90 without a match.
        for (int i = -110; i < -89; i++) {
            A_auth_data[72] = (byte) i;
            if (sha1_32(A_auth_data) == 88449500) {
                break;
            }
        }

        // Byte 73: 21 candidates up to the byte maximum; keeps 127 without a match.
        for (int i = 107; i < 128; i++) {
            A_auth_data[73] = (byte) i;
            if (sha1_32(A_auth_data) == -260568139) {
                break;
            }
        }

        // Byte 74: 15 candidates; keeps -28 without a match.
        for (int i = -42; i < -27; i++) {
            A_auth_data[74] = (byte) i;
            if (sha1_32(A_auth_data) == -1092724355) {
                break;
            }
        }

        // Byte 75: 21 candidates; keeps -57 without a match.
        for (int i = -77; i < -56; i++) {
            A_auth_data[75] = (byte) i;
            if (sha1_32(A_auth_data) == -9367179) {
                break;
            }
        }

        // Byte 76: 7 candidates; keeps 21 without a match.
        for (int i = 15; i < 22; i++) {
            A_auth_data[76] = (byte) i;
            if (sha1_32(A_auth_data) == -7349087) {
                break;
            }
        }

        // Byte 77: 22 candidates; keeps -107 without a match.
        for (int i = -128; i < -106; i++) {
            A_auth_data[77] = (byte) i;
            if (sha1_32(A_auth_data) == -430830011) {
                break;
            }
        }

        // Byte 78: 12 candidates; keeps -39 without a match.
        for (int i = -50; i < -38; i++) {
            A_auth_data[78] = (byte) i;
            if (sha1_32(A_auth_data) == 495166931) {
                break;
            }
        }

        // Byte 79: 16 candidates; keeps 14 without a match.
        for (int i = -1; i < 15; i++) {
            A_auth_data[79] = (byte) i;
            if (sha1_32(A_auth_data) == 224587226) {
                break;
            }
        }

        // Byte 80: 15 candidates; keeps 79 without a match.
        for (int i = 65; i < 80; i++) {
            A_auth_data[80] = (byte) i;
            if (sha1_32(A_auth_data) == 44754100) {
                break;
            }
        }

        // Byte 81: 20 candidates; keeps -5 without a match.
        for (int i = -24; i < -4; i++) {
            A_auth_data[81] = (byte) i;
            if (sha1_32(A_auth_data) == 443788817) {
                break;
            }
        }

        // Byte 82: one candidate, so it ends as -128 whether or not the hash matches.
        for (int i = -128; i < -127; i++) {
            A_auth_data[82] = (byte) i;
            if (sha1_32(A_auth_data) == 2086109262) {
                break;
            }
        }

        // Byte 83: 16 candidates; keeps -111 without a match.
        for (int i = -126; i < -110; i++) {
            A_auth_data[83] = (byte) i;
            if (sha1_32(A_auth_data) == -1000600676) {
                break;
            }
        }

        // Byte 84: 17 candidates; keeps -24 without a match.
        for (int i = -40; i < -23; i++) {
            A_auth_data[84] = (byte) i;
            if (sha1_32(A_auth_data) == -1799679497) {
                break;
            }
        }

        // Byte 85: 30 candidates; keeps 60 without a match.
        for (int i = 31; i < 61; i++) {
            A_auth_data[85] = (byte) i;
            if (sha1_32(A_auth_data) == -1026445448) {
                break;
            }
        }

        // Byte 86: 18 candidates; keeps -23 without a match.
        for (int i = -40; i < -22; i++) {
            A_auth_data[86] = (byte) i;
            if (sha1_32(A_auth_data) == 1968309444) {
                break;
            }
        }

        // Byte 87: 7 candidates; keeps -20 without a match.
        for (int i = -26; i < -19; i++) {
            A_auth_data[87] = (byte) i;
            if (sha1_32(A_auth_data) == -1431758691) {
                break;
            }
        }

        // Byte 88: 3 candidates; keeps -126 without a match.
        for (int i = -128; i < -125; i++) {
            A_auth_data[88] = (byte) i;
            if (sha1_32(A_auth_data) == -1637811750) {
                break;
            }
        }

        // Byte 89: 29 candidates; keeps 34 without a match.
        for (int i = 6; i < 35; i++) {
            A_auth_data[89] = (byte) i;
            if (sha1_32(A_auth_data) == 1161735999) {
                break;
            }
        }

        // Byte 90: 24 candidates; keeps 122 without a match.
        for (int i = 99; i < 123; i++) {
            A_auth_data[90] = (byte) i;
            if (sha1_32(A_auth_data) == 812089427) {
                break;
            }
        }

        // Byte 91: 11 candidates; keeps 17 without a match.
        for (int i = 7; i < 18; i++) {
            A_auth_data[91] = (byte) i;
            if (sha1_32(A_auth_data) == 67930806) {
                break;
            }
        }

        // Byte 92: 21 candidates; keeps -62 without a match.
        for (int i = -82; i < -61; i++) {
            A_auth_data[92] = (byte) i;
            if (sha1_32(A_auth_data) == 257487467) {
                break;
            }
        }

        // Byte 93: 4 candidates; keeps -88 without a match.
        for (int i = -91; i < -87; i++) {
            A_auth_data[93] = (byte) i;
            if (sha1_32(A_auth_data) == -1642270079) {
                break;
            }
        }

        // Byte 94: 15 candidates; keeps 104 without a match.
        for (int i = 90; i < 105; i++) {
            A_auth_data[94] = (byte) i;
            if (sha1_32(A_auth_data) == -2046892134) {
                break;
            }
        }

        // Byte 95: 5 candidates; keeps -63 without a match.
        for (int i = -67; i < -62; i++) {
            A_auth_data[95] = (byte) i;
            if (sha1_32(A_auth_data) == 897755353) {
                break;
            }
        }

        // Byte 96: 18 candidates; keeps -46 without a match.
        for (int i = -63; i < -45; i++) {
            A_auth_data[96] = (byte) i;
            if (sha1_32(A_auth_data) == 1908347799) {
                break;
            }
        }

        // Byte 97: 12 candidates; keeps -76 without a match.
        for (int i = -87; i < -75; i++) {
            A_auth_data[97] = (byte) i;
            if (sha1_32(A_auth_data) == 446414571) {
                break;
            }
        }

        // Byte 98: 19 candidates; keeps 76 without a match.
        for (int i = 58; i < 77; i++) {
            A_auth_data[98] = (byte) i;
            if (sha1_32(A_auth_data) == 711351254) {
                break;
            }
        }

        // Byte 99: 20 candidates; keeps 85 without a match.
        for (int i = 66; i < 86; i++) {
            A_auth_data[99] = (byte) i;
            if (sha1_32(A_auth_data) == 1854713750) {
                break;
            }
        }

        // Byte 100: 17 candidates; keeps -51 without a match.
        for (int i = -67; i < -50; i++) {
            A_auth_data[100] = (byte) i;
            if (sha1_32(A_auth_data) == -1593879935) {
                break;
            }
        }

        // Byte 101: 14 candidates; keeps 68 without a match.
        for (int i = 55; i < 69; i++) {
            A_auth_data[101] = (byte) i;
            if (sha1_32(A_auth_data) == 858660997) {
                break;
            }
        }

        // Byte 102: 10 candidates; keeps 104 without a match.
        for (int i = 95; i < 105; i++) {
            A_auth_data[102] = (byte) i;
            if (sha1_32(A_auth_data) == -1563277203) {
                break;
            }
        }

        // Byte 103: 21 candidates; keeps -51 without a match.
        for (int i = -71; i < -50; i++) {
            A_auth_data[103] = (byte) i;
            if (sha1_32(A_auth_data) == -1910893320) {
                break;
            }
        }

        // Byte 104: 30 candidates; keeps -90 without a match.
        for (int i = -119; i < -89; i++) {
            A_auth_data[104] = (byte) i;
            if (sha1_32(A_auth_data) == -35975127) {
                break;
            }
        }

        // Byte 105: 24 candidates; keeps 103 without a match.
        for (int i = 80; i < 104; i++) {
            A_auth_data[105] = (byte) i;
            if (sha1_32(A_auth_data) == 850341529) {
                break;
            }
        }

        // Byte 106: 15 candidates; keeps 33 without a match.
        for (int i = 19; i < 34; i++) {
            A_auth_data[106] = (byte) i;
            if (sha1_32(A_auth_data) == -1332690556) {
                break;
            }
        }

        // Byte 107: 19 candidates; keeps -22 without a match.
        for (int i = -40; i < -21; i++) {
            A_auth_data[107] = (byte) i;
            if (sha1_32(A_auth_data) == -1090712674) {
                break;
            }
        }

        // Byte 108: 10 candidates; keeps 38 without a match.
        for (int i = 29; i < 39; i++) {
            A_auth_data[108] = (byte) i;
            if (sha1_32(A_auth_data) == -2042923183) {
                break;
            }
        }

        // Byte 109: 19 candidates; keeps -25 without a match.
        for (int i = -43; i < -24; i++) {
            A_auth_data[109] = (byte) i;
            if (sha1_32(A_auth_data) == -1443346586) {
                break;
            }
        }

        // Byte 110: 27 candidates; keeps -75 without a match.
        for (int i = -101; i < -74; i++) {
            A_auth_data[110] = (byte) i;
            if (sha1_32(A_auth_data) == 1876299601) {
                break;
            }
        }

        // Byte 111: 17 candidates; keeps 107 without a match.
        for (int i = 91; i < 108; i++) {
            A_auth_data[111] = (byte) i;
            if (sha1_32(A_auth_data) == -2143807336) {
                break;
            }
        }

        // Byte 112: 17 candidates; keeps 43 without a match.
        for (int i = 27; i < 44; i++) {
            A_auth_data[112] = (byte) i;
            if (sha1_32(A_auth_data) == -476565447) {
                break;
            }
        }

        // Byte 113: 16 candidates; keeps -60 without a match.
        for (int i = -75; i < -59; i++) {
            A_auth_data[113] = (byte) i;
            if (sha1_32(A_auth_data) == 1741648382) {
                break;
            }
        }

        // Byte 114: 16 candidates; keeps -62 without a match.
        for (int i = -77; i < -61; i++) {
            A_auth_data[114] = (byte) i;
            if (sha1_32(A_auth_data) == 1608444540) {
                break;
            }
        }

        // Byte 115: 11 candidates; keeps -116 without a match.
        for (int i = -126; i < -115; i++) {
            A_auth_data[115] = (byte) i;
            if (sha1_32(A_auth_data) == 668463386) {
                break;
            }
        }

        // Byte 116: 14 candidates; keeps 69 without a match.
        for (int i = 56; i < 70; i++) {
            A_auth_data[116] = (byte) i;
            if (sha1_32(A_auth_data) == -62008134) {
                break;
            }
        }

        // Byte 117: 10 candidates; keeps -5 without a match.
        for (int i = -14; i < -4; i++) {
            A_auth_data[117] = (byte) i;
            if (sha1_32(A_auth_data) == -1945415444) {
                break;
            }
        }

        // Byte 118: 14 candidates; keeps -39 without a match.
        for (int i = -52; i < -38; i++) {
            A_auth_data[118] = (byte) i;
            if (sha1_32(A_auth_data) == 1665799481) {
                break;
            }
        }

        // Byte 119: 7 candidates; keeps -60 without a match.
        for (int i = -66; i < -59; i++) {
            A_auth_data[119] = (byte) i;
            if (sha1_32(A_auth_data) == 963292281) {
                break;
            }
        }

        // Byte 120: 18 candidates; keeps 61 without a match.
        for (int i = 44; i < 62; i++) {
            A_auth_data[120] = (byte) i;
            if (sha1_32(A_auth_data) == 462797584) {
                break;
            }
        }

        // Byte 121: 13 candidates; keeps 106 without a match.
        for (int i = 94; i < 107; i++) {
            A_auth_data[121] = (byte) i;
            if (sha1_32(A_auth_data) == -1368646361) {
                break;
            }
        }

        // Byte 122: 8 candidates; keeps -114 without a match.
        for (int i = -121; i < -113; i++) {
            A_auth_data[122] = (byte) i;
            if (sha1_32(A_auth_data) == -1488723929) {
                break;
            }
        }

        // Byte 123: 22 candidates; keeps 109 without a match.
        for (int i = 88; i < 110; i++) {
            A_auth_data[123] = (byte) i;
            if (sha1_32(A_auth_data) == -1154221792) {
                break;
            }
        }

        // Byte 124: 20 candidates; keeps 55 without a match.
        for (int i = 36; i < 56; i++) {
            A_auth_data[124] = (byte) i;
            if (sha1_32(A_auth_data) == -31122554) {
                break;
            }
        }

        // Byte 125: 19 candidates; keeps -38 without a match.
        for (int i = -56; i < -37; i++) {
            A_auth_data[125] = (byte) i;
            if (sha1_32(A_auth_data) == 438088197) {
                break;
            }
        }

        // Byte 126: 20 candidates, crossing zero; keeps 1 without a match.
        for (int i = -18; i < 2; i++) {
            A_auth_data[126] = (byte) i;
            if (sha1_32(A_auth_data) == 1194460175) {
                break;
            }
        }

        // Byte 127: 25 candidates; keeps 110 without a match.
        for (int i = 86; i < 111; i++) {
            A_auth_data[127] = (byte) i;
            if (sha1_32(A_auth_data) == -1484147724) {
                break;
            }
        }

        // Byte 128: 16 candidates; keeps 126 without a match.
        for (int i = 111; i < 127; i++) {
            A_auth_data[128] = (byte) i;
            if (sha1_32(A_auth_data) == 2121346276) {
                break;
            }
        }

        // Byte 129: 17 candidates; keeps -104 without a match.
        for (int i = -120; i < -103; i++) {
            A_auth_data[129] = (byte) i;
            if (sha1_32(A_auth_data) == 516353359) {
                break;
            }
        }

        // Byte 130: 12 candidates; keeps -24 without a match.
        for (int i = -35; i < -23; i++) {
            A_auth_data[130] = (byte) i;
            if (sha1_32(A_auth_data) == -655838299) {
                break;
            }
        }

        // Byte 131: 19 candidates, crossing zero; keeps 2 without a match.
        for (int i = -16; i < 3; i++) {
            A_auth_data[131] = (byte) i;
            if (sha1_32(A_auth_data) == -1120466922) {
                break;
            }
        }

        // Byte 132: 16 candidates; keeps 35 without a match.
        for (int i = 20; i < 36; i++) {
            A_auth_data[132] = (byte) i;
            if (sha1_32(A_auth_data) == 1329086548) {
                break;
            }
        }

        // Byte 133: 14 candidates; keeps -83 without a match.
        for (int i = -96; i < -82; i++) {
            A_auth_data[133] = (byte) i;
            if (sha1_32(A_auth_data) == 721161499) {
                break;
            }
        }

        // Byte 134: 13 candidates; keeps -25 without a match.
        for (int i = -37; i < -24; i++) {
            A_auth_data[134] = (byte) i;
            if (sha1_32(A_auth_data) == -348442465) {
                break;
            }
        }

        // Byte 135: 10 candidates; keeps -32 without a match.
        for (int i = -41; i < -31; i++) {
            A_auth_data[135] = (byte) i;
            if (sha1_32(A_auth_data) == 355689707) {
                break;
            }
        }

        // Byte 136: 14 candidates; keeps 84 without a match.
        for (int i = 71; i < 85; i++) {
            A_auth_data[136] = (byte) i;
            if (sha1_32(A_auth_data) == 601657118) {
                break;
            }
        }

        // Byte 137: 6 candidates; keeps 127 without a match.
        for (int i = 122; i < 128; i++) {
            A_auth_data[137] = (byte) i;
            if (sha1_32(A_auth_data) == -1967892004) {
                break;
            }
        }

        // Byte 138: 14 candidates; keeps -108 without a match.
        for (int i = -121; i < -107; i++) {
            A_auth_data[138] = (byte) i;
            if (sha1_32(A_auth_data) == 1978934270) {
                break;
            }
        }

        // Byte 139: 29 candidates; keeps 102 without a match.
        for (int i = 74; i < 103; i++) {
            A_auth_data[139] = (byte) i;
            if (sha1_32(A_auth_data) == -705087245) {
                break;
            }
        }

        // Byte 140: 10 candidates; keeps -52 without a match.
        for (int i = -61; i < -51; i++) {
            A_auth_data[140] = (byte) i;
            if (sha1_32(A_auth_data) == -290454670) {
                break;
            }
        }

        // Byte 141: 12 candidates; keeps -11 without a match.
        for (int i = -22; i < -10; i++) {
            A_auth_data[141] = (byte) i;
            if (sha1_32(A_auth_data) == -1866786164) {
                break;
            }
        }

        // Byte 142: 26 candidates; keeps 106 without a match.
        for (int i = 81; i < 107; i++) {
            A_auth_data[142] = (byte) i;
            if (sha1_32(A_auth_data) == 1920768780) {
                break;
            }
        }

        // Byte 143: 18 candidates; keeps 40 without a match.
        for (int i = 23; i < 41; i++) {
            A_auth_data[143] = (byte) i;
            if (sha1_32(A_auth_data) == 1995967880) {
                break;
            }
        }

        // Byte 144: 8 candidates; keeps 46 without a match.
        for (int i = 39; i < 47; i++) {
            A_auth_data[144] = (byte) i;
            if (sha1_32(A_auth_data) == 634181902) {
                break;
            }
        }

        // Byte 145: 4 candidates; keeps 126 without a match.
        for (int i = 123; i < 127; i++) {
            A_auth_data[145] = (byte) i;
            if (sha1_32(A_auth_data) == 175364867) {
                break;
            }
        }

        // Byte 146: 3 candidates; keeps -62 without a match.
        for (int i = -64; i < -61; i++) {
            A_auth_data[146] = (byte) i;
            if (sha1_32(A_auth_data) == 234132404) {
                break;
            }
        }

        // Byte 147: 15 candidates; keeps -36 without a match.
        for (int i = -50; i < -35; i++) {
            A_auth_data[147] = (byte) i;
            if (sha1_32(A_auth_data) == -1340841366) {
                break;
            }
        }

        // Byte 148: 16 candidates; keeps -53 without a match.
        for (int i = -68; i < -52; i++) {
            A_auth_data[148] = (byte) i;
            if (sha1_32(A_auth_data) == 176347846) {
                break;
            }
        }

        // Byte 149: 21 candidates; keeps -73 without a match.
        for (int i = -93; i < -72; i++) {
            A_auth_data[149] = (byte) i;
            if (sha1_32(A_auth_data) == 1764319319) {
                break;
            }
        }

        // Byte 150: 13 candidates; keeps 18 without a match.
        for (int i = 6; i < 19; i++) {
            A_auth_data[150] = (byte) i;
            if (sha1_32(A_auth_data) == -574572090) {
                break;
            }
        }

        // Byte 151: 16 candidates; keeps 54 without a match.
        for (int i = 39; i < 55; i++) {
            A_auth_data[151] = (byte) i;
            if (sha1_32(A_auth_data) == -883056135) {
                break;
            }
        }

        // Byte 152: 17 candidates; keeps -31 without a match.
        for (int i = -47; i < -30; i++) {
            A_auth_data[152] = (byte) i;
            if (sha1_32(A_auth_data) == -2096465130) {
                break;
            }
        }

        // Byte 153: 28 candidates; keeps 76 without a match.
        for (int i = 49; i < 77; i++) {
            A_auth_data[153] = (byte) i;
            if (sha1_32(A_auth_data) == -1951145096) {
                break;
            }
        }

        // Byte 154: 17 candidates; keeps 46 without a match.
        for (int i = 30; i < 47; i++) {
            A_auth_data[154] = (byte) i;
            if (sha1_32(A_auth_data) == -941998488) {
                break;
            }
        }

        // Byte 155: 17 candidates; keeps 99 without a match.
        for (int i = 83; i < 100; i++) {
            A_auth_data[155] = (byte) i;
            if (sha1_32(A_auth_data) == -434348215) {
                break;
            }
        }

        // Byte 156: 3 candidates; keeps -126 without a match.
        for (int i = -128; i < -125; i++) {
            A_auth_data[156] = (byte) i;
            if (sha1_32(A_auth_data) == -961111211) {
                break;
            }
        }

        // Byte 157: 3 candidates; keeps -102 without a match.
        for (int i = -104; i < -101; i++) {
            A_auth_data[157] = (byte) i;
            if (sha1_32(A_auth_data) == -1894040064) {
                break;
            }
        }

        // Byte 158: 13 candidates; keeps -62 without a match.
        for (int i = -74; i < -61; i++) {
            A_auth_data[158] = (byte) i;
            if (sha1_32(A_auth_data) == 1761332579) {
                break;
            }
        }

        // Byte 159: 24 candidates; keeps -44 without a match.
        for (int i = -67; i < -43; i++) {
            A_auth_data[159] = (byte) i;
            if (sha1_32(A_auth_data) == -1414341175) {
                break;
            }
        }

        // Byte 160: 13 candidates; keeps -107 without a match.
        for (int i = -119; i < -106; i++) {
            A_auth_data[160] = (byte) i;
            if (sha1_32(A_auth_data) == -20594962) {
                break;
            }
        }

        // Byte 161: 13 candidates; keeps -116 without a match.
        for (int i = -128; i < -115; i++) {
            A_auth_data[161] = (byte) i;
            if (sha1_32(A_auth_data) == -828422612) {
                break;
            }
        }

        // Byte 162: 7 candidates; keeps 108 without a match.
        for (int i = 102; i < 109; i++) {
            A_auth_data[162] = (byte) i;
            if (sha1_32(A_auth_data) == -34384513) {
                break;
            }
        }

        // Byte 163: 14 candidates; keeps -76 without a match.
        for (int i = -89; i < -75; i++) {
            A_auth_data[163] = (byte) i;
            if (sha1_32(A_auth_data) == -1793094441) {
                break;
            }
        }

        // Byte 164: 19 candidates; keeps 90 without a match.
        for (int i = 72; i < 91; i++) {
            A_auth_data[164] = (byte) i;
            if (sha1_32(A_auth_data) == 945061107) {
                break;
            }
        }

        // Byte 165: 3 candidates; keeps -42 without a match.
        for (int i = -44; i < -41; i++) {
            A_auth_data[165] = (byte) i;
            if (sha1_32(A_auth_data) == -152129888) {
                break;
            }
        }

        // Byte 166: 26 candidates; keeps 65 without a match.
        for (int i = 40; i < 66; i++) {
            A_auth_data[166] = (byte) i;
            if (sha1_32(A_auth_data) == 1712735810) {
                break;
            }
        }

        // Byte 167: 15 candidates; keeps -72 without a match.
        for (int i = -86; i < -71; i++) {
            A_auth_data[167] = (byte) i;
            if (sha1_32(A_auth_data) == -935292279) {
                break;
            }
        }

        // Byte 168: 7 candidates; keeps 44 without a match.
        for (int i = 38; i < 45; i++) {
            A_auth_data[168] = (byte) i;
            if (sha1_32(A_auth_data) == -1689478313) {
                break;
            }
        }

        // Byte 169: 23 candidates; keeps 28 without a match.
        for (int i = 6; i < 29; i++) {
            A_auth_data[169] = (byte) i;
            if (sha1_32(A_auth_data) == 2018953530) {
                break;
            }
        }

        // Byte 170: 29 candidates; keeps 53 without a match.
        for (int i = 25; i < 54; i++) {
            A_auth_data[170] = (byte) i;
            if (sha1_32(A_auth_data) == 1903951944) {
                break;
            }
        }

        // Byte 171: 6 candidates; keeps -66 without a match.
        for (int i = -71; i < -65; i++) {
            A_auth_data[171] = (byte) i;
            if (sha1_32(A_auth_data) == 1732954915) {
                break;
            }
        }

        // Byte 172: 22 candidates; keeps 117 without a match.
        for (int i = 96; i < 118; i++) {
            A_auth_data[172] = (byte) i;
            if (sha1_32(A_auth_data) == -1441502126) {
                break;
            }
        }

        // Byte 173: 16 candidates; keeps 40 without a match.
        for (int i = 25; i < 41; i++) {
            A_auth_data[173] = (byte) i;
            if (sha1_32(A_auth_data) == -706965571) {
                break;
            }
        }

        // Byte 174: 13 candidates; keeps -113 without a match.
        for (int i = -125; i < -112; i++) {
            A_auth_data[174] = (byte) i;
            if (sha1_32(A_auth_data) == 1340150502) {
                break;
            }
        }

        // Byte 175: 18 candidates; keeps 46 without a match.
        for (int i = 29; i < 47; i++) {
            A_auth_data[175] = (byte) i;
            if (sha1_32(A_auth_data) == -1020337059) {
                break;
            }
        }

        // Byte 176: 31 candidates; keeps 123 without a match.
        for (int i = 93; i < 124; i++) {
            A_auth_data[176] = (byte) i;
            if (sha1_32(A_auth_data) == -1336068834) {
                break;
            }
        }

        // Byte 177: 8 candidates; keeps 101 without a match.
        for (int i = 94; i < 102; i++) {
            A_auth_data[177] = (byte) i;
            if (sha1_32(A_auth_data) == 266478846) {
                break;
            }
        }

        // Byte 178: 15 candidates, crossing zero; keeps 5 without a match.
        for (int i = -9; i < 6; i++) {
            A_auth_data[178] = (byte) i;
            if (sha1_32(A_auth_data) == 331266145) {
                break;
            }
        }

        // Byte 179: 15 candidates; keeps 54 without a match.
        for (int i = 40; i < 55; i++) {
            A_auth_data[179] = (byte) i;
            if (sha1_32(A_auth_data) == 1712685030) {
                break;
            }
        }

        // Byte 180: 15 candidates; keeps -69 without a match.
        for (int i = -83; i < -68; i++) {
            A_auth_data[180] = (byte) i;
            if (sha1_32(A_auth_data) == 46015133) {
                break;
            }
        }

        // Byte 181: 10 candidates; keeps -19 without a match.
        for (int i = -28; i < -18; i++) {
            A_auth_data[181] = (byte) i;
            if (sha1_32(A_auth_data) == -208857137) {
                break;
            }
        }

        // Byte 182: 11 candidates; keeps 125 without a match.
        for (int i = 115; i < 126; i++) {
            A_auth_data[182] = (byte) i;
            if (sha1_32(A_auth_data) == 868616851) {
                break;
            }
        }

        // Byte 183: 10 candidates; keeps 24 without a match.
        for (int i = 15; i < 25; i++) {
            A_auth_data[183] = (byte) i;
            if (sha1_32(A_auth_data) == -2045363340) {
                break;
            }
        }

        // Byte 184: 15 candidates; keeps -80 without a match.
        for (int i = -94; i < -79; i++) {
            A_auth_data[184] = (byte) i;
            if (sha1_32(A_auth_data) == -510109851) {
                break;
            }
        }

        // Byte 185: 22 candidates; keeps 111 without a match.
        for (int i = 90; i < 112; i++) {
            A_auth_data[185] = (byte) i;
            if (sha1_32(A_auth_data) == 580204230) {
                break;
            }
        }

        // Byte 186: 21 candidates; keeps 105 without a match.
        for (int i = 85; i < 106; i++) {
            A_auth_data[186] = (byte) i;
            if (sha1_32(A_auth_data) == 1538920318) {
                break;
            }
        }

        // Byte 187: 20 candidates; keeps 93 without a match.
        for (int i = 74; i < 94; i++) {
            A_auth_data[187] = (byte) i;
            if (sha1_32(A_auth_data) == -1230202626) {
                break;
            }
        }

        // Byte 188: 19 candidates; keeps 73 without a match.
        for (int i = 55; i < 74; i++) {
            A_auth_data[188] = (byte) i;
            if (sha1_32(A_auth_data) == -585466596) {
                break;
            }
        }

        // Byte 189: 21 candidates; keeps 127 without a match.
        for (int i = 107; i < 128; i++) {
            A_auth_data[189] = (byte) i;
            if (sha1_32(A_auth_data) == -578728173) {
                break;
            }
        }

        // Byte 190: 17 candidates; keeps 52 without a match.
        for (int i = 36; i < 53; i++) {
            A_auth_data[190] = (byte) i;
            if (sha1_32(A_auth_data) == -938754709) {
                break;
            }
        }

        // Byte 191: 15 candidates; keeps -34 without a match.
        for (int i = -48; i < -33; i++) {
            A_auth_data[191] = (byte) i;
            if (sha1_32(A_auth_data) == 1091342305) {
                break;
            }
        }

        // Byte 192: 12 candidates; keeps -3 without a match.
        for (int i = -14; i < -2; i++) {
            A_auth_data[192] = (byte) i;
            if (sha1_32(A_auth_data) == -2119327238) {
                break;
            }
        }

        // Byte 193: 11 candidates; keeps -3 without a match.
        for (int i = -13; i < -2; i++) {
            A_auth_data[193] = (byte) i;
            if (sha1_32(A_auth_data) == -977129350) {
                break;
            }
        }

        // Byte 194: 14 candidates; keeps -105 without a match.
        for (int i = -118; i < -104; i++) {
            A_auth_data[194] = (byte) i;
            if (sha1_32(A_auth_data) == -228980911) {
                break;
            }
        }

        // Byte 195: 13 candidates; keeps -81 without a match.
        for (int i = -93; i < -80; i++) {
            A_auth_data[195] = (byte) i;
            if (sha1_32(A_auth_data) == -934067077) {
                break;
            }
        }

        // Byte 196: 10 candidates; keeps 84 without a match.
        for (int i = 75; i < 85; i++) {
            A_auth_data[196] = (byte) i;
            if (sha1_32(A_auth_data) == 1652027958) {
                break;
            }
        }

        // Byte 197: 15 candidates; keeps -100 without a match.
        for (int i = -114; i < -99; i++) {
            A_auth_data[197] = (byte) i;
            if (sha1_32(A_auth_data) == -868896514) {
                break;
            }
        }

        // Byte 198: 24 candidates; keeps 119 without a match.
        for (int i = 96; i < 120; i++) {
            A_auth_data[198] = (byte) i;
            if (sha1_32(A_auth_data) == 102030846) {
                break;
            }
        }

        // Byte 199: 10 candidates; keeps 77 without a match.
        for (int i = 68; i < 78; i++) {
            A_auth_data[199] = (byte) i;
            if (sha1_32(A_auth_data) == -1676011409) {
                break;
            }
        }

        // Byte 200: 5 candidates; keeps 116 without a match.
        for (int i = 112; i < 117; i++) {
            A_auth_data[200] = (byte) i;
            if (sha1_32(A_auth_data) == -983789452) {
                break;
            }
        }

        // Byte 201: 19 candidates; keeps 39 without a match.
        for (int i = 21; i < 40; i++) {
            A_auth_data[201] = (byte) i;
            if (sha1_32(A_auth_data) == 1645202364) {
                break;
            }
        }

        // Byte 202: 9 candidates; keeps 53 without a match.
        for (int i = 45; i < 54; i++) {
            A_auth_data[202] = (byte) i;
            if (sha1_32(A_auth_data) == 2027287606) {
                break;
            }
        }

        // Byte 203: 11 candidates; keeps 62 without a match.
        for (int i = 52; i < 63; i++) {
            A_auth_data[203] = (byte) i;
            if (sha1_32(A_auth_data) == -975121222) {
                break;
            }
        }

        // Byte 204: 27 candidates; keeps -17 without a match.
        for (int i = -43; i < -16; i++) {
            A_auth_data[204] = (byte) i;
            if (sha1_32(A_auth_data) == 1159335759) {
                break;
            }
        }

        // Byte 205: 17 candidates, crossing zero; keeps 1 without a match.
        for (int i = -15; i < 2; i++) {
            A_auth_data[205] = (byte) i;
            if (sha1_32(A_auth_data) == -1309508441) {
                break;
            }
        }

        // Byte 206: 10 candidates; keeps 30 without a match.
        for (int i = 21; i < 31; i++) {
            A_auth_data[206] = (byte) i;
            if (sha1_32(A_auth_data) == -1833918406) {
                break;
            }
        }

        // Byte 207: 26 candidates; keeps -61 without a match.
        for (int i = -86; i < -60; i++) {
            A_auth_data[207] = (byte) i;
            if (sha1_32(A_auth_data) == 1739366469) {
                break;
            }
        }

        // Byte 208: 16 candidates; keeps 46 without a match.
        for (int i = 31; i < 47; i++) {
            A_auth_data[208] = (byte) i;
            if (sha1_32(A_auth_data) == 249916580) {
                break;
            }
        }

        // Byte 209: 11 candidates; keeps 9 without a match.
        for (int i = -1; i < 10; i++) {
            A_auth_data[209] = (byte) i;
            if (sha1_32(A_auth_data) == 1728475345) {
                break;
            }
        }

        // Byte 210: 23 candidates; keeps 100 without a match.
        for (int i = 78; i < 101; i++) {
            A_auth_data[210] = (byte) i;
            if (sha1_32(A_auth_data) == 1826847686) {
                break;
            }
        }

        // Byte 211: 10 candidates; keeps 82 without a match.
        for (int i = 73; i < 83; i++) {
            A_auth_data[211] = (byte) i;
            if (sha1_32(A_auth_data) == 1529094752) {
                break;
            }
        }

        // Byte 212: 9 candidates; keeps -35 without a match.
        for (int i = -43; i < -34; i++) {
            A_auth_data[212] = (byte) i;
            if (sha1_32(A_auth_data) == 810983928) {
                break;
            }
        }

        // Byte 213: 17 candidates; keeps -47 without a match.
        for (int i = -63; i < -46; i++) {
            A_auth_data[213] = (byte) i;
            if (sha1_32(A_auth_data) == -842117494) {
                break;
            }
        }

        // Byte 214: 17 candidates; keeps -10 without a match.
        for (int i = -26; i < -9; i++) {
            A_auth_data[214] = (byte) i;
            if (sha1_32(A_auth_data) == -798239601) {
                break;
            }
        }

        // Byte 215: 14 candidates; keeps -43 without a match.
        for (int i = -56; i < -42; i++) {
            A_auth_data[215] = (byte) i;
            if (sha1_32(A_auth_data) == -1279013553) {
                break;
            }
        }

        // Byte 216: 10 candidates; keeps -79 without a match.
        for (int i = -88; i < -78; i++) {
            A_auth_data[216] = (byte) i;
            if (sha1_32(A_auth_data) == -110259048) {
                break;
            }
        }

        // Byte 217: 16 candidates; keeps -92 without a match.
        for (int i = -107; i < -91; i++) {
            A_auth_data[217] = (byte) i;
            if (sha1_32(A_auth_data) == 1588192668) {
                break;
            }
        }

        // Byte 218: 12 candidates; keeps 21 without a match.
        for (int i = 10; i < 22; i++) {
            A_auth_data[218] = (byte) i;
            if (sha1_32(A_auth_data) == 796553723) {
                break;
            }
        }

        // Byte 219: 23 candidates; keeps -80 without a match.
        for (int i = -102; i < -79; i++) {
            A_auth_data[219] = (byte) i;
            if (sha1_32(A_auth_data) == 1920077307) {
                break;
            }
        }

        // Byte 220: 30 candidates; keeps -64 without a match.
        for (int i = -93; i < -63; i++) {
            A_auth_data[220] = (byte) i;
            if (sha1_32(A_auth_data) == 1545021999) {
                break;
            }
        }

        // Byte 221: 13 candidates; keeps 34 without a match.
        for (int i = 22; i < 35; i++) {
            A_auth_data[221] = (byte) i;
            if (sha1_32(A_auth_data) == 2059960215) {
                break;
            }
        }

        // Byte 222: 15 candidates; keeps -26 without a match.
        for (int i = -40; i < -25; i++) {
            A_auth_data[222] = (byte) i;
            if (sha1_32(A_auth_data) == 1456373314) {
                break;
            }
        }

        // Byte 223: 16 candidates; keeps 112 without a match.
        for (int i = 97; i < 113; i++) {
            A_auth_data[223] = (byte) i;
            if (sha1_32(A_auth_data) == 837289071) {
                break;
            }
        }

        // Byte 224: 17 candidates; keeps 93 without a match.
        for (int i = 77; i < 94; i++) {
            A_auth_data[224] = (byte) i;
            if (sha1_32(A_auth_data) == -938498421) {
                break;
            }
        }

        // Byte 225: 21 candidates; keeps 79 without a match.
        for (int i = 59; i < 80; i++) {
            A_auth_data[225] = (byte) i;
            if (sha1_32(A_auth_data) == 1049926854) {
                break;
            }
        }

        // Byte 226: 11 candidates; keeps -29 without a match.
        for (int i = -39; i < -28; i++) {
            A_auth_data[226] = (byte) i;
            if (sha1_32(A_auth_data) == 506515231) {
                break;
            }
        }

        // Byte 227: 16 candidates; keeps -40 without a match.
        for (int i = -55; i < -39; i++) {
            A_auth_data[227] = (byte) i;
            if (sha1_32(A_auth_data) == -1749715378) {
                break;
            }
        }

        // Byte 228: 9 candidates; keeps -46 without a match.
        for (int i = -54; i < -45; i++) {
            A_auth_data[228] = (byte) i;
            if (sha1_32(A_auth_data) == 1643555379) {
                break;
            }
        }

        // Byte 229: 15 candidates; keeps -43 without a match.
        for (int i = -57; i < -42; i++) {
            A_auth_data[229] = (byte) i;
            if (sha1_32(A_auth_data) == -1989101960) {
                break;
            }
        }

        // Byte 230: 28 candidates, crossing zero; keeps 12 without a match.
        for (int i = -15; i < 13; i++) {
            A_auth_data[230] = (byte) i;
            if (sha1_32(A_auth_data) == 1050960251) {
                break;
            }
        }

        // Byte 231: 10 candidates; keeps -82 without a match.
        for (int i = -91; i < -81; i++) {
            A_auth_data[231] = (byte) i;
            if (sha1_32(A_auth_data) == 262953841) {
                break;
            }
        }

        // Byte 232: 23 candidates; keeps 15 without a match.
        for (int i = -7; i < 16; i++) {
            A_auth_data[232] = (byte) i;
            if (sha1_32(A_auth_data) == -1726119966) {
                break;
            }
        }

        // Byte 233: 8 candidates; keeps -42 without a match.
        for (int i = -49; i < -41; i++) {
            A_auth_data[233] = (byte) i;
            if (sha1_32(A_auth_data) == 128598364) {
                break;
            }
        }

        // Byte 234: 15 candidates; keeps 123 without a match.
        for (int i = 109; i < 124; i++) {
            A_auth_data[234] = (byte) i;
            if (sha1_32(A_auth_data) == -1482585917) {
                break;
            }
        }

        // Byte 235: 20 candidates; keeps 89 without a match.
        for (int i = 70; i < 90; i++) {
            A_auth_data[235] = (byte) i;
            if (sha1_32(A_auth_data) == -1273660322) {
                break;
            }
        }

        // Byte 236: 7 candidates; keeps 87 without a match.
        for (int i = 81; i < 88; i++) {
            A_auth_data[236] = (byte) i;
            if (sha1_32(A_auth_data) == 1852528580) {
                break;
            }
        }

        // Byte 237: 13 candidates; keeps -4 without a match.
        for (int i = -16; i < -3; i++) {
            A_auth_data[237] = (byte) i;
            if (sha1_32(A_auth_data) == 311619301) {
                break;
            }
        }

        // Byte 238: 22 candidates; keeps 93 without a match.
        for (int i = 72; i < 94; i++) {
            A_auth_data[238] = (byte) i;
            if (sha1_32(A_auth_data) == -579331877) {
                break;
            }
        }

        // Byte 239: 13 candidates; keeps -53 without a match.
        for (int i = -65; i < -52; i++) {
            A_auth_data[239] = (byte) i;
            if (sha1_32(A_auth_data) == -537525003) {
                break;
            }
        }

        // Byte 240: 13 candidates; keeps 78 without a match.
        for (int i = 66; i < 79; i++) {
            A_auth_data[240] = (byte) i;
            if (sha1_32(A_auth_data) == -971394322) {
                break;
            }
        }

        // Byte 241: 8 candidates; keeps 5 without a match.
        for (int i = -2; i < 6; i++) {
            A_auth_data[241] = (byte) i;
            if (sha1_32(A_auth_data) == -462027804) {
                break;
            }
        }

        // Byte 242: 25 candidates; keeps 126 without a match.
        for (int i = 102; i < 127; i++) {
            A_auth_data[242] = (byte) i;
            if (sha1_32(A_auth_data) == -1455123976) {
                break;
            }
        }

        // Byte 243: 23 candidates; keeps 74 without a match.
        for (int i = 52; i < 75; i++) {
            A_auth_data[243] = (byte) i;
            if (sha1_32(A_auth_data) == -931584462) {
                break;
            }
        }

        // Byte 244: 18 candidates; keeps -32 without a match.
        for (int i = -49; i < -31; i++) {
            A_auth_data[244] = (byte) i;
            if (sha1_32(A_auth_data) == -734528127) {
                break;
            }
        }

        // Byte 245: 28 candidates; keeps -15 without a match.
        for (int i = -42; i < -14; i++) {
            A_auth_data[245] = (byte) i;
            if (sha1_32(A_auth_data) == -1627039082) {
                break;
            }
        }

        // Byte 246: 12 candidates; keeps -112 without a match.
        for (int i = -123; i < -111; i++) {
            A_auth_data[246] = (byte) i;
            if (sha1_32(A_auth_data) == 25990419) {
                break;
            }
        }

        // Byte 247: 9 candidates; keeps 8 without a match.
        for (int i = 0; i < 9; i++) {
            A_auth_data[247] = (byte) i;
            if (sha1_32(A_auth_data) == -182534210) {
                break;
            }
        }

        // Byte 248: 15 candidates; keeps 73 without a match.
        for (int i = 59; i < 74; i++) {
            A_auth_data[248] = (byte) i;
            if (sha1_32(A_auth_data) == 1183246840) {
                break;
            }
        }

        // Byte 249: 18 candidates; keeps 66 without a match.
        for (int i = 49; i < 67; i++) {
            A_auth_data[249] = (byte) i;
            if (sha1_32(A_auth_data) == -1840126743) {
                break;
            }
        }

        // Byte 250: 29 candidates; keeps 65 without a match.
        for (int i = 37; i < 66; i++) {
            A_auth_data[250] = (byte) i;
            if (sha1_32(A_auth_data) == -1760268767) {
                break;
            }
        }

        // Byte 251: 25 candidates; keeps -69 without a match.
        for (int i = -93; i < -68; i++) {
            A_auth_data[251] = (byte) i;
            if (sha1_32(A_auth_data) == -2127197933) {
                break;
            }
        }

        // Byte 252: 9 candidates; keeps -29 without a match.
        for (int i = -37; i < -28; i++) {
            A_auth_data[252] = (byte) i;
            if (sha1_32(A_auth_data) == 1414383581) {
                break;
            }
        }

        // Byte 253: 5 candidates; keeps 55 without a match.
        for (int i = 51; i < 56; i++) {
            A_auth_data[253] = (byte) i;
            if (sha1_32(A_auth_data) == -1956606016) {
                break;
            }
        }

        // Byte 254: 8 candidates; keeps 91 without a match.
        for (int i = 84; i < 92; i++) {
            A_auth_data[254] = (byte) i;
            if (sha1_32(A_auth_data) == 1949737923) {
                break;
            }
        }

        // Byte 255: 10 candidates; keeps -37 without a match.
        for (int i = -46; i < -36; i++) {
            A_auth_data[255] = (byte) i;
            if (sha1_32(A_auth_data) == -1552613772) {
                break;
            }
        }

        // Byte 256: 22 candidates; keeps 116 without a match.
        for (int i = 95; i < 117; i++) {
            A_auth_data[256] = (byte) i;
            if (sha1_32(A_auth_data) == 2050602127) {
                break;
            }
        }

        // Byte 257: one candidate, so it ends as 37 whether or not the hash matches.
        for (int i = 37; i < 38; i++) {
            A_auth_data[257] = (byte) i;
            if (sha1_32(A_auth_data) == -2113275846) {
                break;
            }
        }

        // Byte 258: 5 candidates; keeps 5 without a match.
        for (int i = 1; i < 6; i++) {
            A_auth_data[258] = (byte) i;
            if (sha1_32(A_auth_data) == 1166650897) {
                break;
            }
        }

        // Byte 259: 10 candidates; keeps -18 without a match.
        for (int i = -27; i < -17; i++) {
            A_auth_data[259] = (byte) i;
            if (sha1_32(A_auth_data) == -275119192) {
                break;
            }
        }

        // Byte 260: 16 candidates; keeps -47 without a match.
        for (int i = -62; i < -46; i++) {
            A_auth_data[260] = (byte) i;
            if (sha1_32(A_auth_data) == 941476125) {
                break;
            }
        }

        // Byte 261: 22 candidates; keeps 74 without a match.
        for (int i = 53; i < 75; i++) {
            A_auth_data[261] = (byte) i;
            if (sha1_32(A_auth_data) == -1962204603) {
                break;
            }
        }

        // Byte 262: 3 candidates; keeps -29 without a match.
        for (int i = -31; i < -28; i++) {
            A_auth_data[262] = (byte) i;
            if (sha1_32(A_auth_data) == 1487398366) {
                break;
            }
        }

        // Byte 263: 22 candidates; keeps -42 without a match.
        for (int i = -63; i < -41; i++) {
            A_auth_data[263] = (byte) i;
            if (sha1_32(A_auth_data) == -957938215) {
                break;
            }
        }

        // Byte 264: 21 candidates; keeps -59 without a match.
        for (int i = -79; i < -58; i++) {
            A_auth_data[264] = (byte) i;
            if (sha1_32(A_auth_data) == -77377791) {
                break;
            }
        }

        // Byte 265: 13 candidates; keeps 13 without a match.
        for (int i = 1; i < 14; i++) {
            A_auth_data[265] = (byte) i;
            if (sha1_32(A_auth_data) == -1181960532) {
                break;
            }
        }

        // Byte 266: 21 candidates; keeps -105 without a match.
        for (int i = -125; i < -104; i++) {
            A_auth_data[266] = (byte) i;
            if (sha1_32(A_auth_data) == -527606263) {
                break;
            }
        }

        // Byte 267: 21 candidates; keeps -68 without a match.
        for (int i = -88; i < -67; i++) {
            A_auth_data[267] = (byte) i;
            if (sha1_32(A_auth_data) == 2106080039) {
                break;
            }
        }

        // Byte 268: 23 candidates; keeps -20 without a match.
        for (int i = -42; i < -19; i++) {
            A_auth_data[268] = (byte) i;
            if (sha1_32(A_auth_data) == -1627456582) {
                break;
            }
        }

        // Byte 269: 8 candidates; keeps 90 without a match.
        for (int i = 83; i < 91; i++) {
            A_auth_data[269] = (byte) i;
            if (sha1_32(A_auth_data) == -1020353412) {
                break;
            }
        }

        // Byte 270: 19 candidates; keeps -32 without a match.
        for (int i = -50; i < -31; i++) {
            A_auth_data[270] = (byte) i;
            if (sha1_32(A_auth_data) == -2066474278) {
                break;
            }
        }

        // Byte 271: 25 candidates; keeps 75 without a match.
        for (int i = 51; i < 76; i++) {
            A_auth_data[271] = (byte) i;
            if (sha1_32(A_auth_data) == 535892434) {
                break;
            }
        }

        // Byte 272: 28 candidates; keeps -78 without a match.
        for (int i = -105; i < -77; i++) {
            A_auth_data[272] = (byte) i;
            if (sha1_32(A_auth_data) == -892976997) {
                break;
            }
        }

        // Byte 273: 22 candidates; keeps 21 without a match.
        for (int i = 0; i < 22; i++) {
            A_auth_data[273] = (byte) i;
            if (sha1_32(A_auth_data) == -1145670759) {
                break;
            }
        }

        // Byte 274: 26 candidates; keeps -100 without a match.
        for (int i = -125; i < -99; i++) {
            A_auth_data[274] = (byte) i;
            if (sha1_32(A_auth_data) == -1055252877) {
                break;
            }
        }

        // Byte 275: 19 candidates; keeps -110 without a match.
        for (int i = -128; i < -109; i++) {
            A_auth_data[275] = (byte) i;
            if (sha1_32(A_auth_data) == -299457338) {
                break;
            }
        }

        // Byte 276: 22 candidates; keeps 126 without a match.
        for (int i = 105; i < 127; i++) {
            A_auth_data[276] = (byte) i;
            if (sha1_32(A_auth_data) == -262834518) {
                break;
            }
        }

        // Byte 277: 17 candidates; keeps 105 without a match.
        for (int i = 89; i < 106; i++) {
            A_auth_data[277] = (byte) i;
            if (sha1_32(A_auth_data) == 2018338563) {
                break;
            }
        }

        // Byte 278: 13 candidates; keeps -28 without a match.
        for (int i = -40; i < -27; i++) {
            A_auth_data[278] = (byte) i;
            if (sha1_32(A_auth_data) == 752676450) {
                break;
            }
        }

        // Byte 279: 9 candidates; keeps -43 without a match.
        for (int i = -51; i < -42; i++) {
            A_auth_data[279] = (byte) i;
            if (sha1_32(A_auth_data) == -223633832) {
                break;
            }
        }

        // Byte 280: 12 candidates, crossing zero; keeps 1 without a match.
        for (int i = -10; i < 2; i++) {
            A_auth_data[280] = (byte) i;
            if (sha1_32(A_auth_data) == 1557627283) {
                break;
            }
        }

        // Byte 281: 13 candidates; keeps -47 without a match.
        for (int i = -59; i < -46; i++) {
            A_auth_data[281] = (byte) i;
            if (sha1_32(A_auth_data) == 632885656) {
                break;
            }
        }

        // Byte 282: 30 candidates; keeps -60 without a match.
        for (int i = -89; i < -59; i++) {
            A_auth_data[282] = (byte) i;
            if (sha1_32(A_auth_data) == 252313204) {
                break;
            }
        }

        // Byte 283: 7 candidates; keeps 39 without a match.
        for (int i = 33; i < 40; i++) {
            A_auth_data[283] = (byte) i;
            if (sha1_32(A_auth_data) == 1019986429) {
                break;
            }
        }

        // Byte 284: 8 candidates; keeps -121 without a match.
        for (int i = -128; i < -120; i++) {
            A_auth_data[284] = (byte) i;
            if (sha1_32(A_auth_data) == 535360209) {
                break;
            }
        }

        // Byte 285: 29 candidates; keeps 107 without a match.
        for (int i = 79; i < 108; i++) {
            A_auth_data[285] = (byte) i;
            if (sha1_32(A_auth_data) == -1578856053) {
                break;
            }
        }

        // Byte 286: 15 candidates; keeps -34 without a match.
        for (int i = -48; i < -33; i++) {
            A_auth_data[286] = (byte) i;
            if (sha1_32(A_auth_data) == 959850864) {
                break;
            }
        }

        // Byte 287: 20 candidates; keeps 72 without a match.
        for (int i = 53; i < 73; i++) {
            A_auth_data[287] = (byte) i;
            if (sha1_32(A_auth_data) == 1685167835) {
                break;
            }
        }

        // Byte 288: 20 candidates; keeps 80 without a match.
        for (int i = 61; i < 81; i++) {
            A_auth_data[288] = (byte) i;
            if (sha1_32(A_auth_data) == -91842989) {
                break;
            }
        }

        // Byte 289: 7 candidates; keeps 43 without a match.
        for (int i = 37; i < 44; i++) {
            A_auth_data[289] = (byte) i;
            if (sha1_32(A_auth_data) == -364327061) {
                break;
            }
        }

        // Byte 290: 22 candidates; keeps -57 without a match.
        for (int i = -78; i < -56; i++) {
            A_auth_data[290] = (byte) i;
            if (sha1_32(A_auth_data) == -1213784214) {
                break;
            }
        }

        // Byte 291: 24 candidates; keeps -90 without a match.
        for (int i = -113; i < -89; i++) {
            A_auth_data[291] = (byte) i;
            if (sha1_32(A_auth_data) == -299592277) {
                break;
            }
        }

        // Byte 292: 10 candidates; keeps -3 without a match.
        for (int i = -12; i < -2; i++) {
            A_auth_data[292] = (byte) i;
            if (sha1_32(A_auth_data) == -1702446278) {
                break;
            }
        }

        // Byte 293: 12 candidates; keeps -78 without a match.
        for (int i = -89; i < -77; i++) {
            A_auth_data[293] = (byte) i;
            if (sha1_32(A_auth_data) == 683407294) {
                break;
            }
        }

        // Byte 294: 16 candidates; keeps -10 without a match.
        for (int i = -25; i < -9; i++) {
            A_auth_data[294] = (byte) i;
            if (sha1_32(A_auth_data) == -1835064606) {
                break;
            }
        }

        // Byte 295: 11 candidates; keeps 11 without a match.
        for (int i = 1; i < 12; i++) {
            A_auth_data[295] = (byte) i;
            if (sha1_32(A_auth_data) == 129895154) {
                break;
            }
        }

        // Byte 296: 17 candidates; keeps -43 without a match.
        for (int i = -59; i < -42; i++) {
            A_auth_data[296] = (byte) i;
            if (sha1_32(A_auth_data) == -432164539) {
                break;
            }
        }

        // Byte 297: 9 candidates; keeps 25 without a match.
        for (int i = 17; i < 26; i++) {
            A_auth_data[297] = (byte) i;
            if (sha1_32(A_auth_data) == -1306749491) {
                break;
            }
        }

        // Byte 298: 16 candidates; keeps -48 without a match.
        for (int i = -63; i < -47; i++) {
            A_auth_data[298] = (byte) i;
            if (sha1_32(A_auth_data) == -1198307294) {
                break;
            }
        }

        // Byte 299: 14 candidates; keeps -92 without a match.
        for (int i = -105; i < -91; i++) {
            A_auth_data[299] = (byte) i;
            if (sha1_32(A_auth_data) == 1571577166) {
                break;
            }
        }

        // Byte 300: 22 candidates; keeps 50 without a match.
        for (int i = 29; i < 51; i++) {
            A_auth_data[300] = (byte) i;
            if (sha1_32(A_auth_data) == 1630573966) {
                break;
            }
        }

        // Byte 301: 4 candidates; keeps -10 without a match.
        for (int i = -13; i < -9; i++) {
            A_auth_data[301] = (byte) i;
            if (sha1_32(A_auth_data) == -1693646732) {
                break;
            }
        }

        // Byte 302: 23 candidates; keeps 93 without a match.
        for (int i = 71; i < 94; i++) {
            A_auth_data[302] = (byte) i;
            if (sha1_32(A_auth_data) == 455320647) {
                break;
            }
        }

        // Byte 303: 19 candidates; keeps 25 without a match.
        for (int i = 7; i < 26; i++) {
            A_auth_data[303] = (byte) i;
            if (sha1_32(A_auth_data) == -1953956697) {
                break;
            }
        }

        // Byte 304: 11 candidates; keeps 127 without a match.
        for (int i = 117; i < 128; i++) {
            A_auth_data[304] = (byte) i;
            if (sha1_32(A_auth_data) == 1133367759) {
                break;
            }
        }

        // Byte 305: 22 candidates; keeps -4 without a match.
        for (int i = -25; i < -3; i++) {
            A_auth_data[305] = (byte) i;
            if (sha1_32(A_auth_data) == 1806293777) {
                break;
            }
        }

        // Byte 306: 21 candidates; keeps -40 without a match.
        for (int i = -60; i < -39; i++) {
            A_auth_data[306] = (byte) i;
            if (sha1_32(A_auth_data) == -1429829821) {
                break;
            }
        }

        // Byte 307: 4 candidates; keeps -67 without a match.
        for (int i = -70; i < -66; i++) {
            A_auth_data[307] = (byte) i;
            if (sha1_32(A_auth_data) == 1922064157) {
                break;
            }
        }

        // Byte 308: 13 candidates; keeps 75 without a match.
        for (int i = 63; i < 76; i++) {
            A_auth_data[308] = (byte) i;
            if (sha1_32(A_auth_data) == 1376782943) {
                break;
            }
        }

        // Byte 309: 12 candidates; keeps 122 without a match.
        for (int i = 111; i < 123; i++) {
            A_auth_data[309] = (byte) i;
            if (sha1_32(A_auth_data) == 1881404239) {
                break;
            }
        }

        // Byte 310: 16 candidates; keeps -45 without a match.
        for (int i = -60; i < -44; i++) {
            A_auth_data[310] = (byte) i;
            if (sha1_32(A_auth_data) == -372946339) {
                break;
            }
        }

        // Byte 311: 11 candidates; keeps -107 without a match.
        for (int i = -117; i < -106; i++) {
            A_auth_data[311] = (byte) i;
            if (sha1_32(A_auth_data) == 2122138485) {
                break;
            }
        }

        // Byte 312: 23 candidates; keeps -93 without a match.
        for (int i = -115; i < -92; i++) {
            A_auth_data[312] = (byte) i;
            if (sha1_32(A_auth_data) == -106971425) {
                break;
            }
        }

        // Byte 313: 18 candidates; keeps -10 without a match.
        for (int i = -27; i < -9; i++) {
            A_auth_data[313] = (byte) i;
            if (sha1_32(A_auth_data) == -839027942) {
                break;
            }
        }

        // Byte 314: 18 candidates; keeps 80 without a match.
        for (int i = 63; i < 81; i++) {
            A_auth_data[314] = (byte) i;
            if (sha1_32(A_auth_data) == 317275000) {
                break;
            }
        }

        // Byte 315: 20 candidates; keeps 33 without a match.
        for (int i = 14; i < 34; i++) {
            A_auth_data[315] = (byte) i;
            if (sha1_32(A_auth_data) == -142599903) {
                break;
            }
        }

        // Byte 316: 18 candidates; keeps -2 without a match.
        for (int i = -19; i < -1; i++) {
            A_auth_data[316] = (byte) i;
            if (sha1_32(A_auth_data) == 1832606186) {
                break;
            }
        }

        // Byte 317: 12 candidates; keeps 79 without a match.
        for (int i = 68; i < 80; i++) {
            A_auth_data[317] = (byte) i;
            if (sha1_32(A_auth_data) == -1102390049) {
                break;
            }
        }

        // Byte 318: 23 candidates, crossing zero; keeps 15 without a match.
        for (int i = -7; i < 16; i++) {
            A_auth_data[318] = (byte) i;
            if (sha1_32(A_auth_data) == -1102390049) {
                break;
            }
        }

        // Byte 319: 13 candidates; keeps -38 without a match.
        for (int i = -50; i < -37; i++) {
            A_auth_data[319] = (byte) i;
            if (sha1_32(A_auth_data) == -1801160789) {
                break;
            }
        }

        // Byte 320: 12 candidates; keeps -32 without a match.
        for (int i = -43; i < -31; i++) {
            A_auth_data[320] = (byte) i;
            if (sha1_32(A_auth_data) == 912201022) {
                break;
            }
        }

        // Byte 321: 4 candidates; keeps 127 without a match.
        for (int i = 124; i < 128; i++) {
            A_auth_data[321] = (byte) i;
            if (sha1_32(A_auth_data) == -936541962) {
                break;
            }
        }

        // Byte 322: 3 candidates; keeps 117 without a match.
        for (int i = 115; i < 118; i++) {
            A_auth_data[322] = (byte) i;
            if (sha1_32(A_auth_data) == -1574156543) {
                break;
            }
        }

        // Byte 323: 15 candidates; keeps -54 without a match.
        for (int i = -68; i < -53; i++) {
            A_auth_data[323] = (byte) i;
            if (sha1_32(A_auth_data) == 1753670894) {
                break;
            }
        }

        // Byte 324: 11 candidates; keeps -75 without a match.
        for (int i = -85; i < -74; i++) {
            A_auth_data[324] = (byte) i;
            if (sha1_32(A_auth_data) == 468866584) {
                break;
            }
        }

        // Byte 325: 21 candidates; keeps 70 without a match.
        for (int i = 50; i < 71; i++) {
            A_auth_data[325] = (byte) i;
            if (sha1_32(A_auth_data) == 1269551340) {
                break;
            }
        }

        // Byte 326: 4 candidates; keeps -16 without a match.
        for (int i = -19; i < -15; i++) {
            A_auth_data[326] = (byte) i;
            if (sha1_32(A_auth_data) == 2077382451) {
                break;
            }
        }

        // Byte 327: 17 candidates; keeps 16 without a match.
        for (int i = 0; i < 17; i++) {
            A_auth_data[327] = (byte) i;
            if (sha1_32(A_auth_data) == 786055998) {
                break;
            }
        }

        // Byte 328: 16 candidates; keeps -77 without a match.
        for (int i = -92; i < -76; i++) {
            A_auth_data[328] = (byte) i;
            if (sha1_32(A_auth_data) == 1197650983) {
                break;
            }
        }

        // Byte 329: 26 candidates; keeps -33 without a match.
        for (int i = -58; i < -32; i++) {
            A_auth_data[329] = (byte) i;
            if (sha1_32(A_auth_data) == -966292822) {
                break;
            }
        }

        // Byte 330: 23 candidates; keeps 29 without a match.
        for (int i = 7; i < 30; i++) {
            A_auth_data[330] = (byte) i;
            if (sha1_32(A_auth_data) == 1765821078) {
                break;
            }
        }

        // Byte 331: 12 candidates; keeps 127 without a match.
        for (int i = 116; i < 128; i++) {
            A_auth_data[331] = (byte) i;
            if (sha1_32(A_auth_data) == -1233013603) {
                break;
            }
        }

        // Byte 332: 17 candidates; keeps 66 without a match.
        for (int i = 50; i < 67; i++) {
            A_auth_data[332] = (byte) i;
            if (sha1_32(A_auth_data) == 87121975) {
                break;
            }
        }

        // Byte 333: 8 candidates; keeps 57 without a match.
        for (int i = 50; i < 58; i++) {
            A_auth_data[333] = (byte) i;
            if (sha1_32(A_auth_data) == -1977300989) {
                break;
            }
        }

        // Byte 334: 24 candidates; keeps 115 without a match.
        for (int i = 92; i < 116; i++) {
            A_auth_data[334] = (byte) i;
            if (sha1_32(A_auth_data) == 1325397413) {
                break;
            }
        }

        // Byte 335: 8 candidates; keeps -80 without a match.
        for (int i = -87; i < -79; i++) {
            A_auth_data[335] = (byte) i;
            if (sha1_32(A_auth_data) == -2115665515) {
                break;
            }
        }

        // Byte 336: 14 candidates; keeps -83 without a match.
        for (int i = -96; i < -82; i++) {
            A_auth_data[336] = (byte) i;
            if (sha1_32(A_auth_data) == -1583635044) {
                break;
            }
        }

        // Byte 337: 23 candidates; keeps 110 without a match.
        for (int i = 88; i < 111; i++) {
            A_auth_data[337] = (byte) i;
            if (sha1_32(A_auth_data) == 42914072) {
                break;
            }
        }

        // Byte 338: 11 candidates; keeps 97 without a match.
        for (int i = 87; i < 98; i++) {
            A_auth_data[338] = (byte) i;
            if (sha1_32(A_auth_data) == -1524601599) {
                break;
            }
        }

        // Byte 339: 25 candidates, crossing zero; keeps 5 without a match.
        for (int i = -19; i < 6; i++) {
            A_auth_data[339] = (byte) i;
            if (sha1_32(A_auth_data) == 1289024100) {
                break;
            }
        }

        // Byte 340: 16 candidates; keeps -18 without a match.
        for (int i = -33; i < -17; i++) {
            A_auth_data[340] = (byte) i;
            if (sha1_32(A_auth_data) == 1726912038) {
                break;
            }
        }

        // Byte 341: 6 candidates; keeps 14 without a match.
        for (int i = 9; i < 15; i++) {
            A_auth_data[341] = (byte) i;
            if (sha1_32(A_auth_data) == -829384810) {
                break;
            }
        }

        // Byte 342: 14 candidates; keeps 112 without a match.
        for (int i = 99; i < 113; i++) {
            A_auth_data[342] = (byte) i;
            if (sha1_32(A_auth_data) == 40451812) {
                break;
            }
        }

        // Byte 343: 21 candidates; keeps -61 without a match.
        for (int i = -81; i < -60; i++) {
            A_auth_data[343] = (byte) i;
            if (sha1_32(A_auth_data) == 559900519) {
                break;
            }
        }

        // Byte 344: 19 candidates; keeps -88 without a match.
        for (int i = -106; i < -87; i++) {
            A_auth_data[344] = (byte) i;
            if (sha1_32(A_auth_data) == 1987715914) {
                break;
            }
        }

        // Byte 345: 15 candidates; keeps -67 without a match.
        for (int i = -81; i < -66; i++) {
            A_auth_data[345] = (byte) i;
            if (sha1_32(A_auth_data) == 899503177) {
                break;
            }
        }

        // Byte 346: 20 candidates; keeps -73 without a match.
        for (int i = -92; i < -72; i++) {
            A_auth_data[346] = (byte) i;
            if (sha1_32(A_auth_data) == -163259395) {
                break;
            }
        }

        // Byte 347: 14 candidates; keeps 127 without a match.
        for (int i = 114; i < 128; i++) {
            A_auth_data[347] = (byte) i;
            if (sha1_32(A_auth_data) == 1530534918) {
                break;
            }
        }

        // Byte 348: 20 candidates; keeps 108 without a match.
        for (int i = 89; i < 109; i++) {
            A_auth_data[348] = (byte) i;
            if (sha1_32(A_auth_data) == 700884852) {
                break;
            }
        }

        // Byte 349: 25 candidates; keeps 89 without a match.
        for (int i = 65; i < 90; i++) {
            A_auth_data[349] = (byte) i;
            if (sha1_32(A_auth_data) == 2076028525) {
                break;
            }
        }

        // Byte 350: 18 candidates; keeps -54 without a match.
        for (int i = -71; i < -53; i++) {
            A_auth_data[350] = (byte) i;
            if (sha1_32(A_auth_data) == 407426775) {
                break;
            }
        }

        // Byte 351: 11 candidates; keeps 122 without a match.
        for (int i = 112; i < 123; i++) {
            A_auth_data[351] = (byte) i;
            if (sha1_32(A_auth_data) == -1205397550) {
                break;
            }
        }

        // Byte 352: 25 candidates; keeps -104 without a match.
        for (int i = -128; i < -103; i++) {
            A_auth_data[352] = (byte) i;
            if (sha1_32(A_auth_data) == -1227488443) {
                break;
            }
        }

        // Byte 353: 23 candidates; keeps -15 without a match.
        for (int i = -37; i < -14; i++) {
            A_auth_data[353] = (byte) i;
            if (sha1_32(A_auth_data) == 1542842143) {
                break;
            }
        }

        // Byte 354: 11 candidates; keeps 109 without a match.
        for (int i = 99; i < 110; i++) {
            A_auth_data[354] = (byte) i;
            if (sha1_32(A_auth_data) == 707464068) {
                break;
            }
        }

        // Byte 355: 7 candidates; keeps 70 without a match.
        for (int i = 64; i < 71; i++) {
            A_auth_data[355] = (byte) i;
            if (sha1_32(A_auth_data) == 1743531841) {
                break;
            }
        }

        // Byte 356: 28 candidates; keeps -74 without a match.
        for (int i = -101; i < -73; i++) {
            A_auth_data[356] = (byte) i;
            if (sha1_32(A_auth_data) == -1916174847) {
                break;
            }
        }

        // Byte 357: 5 candidates; keeps 53 without a match.
        for (int i = 49; i < 54; i++) {
            A_auth_data[357] = (byte) i;
            if (sha1_32(A_auth_data) == 1762735974) {
                break;
            }
        }

        // Byte 358: 17 candidates; keeps -83 without a match.
        for (int i = -99; i < -82; i++) {
            A_auth_data[358] = (byte) i;
            if (sha1_32(A_auth_data) == -922466995) {
                break;
            }
        }

        // Byte 359: 26 candidates; keeps 71 without a match.
        for (int i = 46; i < 72; i++) {
            A_auth_data[359] = (byte) i;
            if (sha1_32(A_auth_data) == 1065815971) {
                break;
            }
        }

        // Byte 360: 7 candidates; keeps 68 without a match.
        for (int i = 62; i < 69; i++) {
            A_auth_data[360] = (byte) i;
            if (sha1_32(A_auth_data) == -686379557) {
                break;
            }
        }

        // Byte 361: 28 candidates; keeps 98 without a match.
        for (int i = 71; i < 99; i++) {
            A_auth_data[361] = (byte) i;
            if (sha1_32(A_auth_data) == 1260996362) {
                break;
            }
        }

        // Byte 362: 12 candidates; keeps 65 without a match.
        for (int i = 54; i < 66; i++) {
            A_auth_data[362] = (byte) i;
            if (sha1_32(A_auth_data) == 1924968482) {
                break;
            }
        }

        // Byte 363: 9 candidates; keeps 15 without a match.
        for (int i = 7; i < 16; i++) {
            A_auth_data[363] = (byte) i;
            if (sha1_32(A_auth_data) == 81739928) {
                break;
            }
        }

        // Byte 364: 9 candidates; keeps 120 without a match.
        for (int i = 112; i < 121; i++) {
            A_auth_data[364] = (byte) i;
            if (sha1_32(A_auth_data) == 391201560) {
                break;
            }
        }

        // Byte 365: 7 candidates; keeps -48 without a match.
        for (int i = -54; i < -47; i++) {
            A_auth_data[365] = (byte) i;
            if (sha1_32(A_auth_data) == 1329706742) {
                break;
            }
        }

        // Byte 366: 21 candidates; keeps 86 without a match.
        for (int i = 66; i < 87; i++) {
            A_auth_data[366] = (byte) i;
            if (sha1_32(A_auth_data) == -1626497135) {
                break;
            }
        }

        // Byte 367: 18 candidates; keeps 74 without a match.
        for (int i = 57; i < 75; i++) {
            A_auth_data[367] = (byte) i;
            if (sha1_32(A_auth_data) == 1708930062) {
                break;
            }
        }

        // Byte 368: 19 candidates; keeps 57 without a match.
        for (int i = 39; i < 58; i++) {
            A_auth_data[368] = (byte) i;
            if (sha1_32(A_auth_data) == -1162150264) {
                break;
            }
        }

        // Byte 369: 23 candidates; keeps 63 without a match.
        for (int i = 41; i < 64; i++) {
            A_auth_data[369] = (byte) i;
            if (sha1_32(A_auth_data) == 506797440) {
                break;
            }
        }

        // Byte 370: 16 candidates; keeps -106 without a match.
        for (int i = -121; i < -105; i++) {
            A_auth_data[370] = (byte) i;
            if (sha1_32(A_auth_data) == 1298635852) {
                break;
            }
        }

        // Byte 371: 25 candidates; keeps 104 without a match.
        for (int i = 80; i < 105; i++) {
            A_auth_data[371] = (byte) i;
            if (sha1_32(A_auth_data) == -1603241607) {
                break;
            }
        }

        // Byte 372: 9 candidates; keeps -104 without a match.
        for (int i = -112; i < -103; i++) {
            A_auth_data[372] = (byte) i;
            if (sha1_32(A_auth_data) == 312965447) {
                break;
            }
        }

        // Byte 373: 22 candidates; keeps -34 without a match.
        for (int i = -55; i < -33; i++) {
            A_auth_data[373] = (byte) i;
            if (sha1_32(A_auth_data) == 434204952) {
                break;
            }
        }

        // Byte 374: 25 candidates; keeps 98 without a match.
        for (int i = 74; i < 99; i++) {
            A_auth_data[374] = (byte) i;
            if (sha1_32(A_auth_data) == -1908163514) {
                break;
            }
        }

        // Byte 375: 20 candidates; keeps 73 without a match.
        for (int i = 54; i < 74; i++) {
            A_auth_data[375] = (byte) i;
            if (sha1_32(A_auth_data) == 996656456) {
                break;
            }
        }

        // Byte 376: 25 candidates; keeps -52 without a match.
        for (int i = -76; i < -51; i++) {
            A_auth_data[376] = (byte) i;
            if (sha1_32(A_auth_data) == 2056059486) {
                break;
            }
        }

        // Byte 377: 10 candidates, crossing zero; keeps 7 without a match.
        for (int i = -2; i < 8; i++) {
            A_auth_data[377] = (byte) i;
            if (sha1_32(A_auth_data) == 1836786183) {
                break;
            }
        }

        // Byte 378: 7 candidates; keeps 41 without a match.
        for (int i = 35; i < 42; i++) {
            A_auth_data[378] = (byte) i;
            if (sha1_32(A_auth_data) == -975513596) {
                break;
            }
        }

        // Byte 379: 6 candidates; keeps 106 without a match.
        for (int i = 101; i < 107; i++) {
            A_auth_data[379] = (byte) i;
            if (sha1_32(A_auth_data) == -1907904760) {
                break;
            }
        }

        // Byte 380: 22 candidates; keeps 127 without a match.
        for (int i = 106; i < 128; i++) {
            A_auth_data[380] = (byte) i;
            if (sha1_32(A_auth_data) == 1010563141) {
                break;
            }
        }

        // Byte 381: 23 candidates; keeps -44 without a match.
        for (int i = -66; i < -43; i++) {
            A_auth_data[381] = (byte) i;
            if (sha1_32(A_auth_data) == 1994125493) {
                break;
            }
        }

        // Byte 382: 11 candidates; keeps 9 without a match.
        for (int i = -1; i < 10; i++) {
            A_auth_data[382] = (byte) i;
            if (sha1_32(A_auth_data) == -195285531) {
                break;
            }
        }

        // Byte 383: 23 candidates; keeps 23 without a match.
        for (int i = 1; i < 24; i++) {
            A_auth_data[383] = (byte) i;
            if (sha1_32(A_auth_data) == 483025248) {
                break;
            }
        }

        // Byte 384: 17 candidates, crossing zero; keeps 4 without a match.
        for (int i = -12; i < 5; i++) {
            A_auth_data[384] = (byte) i;
            if (sha1_32(A_auth_data) == 1286961508) {
                break;
            }
        }

        // Byte 385: 20 candidates; keeps -93 without a match.
        for (int i = -112; i < -92; i++) {
            A_auth_data[385] = (byte) i;
            if (sha1_32(A_auth_data) == 590789468) {
                break;
            }
        }

        // Byte 386: 18 candidates; keeps 79 without a match.
        for (int i = 62; i < 80; i++) {
            A_auth_data[386] = (byte) i;
            if (sha1_32(A_auth_data) == -1932830449) {
                break;
            }
        }

        // Byte 387: 21 candidates; keeps -88 without a match.
        for (int i = -108; i < -87; i++) {
            A_auth_data[387] = (byte) i;
            if (sha1_32(A_auth_data) == 687743718) {
                break;
            }
        }

        // Byte 388: 10 candidates; keeps -119 without a match.
        for (int i = -128; i < -118; i++) {
            A_auth_data[388] = (byte) i;
            if (sha1_32(A_auth_data) == -816880285) {
                break;
            }
        }

        // Byte 389: 20 candidates; keeps 77 without a match.
        for (int i = 58; i < 78; i++) {
            A_auth_data[389] = (byte) i;
            if (sha1_32(A_auth_data) == -1343568465) {
                break;
            }
        }

        // Byte 390: 22 candidates; keeps -50 without a match.
        for (int i = -71; i < -49; i++) {
            A_auth_data[390] = (byte) i;
            if (sha1_32(A_auth_data) == -1519391613) {
                break;
            }
        }

        // Byte 391: 5 candidates; keeps -100 without a match.
        for (int i = -104; i < -99; i++) {
            A_auth_data[391] = (byte) i;
            if (sha1_32(A_auth_data) == -1724797865) {
                break;
            }
        }

        // Byte 392: 19 candidates; keeps 47 without a match.
        for (int i = 29; i < 48; i++) {
            A_auth_data[392] = (byte) i;
            if (sha1_32(A_auth_data) == 1254580006) {
                break;
            }
        }

        // Byte 393: 10 candidates; keeps 36 without a match.
        for (int i = 27; i < 37; i++) {
            A_auth_data[393] = (byte) i;
            if (sha1_32(A_auth_data) == -760714951) {
                break;
            }
        }

        // Byte 394: 14 candidates; keeps 120 without a match.
        for (int i = 107; i < 121; i++) {
            A_auth_data[394] = (byte) i;
            if (sha1_32(A_auth_data) == 1240518871) {
                break;
            }
        }

        // Byte 395: 29 candidates; keeps -73 without a match.
        for (int i = -101; i < -72; i++) {
            A_auth_data[395] = (byte) i;
            if (sha1_32(A_auth_data) == -1281368408) {
                break;
            }
        }

        // Byte 396: 19 candidates; keeps -10 without a match.
        for (int i = -28; i < -9; i++) {
            A_auth_data[396] = (byte) i;
            if (sha1_32(A_auth_data) == -561004141) {
                break;
            }
        }

        // Byte 397: 2 candidates; keeps -40 without a match.
        for (int i = -41; i < -39; i++) {
            A_auth_data[397] = (byte) i;
            if (sha1_32(A_auth_data) == 967055197) {
                break;
            }
        }

        // Byte 398: 14 candidates; keeps 32 without a match.
        for (int i = 19; i < 33; i++) {
            A_auth_data[398] = (byte) i;
            if (sha1_32(A_auth_data) == -284399714) {
                break;
            }
        }

        // Byte 399: 23 candidates; keeps 41 without a match.
        for (int i = 19; i < 42; i++) {
            A_auth_data[399] = (byte) i;
            if (sha1_32(A_auth_data) == -1360989503) {
                break;
            }
        }

        // Byte 400: 13 candidates; keeps -20 without a match.
        for (int i = -32; i < -19; i++) {
            A_auth_data[400] = (byte) i;
            if (sha1_32(A_auth_data) == 259858650) {
                break;
            }
        }

        // Byte 401: 8 candidates; keeps -80 without a match.
        for (int i = -87; i < -79; i++) {
            A_auth_data[401] = (byte) i;
            if (sha1_32(A_auth_data) == -105625826) {
                break;
            }
        }

        // Byte 402: 16 candidates; keeps -43 without a match.
        for (int i = -58; i < -42; i++) {
            A_auth_data[402] = (byte) i;
            if (sha1_32(A_auth_data) == -294492674) {
                break;
            }
        }

        // Byte 403: 16 candidates; keeps -62 without a match.
        for (int i = -77; i < -61; i++) {
            A_auth_data[403] = (byte) i;
            if (sha1_32(A_auth_data) == 111993041) {
                break;
            }
        }

        // Byte 404: 16 candidates; keeps -46 without a match.
        for (int i = -61; i < -45; i++) {
            A_auth_data[404] = (byte) i;
            if (sha1_32(A_auth_data) == -1136368651) {
                break;
            }
        }

        // Byte 405: 5 candidates; keeps 74 without a match.
        for (int i = 70; i < 75; i++) {
            A_auth_data[405] = (byte) i;
            if (sha1_32(A_auth_data) == 72401842) {
                break;
            }
        }

        // Byte 406: 9 candidates; keeps -36 without a match.
        for (int i = -44; i < -35; i++) {
            A_auth_data[406] = (byte) i;
            if (sha1_32(A_auth_data) == -1959347995) {
                break;
            }
        }

        // Byte 407: 17 candidates; keeps 127 without a match.
        for (int i = 111; i < 128; i++) {
            A_auth_data[407] = (byte) i;
            if (sha1_32(A_auth_data) == -1731720583) {
                break;
            }
        }

        // Byte 408: 21 candidates; keeps -29 without a match.
        for (int i = -49; i < -28; i++) {
            A_auth_data[408] = (byte) i;
            if (sha1_32(A_auth_data) == 577183608) {
                break;
            }
        }

        // Byte 409: 10 candidates; keeps 35 without a match.
        for (int i = 26; i < 36; i++) {
            A_auth_data[409] = (byte) i;
            if (sha1_32(A_auth_data) == 980389133) {
                break;
            }
        }

        // Byte 410: 24 candidates; keeps 92 without a match.
        for (int i = 69; i < 93; i++) {
            A_auth_data[410] = (byte) i;
            if (sha1_32(A_auth_data) == 1423028887) {
                break;
            }
        }

        // Byte 411: 14 candidates; keeps 127 without a match.
        for (int i = 114; i < 128; i++) {
            A_auth_data[411] = (byte) i;
            if (sha1_32(A_auth_data) == 655376048) {
                break;
            }
        }

        // Byte 412: 12 candidates; keeps 106 without a match.
        for (int i = 95; i < 107; i++) {
            A_auth_data[412] = (byte) i;
            if (sha1_32(A_auth_data) == 727410005) {
                break;
            }
        }

        // Byte 413: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[413] = (byte) i;
            if (sha1_32(A_auth_data) == 1784805682) {
                break;
            }
        }

        // Byte 414: 19 candidates; keeps -60 without a match.
        for (int i = -78; i < -59; i++) {
            A_auth_data[414] = (byte) i;
            if (sha1_32(A_auth_data) == 408021896) {
                break;
            }
        }

        // Byte 415: 8 candidates; keeps -53 without a match.
        for (int i = -60; i < -52; i++) {
            A_auth_data[415] = (byte) i;
            if (sha1_32(A_auth_data) == 952678871) {
                break;
            }
        }

        // Byte 416: 10 candidates; keeps 103 without a match.
        for (int i = 94; i < 104; i++) {
            A_auth_data[416] = (byte) i;
            if (sha1_32(A_auth_data) == -947161030) {
                break;
            }
        }

        // Byte 417: 18 candidates; keeps -83 without a match.
        for (int i = -100; i < -82; i++) {
            A_auth_data[417] = (byte) i;
            if (sha1_32(A_auth_data) == 534034172) {
                break;
            }
        }

        // Byte 418: 6 candidates; keeps -27 without a match.
        for (int i = -32; i < -26; i++) {
            A_auth_data[418] = (byte) i;
            if (sha1_32(A_auth_data) == 1517767514) {
                break;
            }
        }

        // Byte 419: 26 candidates; keeps 67 without a match.
        for (int i = 42; i < 68; i++) {
            A_auth_data[419] = (byte) i;
            if (sha1_32(A_auth_data) == -1073478888) {
                break;
            }
        }

        // Byte 420: 15 candidates; keeps -110 without a match.
        for (int i = -124; i < -109; i++) {
            A_auth_data[420] = (byte) i;
            if (sha1_32(A_auth_data) == -638017614) {
                break;
            }
        }

        // Byte 421: 11 candidates; keeps 117 without a match.
        for (int i = 107; i < 118; i++) {
            A_auth_data[421] = (byte) i;
            if (sha1_32(A_auth_data) == 710215228) {
                break;
            }
        }

        // Byte 422: 22 candidates; keeps -107 without a match.
        for (int i = -128; i < -106; i++) {
            A_auth_data[422] = (byte) i;
            if (sha1_32(A_auth_data) == 400295645) {
                break;
            }
        }

        // Byte 423: 16 candidates; keeps 39 without a match.
        for (int i = 24; i < 40; i++) {
            A_auth_data[423] = (byte) i;
            if (sha1_32(A_auth_data) == 1557570368) {
                break;
            }
        }

        // Byte 424: 11 candidates; keeps -82 without a match.
        for (int i = -92; i < -81; i++) {
            A_auth_data[424] = (byte) i;
            if (sha1_32(A_auth_data) == 1026254852) {
                break;
            }
        }

        // Byte 425: 13 candidates; keeps -116 without a match.
        for (int i = -128; i < -115; i++) {
            A_auth_data[425] = (byte) i;
            if (sha1_32(A_auth_data) == -1455234447) {
                break;
            }
        }

        // Byte 426: 18 candidates; keeps 68 without a match.
        for (int i = 51; i < 69; i++) {
            A_auth_data[426] = (byte) i;
            if (sha1_32(A_auth_data) == 834562309) {
                break;
            }
        }

        // Byte 427: 29 candidates; keeps -53 without a match.
        for (int i = -81; i < -52; i++) {
            A_auth_data[427] = (byte) i;
            if (sha1_32(A_auth_data) == 267654084) {
                break;
            }
        }

        // Byte 428: 7 candidates; keeps -46 without a match.
        for (int i = -52; i < -45; i++) {
            A_auth_data[428] = (byte) i;
            if (sha1_32(A_auth_data) == 2001822791) {
                break;
            }
        }

        // Byte 429: 22 candidates; keeps -33 without a match.
        for (int i = -54; i < -32; i++) {
            A_auth_data[429] = (byte) i;
            if (sha1_32(A_auth_data) == 92005943) {
                break;
            }
        }

        // Byte 430: 24 candidates; keeps -74 without a match.
        for (int i = -97; i < -73; i++) {
            A_auth_data[430] = (byte) i;
            if (sha1_32(A_auth_data) == -702207847) {
                break;
            }
        }

        // Byte 431: 9 candidates; keeps -78 without a match.
        for (int i = -86; i < -77; i++) {
            A_auth_data[431] = (byte) i;
            if (sha1_32(A_auth_data) == -591282571) {
                break;
            }
        }

        // Byte 432: 26 candidates; keeps -23 without a match.
        for (int i = -48; i < -22; i++) {
            A_auth_data[432] = (byte) i;
            if (sha1_32(A_auth_data) == -1175938912) {
                break;
            }
        }

        // Byte 433: 8 candidates; keeps 82 without a match.
        for (int i = 75; i < 83; i++) {
            A_auth_data[433] = (byte) i;
            if (sha1_32(A_auth_data) == -531305999) {
                break;
            }
        }

        // Byte 434: 13 candidates; keeps 41 without a match.
        for (int i = 29; i < 42; i++) {
            A_auth_data[434] = (byte) i;
            if (sha1_32(A_auth_data) == 987855707) {
                break;
            }
        }

        // Byte 435: 11 candidates; keeps 13 without a match.
        for (int i = 3; i < 14; i++) {
            A_auth_data[435] = (byte) i;
            if (sha1_32(A_auth_data) == 398846607) {
                break;
            }
        }

        // Byte 436: 25 candidates; keeps 34 without a match.
        for (int i = 10; i < 35; i++) {
            A_auth_data[436] = (byte) i;
            if (sha1_32(A_auth_data) == -156404744) {
                break;
            }
        }

        // Byte 437: 8 candidates; keeps -67 without a match.
        for (int i = -74; i < -66; i++) {
            A_auth_data[437] = (byte) i;
            if (sha1_32(A_auth_data) == -1827769268) {
                break;
            }
        }

        // Byte 438: 6 candidates; keeps 109 without a match.
        for (int i = 104; i < 110; i++) {
            A_auth_data[438] = (byte) i;
            if (sha1_32(A_auth_data) == -353306620) {
                break;
            }
        }

        // Byte 439: 28 candidates; keeps -52 without a match.
        for (int i = -79; i < -51; i++) {
            A_auth_data[439] = (byte) i;
            if (sha1_32(A_auth_data) == 1025165472) {
                break;
            }
        }

        // Byte 440: 16 candidates; keeps -84 without a match.
        for (int i = -99; i < -83; i++) {
            A_auth_data[440] = (byte) i;
            if (sha1_32(A_auth_data) == 1712025859) {
                break;
            }
        }

        // Byte 441: 23 candidates; keeps -61 without a match.
        for (int i = -83; i < -60; i++) {
            A_auth_data[441] = (byte) i;
            if (sha1_32(A_auth_data) == 264086720) {
                break;
            }
        }

        // Byte 442: 6 candidates; keeps -79 without a match.
        for (int i = -84; i < -78; i++) {
            A_auth_data[442] = (byte) i;
            if (sha1_32(A_auth_data) == 577412184) {
                break;
            }
        }

        // Byte 443: 5 candidates; keeps 127 without a match.
        for (int i = 123; i < 128; i++) {
            A_auth_data[443] = (byte) i;
            if (sha1_32(A_auth_data) == 1378218818) {
                break;
            }
        }

        // Byte 444: 7 candidates; keeps -106 without a match.
        for (int i = -112; i < -105; i++) {
            A_auth_data[444] = (byte) i;
            if (sha1_32(A_auth_data) == -6089843) {
                break;
            }
        }

        // Byte 445: 11 candidates; keeps -118 without a match.
        for (int i = -128; i < -117; i++) {
            A_auth_data[445] = (byte) i;
            if (sha1_32(A_auth_data) == -611040764) {
                break;
            }
        }

        // Byte 446: 5 candidates; keeps 75 without a match.
        for (int i = 71; i < 76; i++) {
            A_auth_data[446] = (byte) i;
            if (sha1_32(A_auth_data) == 1776163594) {
                break;
            }
        }

        // Byte 447: 16 candidates; keeps 120 without a match.
        for (int i = 105; i < 121; i++) {
            A_auth_data[447] = (byte) i;
            if (sha1_32(A_auth_data) == 1933087940) {
                break;
            }
        }

        // Byte 448: 12 candidates, crossing zero; keeps 1 without a match.
        for (int i = -10; i < 2; i++) {
            A_auth_data[448] = (byte) i;
            if (sha1_32(A_auth_data) == 868365733) {
                break;
            }
        }

        // Byte 449: 16 candidates; keeps 117 without a match.
        for (int i = 102; i < 118; i++) {
            A_auth_data[449] = (byte) i;
            if (sha1_32(A_auth_data) == 2052124621) {
                break;
            }
        }

        // Byte 450: 21 candidates, crossing zero; keeps 13 without a match.
        for (int i = -7; i < 14; i++) {
            A_auth_data[450] = (byte) i;
            if (sha1_32(A_auth_data) == 2025527509) {
                break;
            }
        }

        // Byte 451: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[451] = (byte) i;
            if (sha1_32(A_auth_data) == 763121506) {
                break;
            }
        }

        // Byte 452: 17 candidates; keeps -13 without a match.
        for (int i = -29; i < -12; i++) {
            A_auth_data[452] = (byte) i;
            if (sha1_32(A_auth_data) == -2049109015) {
                break;
            }
        }

        // Byte 453: 13 candidates; keeps -82 without a match.
        for (int i = -94; i < -81; i++) {
            A_auth_data[453] = (byte) i;
            if (sha1_32(A_auth_data) == 563030373) {
                break;
            }
        }

        // Byte 454: 22 candidates; keeps 120 without a match.
        for (int i = 99; i < 121; i++) {
            A_auth_data[454] = (byte) i;
            if (sha1_32(A_auth_data) == 1268161056) {
                break;
            }
        }

        // Byte 455: 22 candidates; keeps -54 without a match.
        for (int i = -75; i < -53; i++) {
            A_auth_data[455] = (byte) i;
            if (sha1_32(A_auth_data) == -58173358) {
                break;
            }
        }

        // Byte 456: 8 candidates; keeps -34 without a match.
        for (int i = -41; i < -33; i++) {
            A_auth_data[456] = (byte) i;
            if (sha1_32(A_auth_data) == -1293164048) {
                break;
            }
        }

        // Byte 457: 15 candidates; keeps -64 without a match.
        for (int i = -78; i < -63; i++) {
            A_auth_data[457] = (byte) i;
            if (sha1_32(A_auth_data) == 1180380135) {
                break;
            }
        }

        // Byte 458: 14 candidates; keeps -69 without a match.
        for (int i = -82; i < -68; i++) {
            A_auth_data[458] = (byte) i;
            if (sha1_32(A_auth_data) == -256001470) {
                break;
            }
        }

        // Byte 459: 24 candidates; keeps 60 without a match.
        for (int i = 37; i < 61; i++) {
            A_auth_data[459] = (byte) i;
            if (sha1_32(A_auth_data) == -2006681006) {
                break;
            }
        }

        // Byte 460: 4 candidates; keeps -27 without a match.
        for (int i = -30; i < -26; i++) {
            A_auth_data[460] = (byte) i;
            if (sha1_32(A_auth_data) == -370150940) {
                break;
            }
        }

        // Byte 461: 11 candidates; keeps -80 without a match.
        for (int i = -90; i < -79; i++) {
            A_auth_data[461] = (byte) i;
            if (sha1_32(A_auth_data) == 1296130016) {
                break;
            }
        }

        // Byte 462: 4 candidates; keeps 9 without a match.
        for (int i = 6; i < 10; i++) {
            A_auth_data[462] = (byte) i;
            if (sha1_32(A_auth_data) == 186796308) {
                break;
            }
        }

        // Byte 463: 15 candidates; keeps -1 without a match.
        for (int i = -15; i < 0; i++) {
            A_auth_data[463] = (byte) i;
            if (sha1_32(A_auth_data) == -125518753) {
                break;
            }
        }

        // Byte 464: 21 candidates; keeps 41 without a match.
        for (int i = 21; i < 42; i++) {
            A_auth_data[464] = (byte) i;
            if (sha1_32(A_auth_data) == 759208839) {
                break;
            }
        }

        // Byte 465: 24 candidates; keeps -11 without a match.
        for (int i = -34; i < -10; i++) {
            A_auth_data[465] = (byte) i;
            if (sha1_32(A_auth_data) == -333407392) {
                break;
            }
        }

        // Byte 466: 11 candidates; keeps -118 without a match.
        for (int i = -128; i < -117; i++) {
            A_auth_data[466] = (byte) i;
            if (sha1_32(A_auth_data) == 443324495) {
                break;
            }
        }

        // Byte 467: 16 candidates; keeps 47 without a match.
        for (int i = 32; i < 48; i++) {
            A_auth_data[467] = (byte) i;
            if (sha1_32(A_auth_data) == -2101511368) {
                break;
            }
        }

        // Byte 468: 11 candidates; keeps 65 without a match.
        for (int i = 55; i < 66; i++) {
            A_auth_data[468] = (byte) i;
            if (sha1_32(A_auth_data) == -491188868) {
                break;
            }
        }

        // Byte 469: 10 candidates; keeps -110 without a match.
        for (int i = -119; i < -109; i++) {
            A_auth_data[469] = (byte) i;
            if (sha1_32(A_auth_data) == 2052985106) {
                break;
            }
        }

        // Byte 470: 29 candidates; keeps -13 without a match.
        for (int i = -41; i < -12; i++) {
            A_auth_data[470] = (byte) i;
            if (sha1_32(A_auth_data) == 1741863039) {
                break;
            }
        }

        // Byte 471: 16 candidates; keeps 103 without a match.
        for (int i = 88; i < 104; i++) {
            A_auth_data[471] = (byte) i;
            if (sha1_32(A_auth_data) == 534341911) {
                break;
            }
        }

        // Byte 472: 14 candidates; keeps 113 without a match.
        for (int i = 100; i < 114; i++) {
            A_auth_data[472] = (byte) i;
            if (sha1_32(A_auth_data) == -1575895344) {
                break;
            }
        }

        // Byte 473: 9 candidates; keeps -12 without a match.
        for (int i = -20; i < -11; i++) {
            A_auth_data[473] = (byte) i;
            if (sha1_32(A_auth_data) == 556826419) {
                break;
            }
        }

        // Byte 474: 18 candidates; keeps 28 without a match.
        for (int i = 11; i < 29; i++) {
            A_auth_data[474] = (byte) i;
            if (sha1_32(A_auth_data) == 1497203271) {
                break;
            }
        }

        // Byte 475: 18 candidates; keeps -93 without a match.
        for (int i = -110; i < -92; i++) {
            A_auth_data[475] = (byte) i;
            if (sha1_32(A_auth_data) == 1433095032) {
                break;
            }
        }

        // Byte 476: 21 candidates, crossing zero; keeps 8 without a match.
        for (int i = -12; i < 9; i++) {
            A_auth_data[476] = (byte) i;
            if (sha1_32(A_auth_data) == 1433095032) {
                break;
            }
        }

        // Byte 477: 13 candidates; keeps 20 without a match.
        for (int i = 8; i < 21; i++) {
            A_auth_data[477] = (byte) i;
            if (sha1_32(A_auth_data) == -837586878) {
                break;
            }
        }

        // Byte 478: 10 candidates; keeps -13 without a match.
        for (int i = -22; i < -12; i++) {
            A_auth_data[478] = (byte) i;
            if (sha1_32(A_auth_data) == 1051235725) {
                break;
            }
        }

        // Byte 479: 21 candidates; keeps 100 without a match.
        for (int i = 80; i < 101; i++) {
            A_auth_data[479] = (byte) i;
            if (sha1_32(A_auth_data) == 1079631623) {
                break;
            }
        }

        // Byte 480: 18 candidates; keeps -45 without a match.
        for (int i = -62; i < -44; i++) {
            A_auth_data[480] = (byte) i;
            if (sha1_32(A_auth_data) == -419037064) {
                break;
            }
        }

        // Byte 481: 12 candidates; keeps 22 without a match.
        for (int i = 11; i < 23; i++) {
            A_auth_data[481] = (byte) i;
            if (sha1_32(A_auth_data) == -666378262) {
                break;
            }
        }

        // Byte 482: 16 candidates; keeps -72 without a match.
        for (int i = -87; i < -71; i++) {
            A_auth_data[482] = (byte) i;
            if (sha1_32(A_auth_data) == -171312196) {
                break;
            }
        }

        // Byte 483: 17 candidates; keeps -96 without a match.
        for (int i = -112; i < -95; i++) {
            A_auth_data[483] = (byte) i;
            if (sha1_32(A_auth_data) == 1839455453) {
                break;
            }
        }

        // Byte 484: 26 candidates; keeps 113 without a match.
        for (int i = 88; i < 114; i++) {
            A_auth_data[484] = (byte) i;
            if (sha1_32(A_auth_data) == 1438131078) {
                break;
            }
        }

        // Byte 485: 12 candidates; keeps 21 without a match.
        for (int i = 10; i < 22; i++) {
            A_auth_data[485] = (byte) i;
            if (sha1_32(A_auth_data) == -1995209884) {
                break;
            }
        }

        // Byte 486: 27 candidates; keeps -6 without a match.
        for (int i = -32; i < -5; i++) {
            A_auth_data[486] = (byte) i;
            if (sha1_32(A_auth_data) == 544509823) {
                break;
            }
        }

        // Byte 487: 20 candidates; keeps 27 without a match.
        for (int i = 8; i < 28; i++) {
            A_auth_data[487] = (byte) i;
            if (sha1_32(A_auth_data) == 1314904928) {
                break;
            }
        }

        // Byte 488: 6 candidates; keeps -71 without a match.
        for (int i = -76; i < -70; i++) {
            A_auth_data[488] = (byte) i;
            if (sha1_32(A_auth_data) == -1850355339) {
                break;
            }
        }

        // Byte 489: 21 candidates; keeps -35 without a match.
        for (int i = -55; i < -34; i++) {
            A_auth_data[489] = (byte) i;
            if (sha1_32(A_auth_data) == 960514593) {
                break;
            }
        }

        // Byte 490: 10 candidates; keeps -103 without a match.
        for (int i = -112; i < -102; i++) {
            A_auth_data[490] = (byte) i;
            if (sha1_32(A_auth_data) == 1883631002) {
                break;
            }
        }

        // Byte 491: 17 candidates; keeps -13 without a match.
        for (int i = -29; i < -12; i++) {
            A_auth_data[491] = (byte) i;
            if (sha1_32(A_auth_data) == -1422812944) {
                break;
            }
        }

        // Byte 492: 18 candidates; keeps -16 without a match.
        for (int i = -33; i < -15; i++) {
            A_auth_data[492] = (byte) i;
            if (sha1_32(A_auth_data) == -2133751655) {
                break;
            }
        }

        // Byte 493: 30 candidates, crossing zero; keeps 16 without a match.
        for (int i = -13; i < 17; i++) {
            A_auth_data[493] = (byte) i;
            if (sha1_32(A_auth_data) == -21861882) {
                break;
            }
        }

        // Byte 494: 30 candidates; keeps -63 without a match.
        for (int i = -92; i < -62; i++) {
            A_auth_data[494] = (byte) i;
            if (sha1_32(A_auth_data) == 1500151343) {
                break;
            }
        }

        // Byte 495: 18 candidates; keeps 73 without a match.
        for (int i = 56; i < 74; i++) {
            A_auth_data[495] = (byte) i;
            if (sha1_32(A_auth_data) == 2138302794) {
                break;
            }
        }

        // Byte 496: 5 candidates; keeps 31 without a match.
        for (int i = 27; i < 32; i++) {
            A_auth_data[496] = (byte) i;
            if (sha1_32(A_auth_data) == -1866968827) {
                break;
            }
        }

        // Byte 497: 22 candidates; keeps 127 without a match.
        for (int i = 106; i < 128; i++) {
            A_auth_data[497] = (byte) i;
            if (sha1_32(A_auth_data) == 234921313) {
                break;
            }
        }

        // Byte 498: 15 candidates; keeps 58 without a match.
        for (int i = 44; i < 59; i++) {
            A_auth_data[498] = (byte) i;
            if (sha1_32(A_auth_data) == 2921919) {
                break;
            }
        }

        // Byte 499: 12 candidates; keeps -53 without a match.
        for (int i = -64; i < -52; i++) {
            A_auth_data[499] = (byte) i;
            if (sha1_32(A_auth_data) == -903478209) {
                break;
            }
        }

        // Byte 500: 14 candidates; keeps 69 without a match.
        for (int i = 56; i < 70; i++) {
            A_auth_data[500] = (byte) i;
            if (sha1_32(A_auth_data) == -160309562) {
                break;
            }
        }

        // Byte 501: 13 candidates; keeps -46 without a match.
        for (int i = -58; i < -45; i++) {
            A_auth_data[501] = (byte) i;
            if (sha1_32(A_auth_data) == 431707801) {
                break;
            }
        }

        // Byte 502: 26 candidates; keeps 55 without a match.
        for (int i = 30; i < 56; i++) {
            A_auth_data[502] = (byte) i;
            if (sha1_32(A_auth_data) == -387589993) {
                break;
            }
        }

        // Byte 503: 23 candidates; keeps -45 without a match.
        for (int i = -67; i < -44; i++) {
            A_auth_data[503] = (byte) i;
            if (sha1_32(A_auth_data) == 2053490220) {
                break;
            }
        }

        // Byte 504: 26 candidates, crossing zero; keeps 21 without a match.
        for (int i = -4; i < 22; i++) {
            A_auth_data[504] = (byte) i;
            if (sha1_32(A_auth_data) == 1713606278) {
                break;
            }
        }

        // Byte 505: 20 candidates; keeps -69 without a match.
        for (int i = -88; i < -68; i++) {
            A_auth_data[505] = (byte) i;
            if (sha1_32(A_auth_data) == -709393297) {
                break;
            }
        }

        // Byte 506: 18 candidates; keeps 101 without a match.
        for (int i = 84; i < 102; i++) {
            A_auth_data[506] = (byte) i;
            if (sha1_32(A_auth_data) == -1686576432) {
                break;
            }
        }

        // Byte 507: 15 candidates; keeps 92 without a match.
        for (int i = 78; i < 93; i++) {
            A_auth_data[507] = (byte) i;
            if (sha1_32(A_auth_data) == -2050285160) {
                break;
            }
        }

        // Byte 508: 21 candidates; keeps 84 without a match.
        for (int i = 64; i < 85; i++) {
            A_auth_data[508] = (byte) i;
            if (sha1_32(A_auth_data) == 1091120334) {
                break;
            }
        }

        // Byte 509: 12 candidates; keeps -25 without a match.
        for (int i = -36; i < -24; i++) {
            A_auth_data[509] = (byte) i;
            if (sha1_32(A_auth_data) == -81035387) {
                break;
            }
        }

        // Byte 510: 17 candidates; keeps 37 without a match.
        for (int i = 21; i < 38; i++) {
            A_auth_data[510] = (byte) i;
            if (sha1_32(A_auth_data) == 1581589044) {
                break;
            }
        }

        // Byte 511: 23 candidates; keeps 111 without a match.
        for (int i = 89; i < 112; i++) {
            A_auth_data[511] = (byte) i;
            if (sha1_32(A_auth_data) == -1754545793) {
                break;
            }
        }

        // Byte 512: 13 candidates; keeps -6 without a match.
        for (int i = -18; i < -5; i++) {
            A_auth_data[512] = (byte) i;
            if (sha1_32(A_auth_data) == 433012612) {
                break;
            }
        }

        // Byte 513: 14 candidates; keeps 50 without a match.
        for (int i = 37; i < 51; i++) {
            A_auth_data[513] = (byte) i;
            if (sha1_32(A_auth_data) == -479504115) {
                break;
            }
        }

        // Byte 514: 16 candidates; keeps 96 without a match.
        for (int i = 81; i < 97; i++) {
            A_auth_data[514] = (byte) i;
            if (sha1_32(A_auth_data) == 672581164) {
                break;
            }
        }

        // Byte 515: 22 candidates; keeps -102 without a match.
        for (int i = -123; i < -101; i++) {
            A_auth_data[515] = (byte) i;
            if (sha1_32(A_auth_data) == 1575535779) {
                break;
            }
        }

        // Byte 516: 25 candidates; keeps -56 without a match.
        for (int i = -80; i < -55; i++) {
            A_auth_data[516] = (byte) i;
            if (sha1_32(A_auth_data) == 237189111) {
                break;
            }
        }

        // Byte 517: 4 candidates; keeps -60 without a match.
        for (int i = -63; i < -59; i++) {
            A_auth_data[517] = (byte) i;
            if (sha1_32(A_auth_data) == 1453926201) {
                break;
            }
        }

        // Byte 518: 24 candidates; keeps -89 without a match.
        for (int i = -112; i < -88; i++) {
            A_auth_data[518] = (byte) i;
            if (sha1_32(A_auth_data) == 1144116458) {
                break;
            }
        }

        // Byte 519: 28 candidates, crossing zero; keeps 15 without a match.
        for (int i = -12; i < 16; i++) {
            A_auth_data[519] = (byte) i;
            if (sha1_32(A_auth_data) == -82914304) {
                break;
            }
        }

        // Byte 520: 13 candidates; keeps -114 without a match.
        for (int i = -126; i < -113; i++) {
            A_auth_data[520] = (byte) i;
            if (sha1_32(A_auth_data) == 1698429048) {
                break;
            }
        }

        // Byte 521: 16 candidates; keeps -67 without a match.
        for (int i = -82; i < -66; i++) {
            A_auth_data[521] = (byte) i;
            if (sha1_32(A_auth_data) == -580952435) {
                break;
            }
        }

        // Byte 522: 12 candidates; keeps -94 without a match.
        for (int i = -105; i < -93; i++) {
            A_auth_data[522] = (byte) i;
            if (sha1_32(A_auth_data) == 948586480) {
                break;
            }
        }

        // Byte 523: 10 candidates; keeps -119 without a match.
        for (int i = -128; i < -118; i++) {
            A_auth_data[523] = (byte) i;
            if (sha1_32(A_auth_data) == -1406804903) {
                break;
            }
        }

        // Byte 524: 20 candidates; keeps 127 without a match.
        for (int i = 108; i < 128; i++) {
            A_auth_data[524] = (byte) i;
            if (sha1_32(A_auth_data) == -1433103303) {
                break;
            }
        }

        // Byte 525: 16 candidates; keeps 0 without a match, the same as the array's initial value.
        for (int i = -15; i < 1; i++) {
            A_auth_data[525] = (byte) i;
            if (sha1_32(A_auth_data) == 509580607) {
                break;
            }
        }

        // Byte 526: 14 candidates; keeps -49 without a match.
        for (int i = -62; i < -48; i++) {
            A_auth_data[526] = (byte) i;
            if (sha1_32(A_auth_data) == -2103360268) {
                break;
            }
        }

        // Byte 527: 28 candidates; keeps 78 without a match.
        for (int i = 51; i < 79; i++) {
            A_auth_data[527] = (byte) i;
            if (sha1_32(A_auth_data) == 445337805) {
                break;
            }
        }

        // Byte 528: 12 candidates; keeps -26 without a match.
        for (int i = -37; i < -25; i++) {
            A_auth_data[528] = (byte) i;
            if (sha1_32(A_auth_data) == 500828446) {
                break;
            }
        }

        // Byte 529: 20 candidates; keeps 116 without a match.
        for (int i = 97; i < 117; i++) {
            A_auth_data[529] = (byte) i;
            if (sha1_32(A_auth_data) == -133329501) {
                break;
            }
        }

        // Byte 530: 20 candidates; keeps -54 without a match.
        for (int i = -73; i < -53; i++) {
            A_auth_data[530] = (byte) i;
            if (sha1_32(A_auth_data) == 1227413484) {
                break;
            }
        }

        // Byte 531: 20 candidates; keeps -102 without a match.
        for (int i = -121; i < -101; i++) {
            A_auth_data[531] = (byte) i;
            if (sha1_32(A_auth_data) == -782035761) {
                break;
            }
        }

        // Byte 532: 17 candidates; keeps 20 without a match.
        for (int i = 4; i < 21; i++) {
            A_auth_data[532] = (byte) i;
            if (sha1_32(A_auth_data) == -1841227334) {
                break;
            }
        }

        // Byte 533: 10 candidates; keeps -42 without a match.
        for (int i = -51; i < -41; i++) {
            A_auth_data[533] = (byte) i;
            if (sha1_32(A_auth_data) == 1341007136) {
                break;
            }
        }

        // Byte 534: 17 candidates; keeps -112 without a match.
        for (int i = -128; i < -111; i++) {
            A_auth_data[534] = (byte) i;
            if (sha1_32(A_auth_data) == 1911850967) {
                break;
            }
        }

        // Byte 535: 15 candidates; keeps -15 without a match.
        for (int i = -29; i < -14; i++) {
            A_auth_data[535] = (byte) i;
            if (sha1_32(A_auth_data) == 217766937) {
                break;
            }
        }

        // Byte 536: 16 candidates; keeps -74 without a match.
        for (int i = -89; i < -73; i++) {
            A_auth_data[536] = (byte) i;
            if (sha1_32(A_auth_data) == 2106441605) {
                break;
            }
        }

        // Byte 537: 29 candidates; keeps 97 without a match.
        for (int i = 69; i < 98; i++) {
            A_auth_data[537] = (byte) i;
            if (sha1_32(A_auth_data) == -164090580) {
                break;
            }
        }

        // Byte 538: 9 candidates; keeps 127 without a match.
        for (int i = 119; i < 128; i++) {
            A_auth_data[538] = (byte) i;
            if (sha1_32(A_auth_data) == -1635921422) {
                break;
            }
        }

        // Byte 539: 25 candidates; keeps 113 without a match.
        for (int i = 89; i < 114; i++) {
            A_auth_data[539] = (byte) i;
            if (sha1_32(A_auth_data) == -508108444) {
                break;
            }
        }

        // Byte 540: 15 candidates; keeps -1 without a match.
        for (int i = -15; i < 0; i++) {
            A_auth_data[540] = (byte) i;
            if (sha1_32(A_auth_data) == -583746325) {
                break;
            }
        }

        // Byte 541: 14 candidates; keeps 0 without a match.
        for (int i = -13; i < 1; i++) {
            A_auth_data[541] = (byte) i;
            if (sha1_32(A_auth_data) == -1181195590) {
                break;
            }
        }

        // Byte 542: 19 candidates; keeps -85 without a match.
        for (int i = -103; i < -84; i++) {
            A_auth_data[542] = (byte) i;
            if (sha1_32(A_auth_data) == -1931981176) {
                break;
            }
        }

        // Byte 543: 22 candidates; keeps -16 without a match.
        for (int i = -37; i < -15; i++) {
            A_auth_data[543] = (byte) i;
            if (sha1_32(A_auth_data) == -1374368469) {
                break;
            }
        }

        // Byte 544: 17 candidates; keeps -46 without a match.
        for (int i = -62; i < -45; i++) {
            A_auth_data[544] = (byte) i;
            if (sha1_32(A_auth_data) == 1960677792) {
                break;
            }
        }

        // Byte 545: 30 candidates; keeps 37 without a match.
        for (int i = 8; i < 38; i++) {
            A_auth_data[545] = (byte) i;
            if (sha1_32(A_auth_data) == 1061464764) {
                break;
            }
        }

        // Byte 546: 13 candidates; keeps -89 without a match.
        for (int i = -101; i < -88; i++) {
            A_auth_data[546] = (byte) i;
            if (sha1_32(A_auth_data) == -639996946) {
                break;
            }
        }

        // Byte 547: 12 candidates; keeps -1 without a match.
        for (int i = -12; i < 0; i++) {
            A_auth_data[547] = (byte) i;
            if (sha1_32(A_auth_data) == 1072378749) {
                break;
            }
        }

        // Byte 548: 13 candidates; keeps 71 without a match.
        for (int i = 59; i < 72; i++) {
            A_auth_data[548] = (byte) i;
            if (sha1_32(A_auth_data) == -77016705) {
                break;
            }
        }

        // Byte 549: 29 candidates; keeps -55 without a match.
        for (int i = -83; i < -54; i++) {
            A_auth_data[549] = (byte) i;
            if (sha1_32(A_auth_data) == 989024060) {
                break;
            }
        }

        // Byte 550: 12 candidates; keeps 30 without a match.
        for (int i = 19; i < 31; i++) {
            A_auth_data[550] = (byte) i;
            if (sha1_32(A_auth_data) == -1880493307) {
                break;
            }
        }

        // Byte 551: 19 candidates; keeps 83 without a match.
        for (int i = 65; i < 84; i++) {
            A_auth_data[551] = (byte) i;
            if (sha1_32(A_auth_data) == 692671367) {
                break;
            }
        }

        // Byte 552: 19 candidates; keeps 121 without a match.
        for (int i = 103; i < 122; i++) {
            A_auth_data[552] = (byte) i;
            if (sha1_32(A_auth_data) == -924418204) {
                break;
            }
        }

        // Byte 553: 12 candidates; keeps -42 without a match.
        for (int i = -53; i < -41; i++) {
            A_auth_data[553] = (byte) i;
            if (sha1_32(A_auth_data) == -759365420) {
                break;
            }
        }

        // Byte 554: 12 candidates; keeps 110 without a match.
        for (int i = 99; i < 111; i++) {
            A_auth_data[554] = (byte) i;
            if (sha1_32(A_auth_data) == 423425363) {
                break;
            }
        }

        // Byte 555: 15 candidates; keeps -22 without a match.
        for (int i = -36; i < -21; i++) {
            A_auth_data[555] = (byte) i;
            if (sha1_32(A_auth_data) == 1636646804) {
                break;
            }
        }

        // Byte 556: 9 candidates; keeps 93 without a match.
        for (int i = 85; i < 94; i++) {
            A_auth_data[556] = (byte) i;
            if (sha1_32(A_auth_data) == 1056268065) {
                break;
            }
        }

        // Byte 557: 14 candidates; keeps 115 without a match.
        for (int i = 102; i < 116; i++) {
            A_auth_data[557] = (byte) i;
            if (sha1_32(A_auth_data) == 2054873716) {
                break;
            }
        }

        // Byte 558: 12 candidates, crossing zero; keeps 9 without a match.
        for (int i = -2; i < 10; i++) {
            A_auth_data[558] = (byte) i;
            if (sha1_32(A_auth_data) == 675728727) {
                break;
            }
        }

        // Byte 559: 16 candidates; keeps 45 without a match.
        for (int i = 30; i < 46; i++) {
            A_auth_data[559] = (byte) i;
            if (sha1_32(A_auth_data) == 157674643) {
                break;
            }
        }

        // Byte 560: 10 candidates; keeps -19 without a match.
        for (int i = -28; i < -18; i++) {
            A_auth_data[560] = (byte) i;
            if (sha1_32(A_auth_data) == 608424901) {
                break;
            }
        }

        // Byte 561: 23 candidates; keeps -78 without a match.
        for (int i = -100; i < -77; i++) {
            A_auth_data[561] = (byte) i;
            if (sha1_32(A_auth_data) == 856673685) {
                break;
            }
        }

        // Byte 562: 16 candidates; keeps 69 without a match.
        for (int i = 54; i < 70; i++) {
            A_auth_data[562] = (byte) i;
            if (sha1_32(A_auth_data) == 1112412791) {
                break;
            }
        }

        // Byte 563: 30 candidates; keeps 78 without a match.
        for (int i = 49; i < 79; i++) {
            A_auth_data[563] = (byte) i;
            if (sha1_32(A_auth_data) == 1194785201) {
                break;
            }
        }

        // Byte 564: 22 candidates; keeps -12 without a match.
        for (int i = -33; i < -11; i++) {
            A_auth_data[564] = (byte) i;
            if (sha1_32(A_auth_data) == 1073565637) {
                break;
            }
        }

        // Byte 565: 29 candidates; keeps 109 without a match.
        for (int i = 81; i < 110; i++) {
            A_auth_data[565] = (byte) i;
            if (sha1_32(A_auth_data) == -1146374521) {
                break;
            }
        }

        // Byte 566: 13 candidates, crossing zero; keeps 3 without a match.
        for (int i = -9; i < 4; i++) {
            A_auth_data[566] = (byte) i;
            if (sha1_32(A_auth_data) == 1430620906) {
                break;
            }
        }

        // Byte 567: 29 candidates; keeps -86 without a match.
        for (int i = -114; i < -85; i++) {
            A_auth_data[567] = (byte) i;
            if (sha1_32(A_auth_data) == 1588865243) {
                break;
            }
        }

        // Byte 568: 19 candidates; keeps -49 without a match.
        for (int i = -67; i < -48; i++) {
            A_auth_data[568] = (byte) i;
            if (sha1_32(A_auth_data) == 1120587836) {
                break;
            }
        }

        // Byte 569: 13 candidates; keeps -103 without a match.
        for (int i = -115; i < -102; i++) {
            A_auth_data[569] = (byte) i;
            if (sha1_32(A_auth_data) == -1033015298) {
                break;
            }
        }

        // Byte 570: 11 candidates; keeps 99 without a match.
        for (int i = 89; i < 100; i++) {
            A_auth_data[570] = (byte) i;
            if (sha1_32(A_auth_data) == -7790619) {
                break;
            }
        }

        // Byte 571: 8 candidates; keeps -96 without a match.
        for (int i = -103; i < -95; i++) {
            A_auth_data[571] = (byte) i;
            if (sha1_32(A_auth_data) == 1643725809) {
                break;
            }
        }

        // Byte 572: 12 candidates; keeps 105 without a match.
        for (int i = 94; i < 106; i++) {
            A_auth_data[572] = (byte) i;
            if (sha1_32(A_auth_data) == -437441410) {
                break;
            }
        }

        // Byte 573: 17 candidates; keeps -3 without a match.
        for (int i = -19; i < -2; i++) {
            A_auth_data[573] = (byte) i;
            if (sha1_32(A_auth_data) == -1086157544) {
                break;
            }
        }

        // Byte 574: 8 candidates; keeps -1 without a match.
        for (int i = -8; i < 0; i++) {
            A_auth_data[574] = (byte) i;
            if (sha1_32(A_auth_data) == 975177493) {
                break;
            }
        }

        // Byte 575: 21 candidates; keeps 34 without a match.
        for (int i = 14; i < 35; i++) {
            A_auth_data[575] = (byte) i;
            if (sha1_32(A_auth_data) == -582638157) {
                break;
            }
        }

        // Byte 576: 22 candidates; keeps -26 without a match.
        for (int i = -47; i < -25; i++) {
            A_auth_data[576] = (byte) i;
            if (sha1_32(A_auth_data) == -418985452) {
                break;
            }
        }

        // Byte 577: 24 candidates; keeps -94 without a match.
        for (int i = -117; i < -93; i++) {
            A_auth_data[577] = (byte) i;
            if (sha1_32(A_auth_data) == -1949742555) {
                break;
            }
        }

        // Byte 578: 17 candidates; keeps 22 without a match.
        for (int i = 6; i < 23; i++) {
            A_auth_data[578] = (byte) i;
            if (sha1_32(A_auth_data) == -140715745) {
                break;
            }
        }

        // Byte 579: 27 candidates; keeps -2 without a match.
        for (int i = -28; i < -1; i++) {
            A_auth_data[579] = (byte) i;
            if (sha1_32(A_auth_data) == 1780896651) {
                break;
            }
        }

        // Byte 580: 31 candidates; keeps -45 without a match.
        for (int i = -75; i < -44; i++) {
            A_auth_data[580] = (byte) i;
            if (sha1_32(A_auth_data) == 1018520663) {
                break;
            }
        }

        // Byte 581: 28 candidates; keeps 104 without a match.
        for (int i = 77; i < 105; i++) {
            A_auth_data[581] = (byte) i;
            if (sha1_32(A_auth_data) == -728284729) {
                break;
            }
        }

        // Byte 582: 11 candidates; keeps -88 without a match.
        for (int i = -98; i < -87; i++) {
            A_auth_data[582] = (byte) i;
            if (sha1_32(A_auth_data) == 1385675227) {
                break;
            }
        }

        // Byte 583: 7 candidates; keeps -122 without a match.
        for (int i = -128; i < -121; i++) {
            A_auth_data[583] = (byte) i;
            if (sha1_32(A_auth_data) == 2052206592) {
                break;
            }
        }

        // Byte 584: 16 candidates; keeps 29 without a match.
        for (int i = 14; i < 30; i++) {
            A_auth_data[584] = (byte) i;
            if (sha1_32(A_auth_data) == 1760496621) {
                break;
            }
        }

        // Byte 585: 18 candidates; keeps 17 without a match.
        for (int i = 0; i < 18; i++) {
            A_auth_data[585] = (byte) i;
            if (sha1_32(A_auth_data) == -1734522555) {
                break;
            }
        }

        // Byte 586: 17 candidates; keeps -14 without a match.
        for (int i = -30; i < -13; i++) {
            A_auth_data[586] = (byte) i;
            if (sha1_32(A_auth_data) == 1144703190) {
                break;
            }
        }

        // Byte 587: 16 candidates; keeps -26 without a match.
        for (int i = -41; i < -25; i++) {
            A_auth_data[587] = (byte) i;
            if (sha1_32(A_auth_data) == 449146257) {
                break;
            }
        }

        // Byte 588: 23 candidates; keeps -19 without a match.
        for (int i = -41; i < -18; i++) {
            A_auth_data[588] = (byte) i;
            if (sha1_32(A_auth_data) == 1135224552) {
                break;
            }
        }

        // Byte 589: 6 candidates; keeps 19 without a match.
        for (int i = 14; i < 20; i++) {
            A_auth_data[589] = (byte) i;
            if (sha1_32(A_auth_data) == -1922525810) {
                break;
            }
        }

        // Byte 590: 3 candidates; keeps 99 without a match.
        for (int i = 97; i < 100; i++) {
            A_auth_data[590] = (byte) i;
            if (sha1_32(A_auth_data) == 11031931) {
                break;
            }
        }

        // Byte 591: 30 candidates; keeps 42 without a match.
        for (int i = 13; i < 43; i++) {
            A_auth_data[591] = (byte) i;
            if (sha1_32(A_auth_data) == 452116409) {
                break;
            }
        }

        // Byte 592: 11 candidates; keeps 102 without a match.
        for (int i = 92; i < 103; i++) {
            A_auth_data[592] = (byte) i;
            if (sha1_32(A_auth_data) == 780313109) {
                break;
            }
        }

        // Byte 593: 10 candidates; keeps -80 without a match.
        for (int i = -89; i < -79; i++) {
            A_auth_data[593] = (byte) i;
            if (sha1_32(A_auth_data) == 1903050554) {
                break;
            }
        }

        // Byte 594: 8 candidates; keeps 48 without a match.
        for (int i = 41; i < 49; i++) {
            A_auth_data[594] = (byte) i;
            if (sha1_32(A_auth_data) == -375849363) {
                break;
            }
        }

        // Byte 595: 28 candidates; keeps -57 without a match.
        for (int i = -84; i < -56; i++) {
            A_auth_data[595] = (byte) i;
            if (sha1_32(A_auth_data) == 299590758) {
                break;
            }
        }

        // Byte 596: 19 candidates; keeps -58 without a match.
        for (int i = -76; i < -57; i++) {
            A_auth_data[596] = (byte) i;
            if (sha1_32(A_auth_data) == -1497027047) {
                break;
            }
        }

        // Byte 597: 18 candidates; keeps -56 without a match.
        for (int i = -73; i < -55; i++) {
            A_auth_data[597] = (byte) i;
            if (sha1_32(A_auth_data) == -1024661962) {
                break;
            }
        }

        // Byte 598: 26 candidates; keeps 117 without a match.
        for (int i = 92; i < 118; i++) {
            A_auth_data[598] = (byte) i;
            if (sha1_32(A_auth_data) == 2023808241) {
                break;
            }
        }

        // Byte 599: 24 candidates; keeps 86 without a match.
        for (int i = 63; i < 87; i++) {
            A_auth_data[599] = (byte) i;
            if (sha1_32(A_auth_data) == -118096739) {
                break;
            }
        }

        // Byte 600: 18 candidates, crossing zero; keeps 14 without a match.
        for (int i = -3; i < 15; i++) {
            A_auth_data[600] = (byte) i;
            if (sha1_32(A_auth_data) == 873192187) {
                break;
            }
        }

        // Byte 601: 20 candidates; keeps -37 without a match.
        for (int i = -56; i < -36; i++) {
            A_auth_data[601] = (byte) i;
            if (sha1_32(A_auth_data) == -709770836) {
                break;
            }
        }

        // Byte 602: 22 candidates, crossing zero; keeps 2 without a match.
        for (int i = -19; i < 3; i++) {
            A_auth_data[602] = (byte) i;
            if (sha1_32(A_auth_data) == 993451613) {
                break;
            }
        }

        // Byte 603: 14 candidates; keeps -107 without a match.
        for (int i = -120; i < -106; i++) {
            A_auth_data[603] = (byte) i;
            if (sha1_32(A_auth_data) == 1156243831) {
                break;
            }
        }

        // Byte 604: 21 candidates; keeps 114 without a match.
        for (int i = 94; i < 115; i++) {
            A_auth_data[604] = (byte) i;
            if (sha1_32(A_auth_data) == 246659948) {
                break;
            }
        }

        // Byte 605: 15 candidates; keeps -82 without a match.
        for (int i = -96; i < -81; i++) {
            A_auth_data[605] = (byte) i;
            if (sha1_32(A_auth_data) == 779187184) {
                break;
            }
        }

        // Byte 606: 13 candidates; keeps 18 without a match.
        for (int i = 6; i < 19; i++) {
            A_auth_data[606] = (byte) i;
            if (sha1_32(A_auth_data) == 814732655) {
                break;
            }
        }

        // Byte 607: 17 candidates; keeps 127 without a match.
        for (int i = 111; i < 128; i++) {
            A_auth_data[607] = (byte) i;
            if (sha1_32(A_auth_data) == -1853531255) {
                break;
            }
        }

        // Byte 608: 20 candidates, crossing zero; keeps 13 without a match.
        for (int i = -6; i < 14; i++) {
            A_auth_data[608] = (byte) i;
            if (sha1_32(A_auth_data) == -1680823091) {
                break;
            }
        }

        // Byte 609: 7 candidates; keeps 79 without a match.
        for (int i = 73; i < 80; i++) {
            A_auth_data[609] = (byte) i;
            if (sha1_32(A_auth_data) == -1190056748) {
                break;
            }
        }

        // Byte 610: 11 candidates; keeps -35 without a match.
        for (int i = -45; i < -34; i++) {
            A_auth_data[610] = (byte) i;
            if (sha1_32(A_auth_data) == -397476340) {
                break;
            }
        }

        // Byte 611: 10 candidates; keeps 120 without a match.
        for (int i = 111; i < 121; i++) {
            A_auth_data[611] = (byte) i;
            if (sha1_32(A_auth_data) == -375412216) {
                break;
            }
        }

        // Byte 612: 22 candidates; keeps 47 without a match.
        for (int i = 26; i < 48; i++) {
            A_auth_data[612] = (byte) i;
            if (sha1_32(A_auth_data) == 522175831) {
                break;
            }
        }

        // Byte 613: 19 candidates; keeps 54 without a match.
        for (int i = 36; i < 55; i++) {
            A_auth_data[613] = (byte) i;
            if (sha1_32(A_auth_data) == -1891632216) {
                break;
            }
        }

        // Byte 614: 17 candidates; keeps -112 without a match.
        for (int i = -128; i < -111; i++) {
            A_auth_data[614] = (byte) i;
            if (sha1_32(A_auth_data) == 2103894994) {
                break;
            }
        }

        // Byte 615: 17 candidates, crossing zero; keeps 7 without a match.
        for (int i = -9; i < 8; i++) {
            A_auth_data[615] = (byte) i;
            if (sha1_32(A_auth_data) == -1091763782) {
                break;
            }
        }

        // Byte 616: 19 candidates; keeps 67 without a match.
        for (int i = 49; i < 68; i++) {
            A_auth_data[616] = (byte) i;
            if (sha1_32(A_auth_data) == 1512594992) {
                break;
            }
        }

        // Byte 617: 21 candidates; keeps -17 without a match.
        for (int i = -37; i < -16; i++) {
            A_auth_data[617] = (byte) i;
            if (sha1_32(A_auth_data) == -126562749) {
                break;
            }
        }

        // Byte 618: 23 candidates, crossing zero; keeps 6 without a match.
        for (int i = -16; i < 7; i++) {
            A_auth_data[618] = (byte) i;
            if (sha1_32(A_auth_data) == -1356723373) {
                break;
            }
        }

        // Byte 619: 9 candidates; keeps -29 without a match.
        for (int i = -37; i < -28; i++) {
            A_auth_data[619] = (byte) i;
            if (sha1_32(A_auth_data) == -640135730) {
                break;
            }
        }

        // Byte 620: 28 candidates; keeps -36 without a match.
        for (int i = -63; i < -35; i++) {
            A_auth_data[620] = (byte) i;
            if (sha1_32(A_auth_data) == -1201088205) {
                break;
            }
        }

        // Byte 621: 27 candidates; keeps -16 without a match.
        for (int i = -42; i < -15; i++) {
            A_auth_data[621] = (byte) i;
            if (sha1_32(A_auth_data) == 1675536542) {
                break;
            }
        }

        // Byte 622: 13 candidates; keeps 40 without a match.
        for (int i = 28; i < 41; i++) {
            A_auth_data[622] = (byte) i;
            if (sha1_32(A_auth_data) == -1290058978) {
                break;
            }
        }

        // Byte 623: 20 candidates; keeps -95 without a match.
        for (int i = -114; i < -94; i++) {
            A_auth_data[623] = (byte) i;
            if (sha1_32(A_auth_data) == -1547831026) {
                break;
            }
        }

        // Byte 624: 14 candidates; keeps -102 without a match.
        for (int i = -115; i < -101; i++) {
            A_auth_data[624] = (byte) i;
            if (sha1_32(A_auth_data) == -1737226579) {
                break;
            }
        }

        // Byte 625: 17 candidates, crossing zero; keeps 14 without a match.
        for (int i = -2; i < 15; i++) {
            A_auth_data[625] = (byte) i;
            if (sha1_32(A_auth_data) == -1251565053) {
                break;
            }
        }

        // Byte 626: 23 candidates; keeps -25 without a match.
        for (int i = -47; i < -24; i++) {
            A_auth_data[626] = (byte) i;
            if (sha1_32(A_auth_data) == -117170230) {
                break;
            }
        }

        // Byte 627: 14 candidates; keeps 19 without a match.
        for (int i = 6; i < 20; i++) {
            A_auth_data[627] = (byte) i;
            if (sha1_32(A_auth_data) == 1789027321) {
                break;
            }
        }

        // Byte 628: 2 candidates; keeps 78 without a match.
        for (int i = 77; i < 79; i++) {
            A_auth_data[628] = (byte) i;
            if (sha1_32(A_auth_data) == -548104230) {
                break;
            }
        }

        // Byte 629: 10 candidates; keeps 14 without a match.
        for (int i = 5; i < 15; i++) {
            A_auth_data[629] = (byte) i;
            if (sha1_32(A_auth_data) == -187632447) {
                break;
            }
        }

        // Byte 630: 2 candidates; keeps -23 without a match.
        for (int i = -24; i < -22; i++) {
            A_auth_data[630] = (byte) i;
            if (sha1_32(A_auth_data) == 439632170) {
                break;
            }
        }

        // Byte 631: 9 candidates; keeps -19 without a match.
        for (int i = -27; i < -18; i++) {
            A_auth_data[631] = (byte) i;
            if (sha1_32(A_auth_data) == -1547671617) {
                break;
            }
        }

        // Byte 632: 21 candidates; keeps -70 without a match.
        for (int i = -90; i < -69; i++) {
            A_auth_data[632] = (byte) i;
            if (sha1_32(A_auth_data) == 926249320) {
                break;
            }
        }

        // Byte 633: 24 candidates; keeps -92 without a match.
        for (int i = -115; i < -91; i++) {
            A_auth_data[633] = (byte) i;
            if (sha1_32(A_auth_data) == 307900899) {
                break;
            }
        }

        // Byte 634: 5 candidates; keeps 65 without a match.
        for (int i = 61; i < 66; i++) {
            A_auth_data[634] = (byte) i;
            if (sha1_32(A_auth_data) == -393068768) {
                break;
            }
        }

        // Byte 635: 22 candidates; keeps -15 without a match.
        for (int i = -36; i < -14; i++) {
            A_auth_data[635] = (byte) i;
            if (sha1_32(A_auth_data) == 1679557004) {
                break;
            }
        }

        // Byte 636: 13 candidates; keeps -100 without a match.
        for (int i = -112; i < -99; i++) {
            A_auth_data[636] = (byte) i;
            if (sha1_32(A_auth_data) == 1961429257) {
                break;
            }
        }

        // Byte 637: 21 candidates; keeps 70 without a match.
        for (int i = 50; i < 71; i++) {
            A_auth_data[637] = (byte) i;
            if (sha1_32(A_auth_data) == -278078188) {
                break;
            }
        }

        // Byte 638: 17 candidates; keeps 31 without a match.
        for (int i = 15; i < 32; i++) {
            A_auth_data[638] = (byte) i;
            if (sha1_32(A_auth_data) == -2082799601) {
                break;
            }
        }

        // Byte 639: 28 candidates; keeps -36 without a match.
        for (int i = -63; i < -35; i++) {
            A_auth_data[639] = (byte) i;
            if (sha1_32(A_auth_data) == 1592597834) {
                break;
            }
        }

        // Byte 640: 15 candidates; keeps -10 without a match.
        for (int i = -24; i < -9; i++) {
            A_auth_data[640] = (byte) i;
            if (sha1_32(A_auth_data) == 756326725) {
                break;
            }
        }

        // Byte 641: 5 candidates; keeps -124 without a match.
        for (int i = -128; i < -123; i++) {
            A_auth_data[641] = (byte) i;
            if (sha1_32(A_auth_data) == -1743322064) {
                break;
            }
        }

        // Byte 642: 17 candidates; keeps 29 without a match.
        for (int i = 13; i < 30; i++) {
            A_auth_data[642] = (byte) i;
            if (sha1_32(A_auth_data) == -55302376) {
                break;
            }
        }

        // Byte 643: 18 candidates; keeps -9 without a match.
        for (int i = -26; i < -8; i++) {
            A_auth_data[643] = (byte) i;
            if (sha1_32(A_auth_data) == -58339305) {
                break;
            }
        }

        // Byte 644: 20 candidates; keeps -25 without a match.
        for (int i = -44; i < -24; i++) {
            A_auth_data[644] = (byte) i;
            if (sha1_32(A_auth_data) == 2065236041) {
                break;
            }
        }

        // Byte 645: 29 candidates; keeps -10 without a match.
        for (int i = -38; i < -9; i++) {
            A_auth_data[645] = (byte) i;
            if (sha1_32(A_auth_data) == -1233376625) {
                break;
            }
        }

        // Byte 646: 18 candidates; keeps -110 without a match.
        for (int i = -127; i < -109; i++) {
            A_auth_data[646] = (byte) i;
            if (sha1_32(A_auth_data) == -739503678) {
                break;
            }
        }

        // Byte 647: 25 candidates; keeps -20 without a match.
        for (int i = -44; i < -19; i++) {
            A_auth_data[647] = (byte) i;
            if (sha1_32(A_auth_data) == -708633116) {
                break;
            }
        }

        // Byte 648: 12 candidates; keeps 62 without a match.
        for (int i = 51; i < 63; i++) {
            A_auth_data[648] = (byte) i;
            if (sha1_32(A_auth_data) == -1391057724) {
                break;
            }
        }

        // Byte 649: 19 candidates; keeps 74 without a match.
        for (int i = 56; i < 75; i++) {
            A_auth_data[649] = (byte) i;
            if (sha1_32(A_auth_data) == -1208733595) {
                break;
            }
        }

        // Byte 650: 22 candidates; keeps -89 without a match.
        for (int i = -110; i < -88; i++) {
            A_auth_data[650] = (byte) i;
            if (sha1_32(A_auth_data) == 664181042) {
                break;
            }
        }

        // Byte 651: 15 candidates; keeps 19 without a match.
        for (int i = 5; i < 20; i++) {
            A_auth_data[651] = (byte) i;
            if (sha1_32(A_auth_data) == -1386215604) {
                break;
            }
        }

        // Byte 652: 14 candidates; keeps -65 without a match.
        for (int i = -78; i < -64; i++) {
            A_auth_data[652] = (byte) i;
            if (sha1_32(A_auth_data) == 700036192) {
                break;
            }
        }

        // Byte 653: 13 candidates; keeps 95 without a match.
        for (int i = 83; i < 96; i++) {
            A_auth_data[653] = (byte) i;
            if (sha1_32(A_auth_data) == 919199821) {
                break;
            }
        }

        // Byte 654: 6 candidates; keeps -47 without a match.
        for (int i = -52; i < -46; i++) {
            A_auth_data[654] = (byte) i;
            if (sha1_32(A_auth_data) == -1678025237) {
                break;
            }
        }

        // Byte 655: 11 candidates; keeps 105 without a match.
        for (int i = 95; i < 106; i++) {
            A_auth_data[655] = (byte) i;
            if (sha1_32(A_auth_data) == -1130710286) {
                break;
            }
        }

        // Byte 656: 10 candidates; keeps 84 without a match.
        for (int i = 75; i < 85; i++) {
            A_auth_data[656] = (byte) i;
            if (sha1_32(A_auth_data) == -1412720331) {
                break;
            }
        }

        // Byte 657: 16 candidates; keeps 57 without a match.
        for (int i = 42; i < 58; i++) {
            A_auth_data[657] = (byte) i;
            if (sha1_32(A_auth_data) == -1921962844) {
                break;
            }
        }

        // Byte 658: 12 candidates; keeps 60 without a match.
        for (int i = 49; i < 61; i++) {
            A_auth_data[658] = (byte) i;
            if (sha1_32(A_auth_data) == -453465912) {
                break;
            }
        }

        // Byte 659: 3 candidates; keeps 106 without a match.
        for (int i = 104; i < 107; i++) {
            A_auth_data[659] = (byte) i;
            if (sha1_32(A_auth_data) == -1358658511) {
                break;
            }
        }

        // Byte 660: 5 candidates; keeps 98 without a match.
        for (int i = 94; i < 99; i++) {
            A_auth_data[660] = (byte) i;
            if (sha1_32(A_auth_data) == -1553587067) {
                break;
            }
        }

        // Byte 661: 4 candidates; keeps 89 without a match.
        for (int i = 86; i < 90; i++) {
            A_auth_data[661] = (byte) i;
            if (sha1_32(A_auth_data) == 99438640) {
                break;
            }
        }

        // Byte 662: 11 candidates; keeps 55 without a match.
        for (int i = 45; i < 56; i++) {
            A_auth_data[662] = (byte) i;
            if (sha1_32(A_auth_data) == -132347533) {
                break;
            }
        }

        // Byte 663: 21 candidates; keeps -85 without a match.
        for (int i = -105; i < -84; i++) {
            A_auth_data[663] = (byte) i;
            if (sha1_32(A_auth_data) == -1702012351) {
                break;
            }
        }

        // Byte 664: 14 candidates; keeps -107 without a match.
        for (int i = -120; i < -106; i++) {
            A_auth_data[664] = (byte) i;
            if (sha1_32(A_auth_data) == 1849755726) {
                break;
            }
        }

        // Byte 665: 20 candidates; keeps 50 without a match.
        for (int i = 31; i < 51; i++) {
            A_auth_data[665] = (byte) i;
            if (sha1_32(A_auth_data) == 1659939045) {
                break;
            }
        }

        // Byte 666: 14 candidates; keeps -80 without a match.
        for (int i = -93; i < -79; i++) {
            A_auth_data[666] = (byte) i;
            if (sha1_32(A_auth_data) == 746359811) {
                break;
            }
        }

        // Byte 667: 6 candidates; keeps 9 without a match.
        for (int i = 4; i < 10; i++) {
            A_auth_data[667] = (byte) i;
            if (sha1_32(A_auth_data) == 1626944090) {
                break;
            }
        }

        // Byte 668: 22 candidates; keeps 81 without a match.
        for (int i = 60; i < 82; i++) {
            A_auth_data[668] = (byte) i;
            if (sha1_32(A_auth_data) == 2045114372) {
                break;
            }
        }

        // Byte 669: 16 candidates; keeps 120 without a match.
        for (int i = 105; i < 121; i++) {
            A_auth_data[669] = (byte) i;
            if (sha1_32(A_auth_data) == 857237690) {
                break;
            }
        }

        // Byte 670: 22 candidates; keeps -106 without a match.
        for (int i = -127; i < -105; i++) {
            A_auth_data[670] = (byte) i;
            if (sha1_32(A_auth_data) == -575509529) {
                break;
            }
        }

        // Byte 671: 13 candidates; keeps 71 without a match.
        for (int i = 59; i < 72; i++) {
            A_auth_data[671] = (byte) i;
            if (sha1_32(A_auth_data) == 1681005237) {
                break;
            }
        }

        // Byte 672: 13 candidates; keeps 81 without a match.
        for (int i = 69; i < 82; i++) {
            A_auth_data[672] = (byte) i;
            if (sha1_32(A_auth_data) == 452612377) {
                break;
            }
        }

        // Byte 673: 22 candidates; keeps -7 without a match.
        for (int i = -28; i < -6; i++) {
            A_auth_data[673] = (byte) i;
            if (sha1_32(A_auth_data) == 1982549674) {
                break;
            }
        }

        // Byte 674: 21 candidates; keeps 117 without a match.
        for (int i = 97; i < 118; i++) {
            A_auth_data[674] = (byte) i;
            if (sha1_32(A_auth_data) == -1153472228) {
                break;
            }
        }

        // Byte 675: 21 candidates, crossing zero; keeps 2 without a match.
        for (int i = -18; i < 3; i++) {
            A_auth_data[675] = (byte) i;
            if (sha1_32(A_auth_data) == 103590462) {
                break;
            }
        }

        // Byte 676: 15 candidates; keeps -57 without a match.
        for (int i = -71; i < -56; i++) {
            A_auth_data[676] = (byte) i;
            if (sha1_32(A_auth_data) == -1586924090) {
                break;
            }
        }

        // Byte 677: 4 candidates; keeps 57 without a match.
        for (int i = 54; i < 58; i++) {
            A_auth_data[677] = (byte) i;
            if (sha1_32(A_auth_data) == -1156909400) {
                break;
            }
        }

        // Byte 678: 18 candidates; keeps 82 without a match.
        for (int i = 65; i < 83; i++) {
            A_auth_data[678] = (byte) i;
            if (sha1_32(A_auth_data) == 686324648) {
                break;
            }
        }

        // Byte 679: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[679] = (byte) i;
            if (sha1_32(A_auth_data) == -1314611090) {
                break;
            }
        }

        // Byte 680: 6 candidates; keeps -15 without a match.
        for (int i = -20; i < -14; i++) {
            A_auth_data[680] = (byte) i;
            if (sha1_32(A_auth_data) == -1365884038) {
                break;
            }
        }

        // Byte 681: 19 candidates; keeps 42 without a match.
        for (int i = 24; i < 43; i++) {
            A_auth_data[681] = (byte) i;
            if (sha1_32(A_auth_data) == 862731774) {
                break;
            }
        }

        // Byte 682: 16 candidates, crossing zero; keeps 13 without a match.
        for (int i = -2; i < 14; i++) {
            A_auth_data[682] = (byte) i;
            if (sha1_32(A_auth_data) == 859131361) {
                break;
            }
        }

        // Byte 683: 21 candidates; keeps 47 without a match.
        for (int i = 27; i < 48; i++) {
            A_auth_data[683] = (byte) i;
            if (sha1_32(A_auth_data) == 980388196) {
                break;
            }
        }

        // Byte 684: 19 candidates; keeps -110 without a match.
        for (int i = -128; i < -109; i++) {
            A_auth_data[684] = (byte) i;
            if (sha1_32(A_auth_data) == 31569790) {
                break;
            }
        }

        // Byte 685: 17 candidates; keeps -45 without a match.
        for (int i = -61; i < -44; i++) {
            A_auth_data[685] = (byte) i;
            if (sha1_32(A_auth_data) == 213772627) {
                break;
            }
        }

        // Byte 686: 12 candidates; keeps 54 without a match.
        for (int i = 43; i < 55; i++) {
            A_auth_data[686] = (byte) i;
            if (sha1_32(A_auth_data) == 124058456) {
                break;
            }
        }

        // Byte 687: 25 candidates; keeps 82 without a match.
        for (int i = 58; i < 83; i++) {
            A_auth_data[687] = (byte) i;
            if (sha1_32(A_auth_data) == 662750974) {
                break;
            }
        }

        // Byte 688: 2 candidates; keeps -86 without a match.
        for (int i = -87; i < -85; i++) {
            A_auth_data[688] = (byte) i;
            if (sha1_32(A_auth_data) == -604149455) {
                break;
            }
        }

        // Byte 689: 6 candidates; keeps 11 without a match.
        for (int i = 6; i < 12; i++) {
            A_auth_data[689] = (byte) i;
            if (sha1_32(A_auth_data) == 1546115858) {
                break;
            }
        }

        // Byte 690: 7 candidates; keeps -115 without a match.
        for (int i = -121; i < -114; i++) {
            A_auth_data[690] = (byte) i;
            if (sha1_32(A_auth_data) == -1177264944) {
                break;
            }
        }

        // Byte 691: 28 candidates; keeps 115 without a match.
        for (int i = 88; i < 116; i++) {
            A_auth_data[691] = (byte) i;
            if (sha1_32(A_auth_data) == -2064953031) {
                break;
            }
        }

        // Byte 692: 16 candidates; keeps 55 without a match.
        for (int i = 40; i < 56; i++) {
            A_auth_data[692] = (byte) i;
            if (sha1_32(A_auth_data) == -186420273) {
                break;
            }
        }

        // Byte 693: 14 candidates; keeps -12 without a match.
        for (int i = -25; i < -11; i++) {
            A_auth_data[693] = (byte) i;
            if (sha1_32(A_auth_data) == -971378763) {
                break;
            }
        }

        // Byte 694: 23 candidates; keeps -83 without a match.
        for (int i = -105; i < -82; i++) {
            A_auth_data[694] = (byte) i;
            if (sha1_32(A_auth_data) == 598798347) {
                break;
            }
        }

        // Byte 695: 17 candidates; keeps -67 without a match.
        for (int i = -83; i < -66; i++) {
            A_auth_data[695] = (byte) i;
            if (sha1_32(A_auth_data) == -657769887) {
                break;
            }
        }

        // Byte 696: 18 candidates; keeps 119 without a match.
        for (int i = 102; i < 120; i++) {
            A_auth_data[696] = (byte) i;
            if (sha1_32(A_auth_data) == 1883665602) {
                break;
            }
        }

        // Byte 697: 19 candidates; keeps -51 without a match.
        for (int i = -69; i < -50; i++) {
            A_auth_data[697] = (byte) i;
            if (sha1_32(A_auth_data) == -1337482276) {
                break;
            }
        }

        // Byte 698: 13 candidates; keeps 19 without a match.
        for (int i = 7; i < 20; i++) {
            A_auth_data[698] = (byte) i;
            if (sha1_32(A_auth_data) == 743835831) {
                break;
            }
        }

        // Byte 699: 21 candidates; keeps 81 without a match.
        for (int i = 61; i < 82; i++) {
            A_auth_data[699] = (byte) i;
            if (sha1_32(A_auth_data) == 2051496512) {
                break;
            }
        }

        // Byte 700: 21 candidates; keeps -82 without a match.
        for (int i = -102; i < -81; i++) {
            A_auth_data[700] = (byte) i;
            if (sha1_32(A_auth_data) == 311199367) {
                break;
            }
        }

        // Byte 701: 24 candidates; keeps -101 without a match.
        for (int i = -124; i < -100; i++) {
            A_auth_data[701] = (byte) i;
            if (sha1_32(A_auth_data) == -924746682) {
                break;
            }
        }

        // Byte 702: 13 candidates; keeps -40 without a match.
        for (int i = -52; i < -39; i++) {
            A_auth_data[702] = (byte) i;
            if (sha1_32(A_auth_data) == 1808534818) {
                break;
            }
        }

        // Byte 703: 7 candidates; keeps -76 without a match.
        for (int i = -82; i < -75; i++) {
            A_auth_data[703] = (byte) i;
            if (sha1_32(A_auth_data) == 1613987476) {
                break;
            }
        }

        // Byte 704: 18 candidates; keeps -62 without a match.
        for (int i = -79; i < -61; i++) {
            A_auth_data[704] = (byte) i;
            if (sha1_32(A_auth_data) == 970198276) {
                break;
            }
        }

        // Byte 705: 19 candidates; keeps 60 without a match.
        for (int i = 42; i < 61; i++) {
            A_auth_data[705] = (byte) i;
            if (sha1_32(A_auth_data) == -1909849174) {
                break;
            }
        }

        // Byte 706: 19 candidates; keeps 117 without a match.
        for (int i = 99; i < 118; i++) {
            A_auth_data[706] = (byte) i;
            if (sha1_32(A_auth_data) == -897817713) {
                break;
            }
        }

        // Byte 707: 13 candidates; keeps -42 without a match.
        for (int i = -54; i < -41; i++) {
            A_auth_data[707] = (byte) i;
            if (sha1_32(A_auth_data) == -876395625) {
                break;
            }
        }

        // Byte 708: 9 candidates; keeps -120 without a match.
        for (int i = -128; i < -119; i++) {
            A_auth_data[708] = (byte) i;
            if (sha1_32(A_auth_data) == 1645084083) {
                break;
            }
        }

        // Byte 709: 4 candidates; keeps 56 without a match.
        for (int i = 53; i < 57; i++) {
            A_auth_data[709] = (byte) i;
            if (sha1_32(A_auth_data) == -434296925) {
                break;
            }
        }

        // Byte 710: 19 candidates; keeps 104 without a match.
        for (int i = 86; i < 105; i++) {
            A_auth_data[710] = (byte) i;
            if (sha1_32(A_auth_data) == 1235264471) {
                break;
            }
        }

        // Byte 711: 16 candidates; keeps -113 without a match.
        for (int i = -128; i < -112; i++) {
            A_auth_data[711] = (byte) i;
            if (sha1_32(A_auth_data) == -224108470) {
                break;
            }
        }

        // Byte 712: 8 candidates; keeps -70 without a match.
        for (int i = -77; i < -69; i++) {
            A_auth_data[712] = (byte) i;
            if (sha1_32(A_auth_data) == -1088073984) {
                break;
            }
        }

        // Byte 713: 19 candidates; keeps -86 without a match.
        for (int i = -104; i < -85; i++) {
            A_auth_data[713] = (byte) i;
            if (sha1_32(A_auth_data) == -1950817022) {
                break;
            }
        }

        // Byte 714: 19 candidates; keeps -110 without a match.
        for (int i = -128; i < -109; i++) {
            A_auth_data[714] = (byte) i;
            if (sha1_32(A_auth_data) == -1049894574) {
                break;
            }
        }

        // Byte 715: 18 candidates; keeps 41 without a match.
        for (int i = 24; i < 42; i++) {
            A_auth_data[715] = (byte) i;
            if (sha1_32(A_auth_data) == -1698281559) {
                break;
            }
        }

        // Byte 716: 28 candidates; keeps 57 without a match.
        for (int i = 30; i < 58; i++) {
            A_auth_data[716] = (byte) i;
            if (sha1_32(A_auth_data) == 1804756021) {
                break;
            }
        }

        // Byte 717: 18 candidates; keeps -17 without a match.
        for (int i = -34; i < -16; i++) {
            A_auth_data[717] = (byte) i;
            if (sha1_32(A_auth_data) == 645545237) {
                break;
            }
        }

        // Byte 718: 12 candidates; keeps 44 without a match.
        for (int i = 33; i < 45; i++) {
            A_auth_data[718] = (byte) i;
            if (sha1_32(A_auth_data) == 685683599) {
                break;
            }
        }

        // Byte 719: 16 candidates; keeps -86 without a match.
        for (int i = -101; i < -85; i++) {
            A_auth_data[719] = (byte) i;
            if (sha1_32(A_auth_data) == -1045857307) {
                break;
            }
        }

        // Byte 720: 22 candidates; keeps -2 without a match.
        for (int i = -23; i < -1; i++) {
            A_auth_data[720] = (byte) i;
            if (sha1_32(A_auth_data) == -1940281239) {
                break;
            }
        }

        // Byte 721: 7 candidates; keeps 22 without a match.
        for (int i = 16; i < 23; i++) {
            A_auth_data[721] = (byte) i;
            if (sha1_32(A_auth_data) == 136876497) {
                break;
            }
        }

        // Byte 722: 18 candidates; keeps -98 without a match.
        for (int i = -115; i < -97; i++) {
            A_auth_data[722] = (byte) i;
            if (sha1_32(A_auth_data) == 691487752) {
                break;
            }
        }

        // Byte 723: 31 candidates; keeps -45 without a match.
        for (int i = -75; i < -44; i++) {
            A_auth_data[723] = (byte) i;
            if (sha1_32(A_auth_data) == -1399329379) {
                break;
            }
        }

        // Byte 724: 24 candidates; keeps 31 without a match.
        for (int i = 8; i < 32; i++) {
            A_auth_data[724] = (byte) i;
            if (sha1_32(A_auth_data) == -1177969898) {
                break;
            }
        }

        // Byte 725: 10 candidates; keeps -41 without a match.
        for (int i = -50; i < -40; i++) {
            A_auth_data[725] = (byte) i;
            if (sha1_32(A_auth_data) == 1173789119) {
                break;
            }
        }

        // Byte 726: 27 candidates; keeps -93 without a match.
        for (int i = -119; i < -92; i++) {
            A_auth_data[726] = (byte) i;
            if (sha1_32(A_auth_data) == 2145941711) {
                break;
            }
        }

        // Byte 727: 15 candidates; keeps -49 without a match.
        for (int i = -63; i < -48; i++) {
            A_auth_data[727] = (byte) i;
            if (sha1_32(A_auth_data) == 1884821052) {
                break;
            }
        }

        // Byte 728: 15 candidates; keeps 67 without a match.
        for (int i = 53; i < 68; i++) {
            A_auth_data[728] = (byte) i;
            if (sha1_32(A_auth_data) == -549214341) {
                break;
            }
        }

        // Byte 729: 16 candidates; keeps 15 without a match.
        for (int i = 0; i < 16; i++) {
            A_auth_data[729] = (byte) i;
            if (sha1_32(A_auth_data) == -407689467) {
                break;
            }
        }

        // Byte 730: 13 candidates; keeps 54 without a match.
        for (int i = 42; i < 55; i++) {
            A_auth_data[730] = (byte) i;
            if (sha1_32(A_auth_data) == 1884779289) {
                break;
            }
        }

        // Byte 731: 13 candidates; keeps 122 without a match.
        for (int i = 110; i < 123; i++) {
            A_auth_data[731] = (byte) i;
            if (sha1_32(A_auth_data) == -1805922115) {
                break;
            }
        }

        // Byte 732: 11 candidates; keeps -41 without a match.
        for (int i = -51; i < -40; i++) {
            A_auth_data[732] = (byte) i;
            if (sha1_32(A_auth_data) == 1621913454) {
                break;
            }
        }

        // Byte 733: 6 candidates; keeps -16 without a match.
        for (int i = -21; i < -15; i++) {
            A_auth_data[733] = (byte) i;
            if (sha1_32(A_auth_data) == 458389588) {
                break;
            }
        }

        // Byte 734: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[734] = (byte) i;
            if (sha1_32(A_auth_data) == 1156758068) {
                break;
            }
        }

        // Byte 735: 15 candidates; keeps 28 without a match.
        for (int i = 14; i < 29; i++) {
            A_auth_data[735] = (byte) i;
            if (sha1_32(A_auth_data) == -1263534507) {
                break;
            }
        }

        // Byte 736: 21 candidates; keeps -84 without a match.
        for (int i = -104; i < -83; i++) {
            A_auth_data[736] = (byte) i;
            if (sha1_32(A_auth_data) == 2098855702) {
                break;
            }
        }

        // Byte 737: 25 candidates; keeps -90 without a match.
        for (int i = -114; i < -89; i++) {
            A_auth_data[737] = (byte) i;
            if (sha1_32(A_auth_data) == 796681322) {
                break;
            }
        }

        // Byte 738: 18 candidates; keeps 17 without a match.
        for (int i = 0; i < 18; i++) {
            A_auth_data[738] = (byte) i;
            if (sha1_32(A_auth_data) == 672047071) {
                break;
            }
        }

        // Byte 739: 19 candidates; keeps -104 without a match.
        for (int i = -122; i < -103; i++) {
            A_auth_data[739] = (byte) i;
            if (sha1_32(A_auth_data) == 1717518517) {
                break;
            }
        }

        // Byte 740: 23 candidates; keeps -60 without a match.
        for (int i = -82; i < -59; i++) {
            A_auth_data[740] = (byte) i;
            if (sha1_32(A_auth_data) == -1005204401) {
                break;
            }
        }

        // Byte 741: 12 candidates; keeps -24 without a match.
        for (int i = -35; i < -23; i++) {
            A_auth_data[741] = (byte) i;
            if (sha1_32(A_auth_data) == -386949215) {
                break;
            }
        }

        // Byte 742: 17 candidates; keeps 120 without a match.
        for (int i = 104; i < 121; i++) {
            A_auth_data[742] = (byte) i;
            if (sha1_32(A_auth_data) == -989811485) {
                break;
            }
        }

        // Byte 743: 17 candidates; keeps 127 without a match.
        for (int i = 111; i < 128; i++) {
            A_auth_data[743] = (byte) i;
            if (sha1_32(A_auth_data) == -197508900) {
                break;
            }
        }

        // Byte 744: 22 candidates; keeps 78 without a match.
        for (int i = 57; i < 79; i++) {
            A_auth_data[744] = (byte) i;
            if (sha1_32(A_auth_data) == 1202429198) {
                break;
            }
        }

        // Byte 745: 20 candidates; keeps -40 without a match.
        for (int i = -59; i < -39; i++) {
            A_auth_data[745] = (byte) i;
            if (sha1_32(A_auth_data) == -1140067112) {
                break;
            }
        }

        // Byte 746: 13 candidates; keeps 127 without a match.
        for (int i = 115; i < 128; i++) {
            A_auth_data[746] = (byte) i;
            if (sha1_32(A_auth_data) == -1689662677) {
                break;
            }
        }

        // Byte 747: 27 candidates; keeps -82 without a match.
        for (int i = -108; i < -81; i++) {
            A_auth_data[747] = (byte) i;
            if (sha1_32(A_auth_data) == 1114017500) {
                break;
            }
        }

        // Byte 748: 7 candidates; keeps 90 without a match.
        for (int i = 84; i < 91; i++) {
            A_auth_data[748] = (byte) i;
            if (sha1_32(A_auth_data) == -1737111855) {
                break;
            }
        }

        // Byte 749: 3 candidates; keeps -8 without a match.
        for (int i = -10; i < -7; i++) {
            A_auth_data[749] = (byte) i;
            if (sha1_32(A_auth_data) == 1699919086) {
                break;
            }
        }

        // Byte 750: 18 candidates; keeps -53 without a match.
        for (int i = -70; i < -52; i++) {
            A_auth_data[750] = (byte) i;
            if (sha1_32(A_auth_data) == 987764687) {
                break;
            }
        }

        // Byte 751: 18 candidates; keeps -111 without a match.
        for (int i = -128; i < -110; i++) {
            A_auth_data[751] = (byte) i;
            if (sha1_32(A_auth_data) == 1444131469) {
                break;
            }
        }

        // Byte 752: 7 candidates; keeps 38 without a match.
        for (int i = 32; i < 39; i++) {
            A_auth_data[752] = (byte) i;
            if (sha1_32(A_auth_data) == 1491824081) {
                break;
            }
        }

        // Byte 753: 16 candidates; keeps 28 without a match.
        for (int i = 13; i < 29; i++) {
            A_auth_data[753] = (byte) i;
            if (sha1_32(A_auth_data) == -959194224) {
                break;
            }
        }

        // Byte 754: 12 candidates; keeps -100 without a match.
        for (int i = -111; i < -99; i++) {
            A_auth_data[754] = (byte) i;
            if (sha1_32(A_auth_data) == 60563981) {
                break;
            }
        }

        // Byte 755: 20 candidates; keeps -20 without a match.
        for (int i = -39; i < -19; i++) {
            A_auth_data[755] = (byte) i;
            if (sha1_32(A_auth_data) == -637555404) {
                break;
            }
        }

        // Byte 756: 11 candidates; keeps -13 without a match.
        for (int i = -23; i < -12; i++) {
            A_auth_data[756] = (byte) i;
            if (sha1_32(A_auth_data) == 574250844) {
                break;
            }
        }

        // Byte 757: 14 candidates; keeps 84 without a match.
        for (int i = 71; i < 85; i++) {
            A_auth_data[757] = (byte) i;
            if (sha1_32(A_auth_data) == -1297023989) {
                break;
            }
        }

        // Byte 758: 22 candidates; keeps -1 without a match.
        for (int i = -22; i < 0; i++) {
            A_auth_data[758] = (byte) i;
            if (sha1_32(A_auth_data) == -1862164009) {
                break;
            }
        }

        // Byte 759: 17 candidates; keeps -102 without a match.
        for (int i = -118; i < -101; i++) {
            A_auth_data[759] = (byte) i;
            if (sha1_32(A_auth_data) == 989391928) {
                break;
            }
        }

        // Byte 760: 13 candidates; keeps -18 without a match.
        for (int i = -30; i < -17; i++) {
            A_auth_data[760] = (byte) i;
            if (sha1_32(A_auth_data) == -314454258) {
                break;
            }
        }

        // Byte 761: 19 candidates; keeps -55 without a match.
        for (int i = -73; i < -54; i++) {
            A_auth_data[761] = (byte) i;
            if (sha1_32(A_auth_data) == 1461087372) {
                break;
            }
        }

        // Byte 762: 8 candidates; keeps -79 without a match.
        for (int i = -86; i < -78; i++) {
            A_auth_data[762] = (byte) i;
            if (sha1_32(A_auth_data) == 394482498) {
                break;
            }
        }

        // Byte 763: 23 candidates; keeps 54 without a match.
        for (int i = 32; i < 55; i++) {
            A_auth_data[763] = (byte) i;
            if (sha1_32(A_auth_data) == -2092656038) {
                break;
            }
        }

        // Byte 764: 24 candidates, crossing zero; keeps 17 without a match.
        for (int i = -6; i < 18; i++) {
            A_auth_data[764] = (byte) i;
            if (sha1_32(A_auth_data) == 959662515) {
                break;
            }
        }

        // Byte 765: 26 candidates; keeps -39 without a match.
        for (int i = -64; i < -38; i++) {
            A_auth_data[765] = (byte) i;
            if (sha1_32(A_auth_data) == -888775089) {
                break;
            }
        }

        // Byte 766: 18 candidates; keeps 127 without a match.
        for (int i = 110; i < 128; i++) {
            A_auth_data[766] = (byte) i;
            if (sha1_32(A_auth_data) == 1520239860) {
                break;
            }
        }

        // Byte 767: 9 candidates; keeps 87 without a match.
        for (int i = 79; i < 88; i++) {
            A_auth_data[767] = (byte) i;
            if (sha1_32(A_auth_data) == -911813953) {
                break;
            }
        }

        // Byte 768: 23 candidates; keeps 48 without a match.
        for (int i = 26; i < 49; i++) {
            A_auth_data[768] = (byte) i;
            if (sha1_32(A_auth_data) == 278339554) {
                break;
            }
        }

        // Byte 769: 15 candidates; keeps -114 without a match.
        for (int i = -128; i < -113; i++) {
            A_auth_data[769] = (byte) i;
            if (sha1_32(A_auth_data) == 1142652372) {
                break;
            }
        }

        // Byte 770: 25 candidates; keeps -95 without a match.
        for (int i = -119; i < -94; i++) {
            A_auth_data[770] = (byte) i;
            if (sha1_32(A_auth_data) == 458694898) {
                break;
            }
        }

        // Byte 771: 13 candidates; keeps 69 without a match.
        for (int i = 57; i < 70; i++) {
            A_auth_data[771] = (byte) i;
            if (sha1_32(A_auth_data) == -1633533644) {
                break;
            }
        }

        // Byte 772: 7 candidates; keeps -45 without a match.
        for (int i = -51; i < -44; i++) {
            A_auth_data[772] = (byte) i;
            if (sha1_32(A_auth_data) == 892538184) {
                break;
            }
        }

        // Byte 773: 15 candidates; keeps -46 without a match.
        for (int i = -60; i < -45; i++) {
            A_auth_data[773] = (byte) i;
            if (sha1_32(A_auth_data) == -321129907) {
                break;
            }
        }

        // Byte 774: 13 candidates; keeps 127 without a match.
        for (int i = 115; i < 128; i++) {
            A_auth_data[774] = (byte) i;
            if (sha1_32(A_auth_data) == -223343301) {
                break;
            }
        }

        // Byte 775: 18 candidates, crossing zero; keeps 1 without a match.
        for (int i = -16; i < 2; i++) {
            A_auth_data[775] = (byte) i;
            if (sha1_32(A_auth_data) == 1924395253) {
                break;
            }
        }

        // Byte 776: 9 candidates; keeps 94 without a match.
        for (int i = 86; i < 95; i++) {
            A_auth_data[776] = (byte) i;
            if (sha1_32(A_auth_data) == -1411237530) {
                break;
            }
        }

        // Byte 777: 9 candidates; keeps -70 without a match.
        for (int i = -78; i < -69; i++) {
            A_auth_data[777] = (byte) i;
            if (sha1_32(A_auth_data) == 997171971) {
                break;
            }
        }

        // Byte 778: 19 candidates; keeps 101 without a match.
        for (int i = 83; i < 102; i++) {
            A_auth_data[778] = (byte) i;
            if (sha1_32(A_auth_data) == 1529190188) {
                break;
            }
        }

        // Byte 779: 12 candidates; keeps -117 without a match.
        for (int i = -128; i < -116; i++) {
            A_auth_data[779] = (byte) i;
            if (sha1_32(A_auth_data) == 1799444214) {
                break;
            }
        }

        // Byte 780: 25 candidates, crossing zero; keeps 9 without a match.
        for (int i = -15; i < 10; i++) {
            A_auth_data[780] = (byte) i;
            if (sha1_32(A_auth_data) == 1799444214) {
                break;
            }
        }

        // Byte 781: 13 candidates; keeps 123 without a match.
        for (int i = 111; i < 124; i++) {
            A_auth_data[781] = (byte) i;
            if (sha1_32(A_auth_data) == 1373064336) {
                break;
            }
        }

        // Byte 782: 12 candidates; keeps 111 without a match.
        for (int i = 100; i < 112; i++) {
            A_auth_data[782] = (byte) i;
            if (sha1_32(A_auth_data) == -1115172652) {
                break;
            }
        }

        // Byte 783: 13 candidates; keeps 126 without a match.
        for (int i = 114; i < 127; i++) {
            A_auth_data[783] = (byte) i;
            if (sha1_32(A_auth_data) == -233571022) {
                break;
            }
        }

        // Byte 784: 6 candidates; keeps -96 without a match.
        for (int i = -101; i < -95; i++) {
            A_auth_data[784] = (byte) i;
            if (sha1_32(A_auth_data) == -1691017928) {
                break;
            }
        }

        // Byte 785: 25 candidates; keeps -67 without a match.
        for (int i = -91; i < -66; i++) {
            A_auth_data[785] = (byte) i;
            if (sha1_32(A_auth_data) == -396967407) {
                break;
            }
        }

        // Byte 786: 10 candidates; keeps -1 without a match.
        for (int i = -10; i < 0; i++) {
            A_auth_data[786] = (byte) i;
            if (sha1_32(A_auth_data) == -262293641) {
                break;
            }
        }

        // Byte 787: 12 candidates; keeps 65 without a match.
        for (int i = 54; i < 66; i++) {
            A_auth_data[787] = (byte) i;
            if (sha1_32(A_auth_data) == -1315165911) {
                break;
            }
        }

        // Byte 788: 15 candidates; keeps 74 without a match.
        for (int i = 60; i < 75; i++) {
            A_auth_data[788] = (byte) i;
            if (sha1_32(A_auth_data) == 1448251368) {
                break;
            }
        }

        // Byte 789: 4 candidates; keeps -10 without a match.
        for (int i = -13; i < -9; i++) {
            A_auth_data[789] = (byte) i;
            if (sha1_32(A_auth_data) == -2100979658) {
                break;
            }
        }

        // Byte 790: 5 candidates; keeps -3 without a match.
        for (int i = -7; i < -2; i++) {
            A_auth_data[790] = (byte) i;
            if (sha1_32(A_auth_data) == -461776134) {
                break;
            }
        }

        // Byte 791: 14 candidates; keeps -35 without a match.
        for (int i = -48; i < -34; i++) {
            A_auth_data[791] = (byte) i;
            if (sha1_32(A_auth_data) == -1487144167) {
                break;
            }
        }

        // Byte 792: 22 candidates; keeps -100 without a match.
        for (int i = -121; i < -99; i++) {
            A_auth_data[792] = (byte) i;
            if (sha1_32(A_auth_data) == -531994524) {
                break;
            }
        }

        // Byte 793: 14 candidates; keeps 97 without a match.
        for (int i = 84; i < 98; i++) {
            A_auth_data[793] = (byte) i;
            if (sha1_32(A_auth_data) == 1892231549) {
                break;
            }
        }

        // Byte 794: 30 candidates; keeps 73 without a match.
        for (int i = 44; i < 74; i++) {
            A_auth_data[794] = (byte) i;
            if (sha1_32(A_auth_data) == -137394162) {
                break;
            }
        }

        // Byte 795: 6 candidates; keeps 73 without a match.
        for (int i = 68; i < 74; i++) {
            A_auth_data[795] = (byte) i;
            if (sha1_32(A_auth_data) == 735430586) {
                break;
            }
        }

        // Byte 796: 21 candidates; keeps -58 without a match.
        for (int i = -78; i < -57; i++) {
            A_auth_data[796] = (byte) i;
            if (sha1_32(A_auth_data) == 512039570) {
                break;
            }
        }

        // Byte 797: one candidate, so it ends as 120 whether or not the hash matches.
        for (int i = 120; i < 121; i++) {
            A_auth_data[797] = (byte) i;
            if (sha1_32(A_auth_data) == -1755796948) {
                break;
            }
        }

        // Byte 798: 26 candidates; keeps -29 without a match.
        for (int i = -54; i < -28; i++) {
            A_auth_data[798] = (byte) i;
            if (sha1_32(A_auth_data) == -214060315) {
                break;
            }
        }

        // Byte 799: 5 candidates; keeps -124 without a match.
        for (int i = -128; i < -123; i++) {
            A_auth_data[799] = (byte) i;
            if (sha1_32(A_auth_data) == 1924542303) {
                break;
            }
        }

        // Byte 800: 7 candidates; keeps 54 without a match.
        for (int i = 48; i < 55; i++) {
            A_auth_data[800] = (byte) i;
            if (sha1_32(A_auth_data) == -1626116285) {
                break;
            }
        }

        // Byte 801: 20 candidates; keeps -97 without a match.
        for (int i = -116; i < -96; i++) {
            A_auth_data[801] = (byte) i;
            if (sha1_32(A_auth_data) == 1434068346) {
                break;
            }
        }

        // Byte 802: 12 candidates; keeps -32 without a match.
        for (int i = -43; i < -31; i++) {
            A_auth_data[802] = (byte) i;
            if (sha1_32(A_auth_data) == -10525180) {
                break;
            }
        }

        // Byte 803: 18 candidates; keeps -98 without a match.
        for (int i = -115; i < -97; i++) {
            A_auth_data[803] = (byte) i;
            if (sha1_32(A_auth_data) == 1722435509) {
                break;
            }
        }

        // Byte 804: 18 candidates; keeps 75 without a match.
        for (int i = 58; i < 76; i++) {
            A_auth_data[804] = (byte) i;
            if (sha1_32(A_auth_data) == 835370105) {
                break;
            }
        }

        // Byte 805: 26 candidates; keeps 76 without a match.
        for (int i = 51; i < 77; i++) {
            A_auth_data[805] = (byte) i;
            if (sha1_32(A_auth_data) == -1625422462) {
                break;
            }
        }

        // Byte 806: 17 candidates; keeps 67 without a match.
        for (int i = 51; i < 68; i++) {
            A_auth_data[806] = (byte) i;
            if (sha1_32(A_auth_data) == 507859011) {
                break;
            }
        }

        // Byte 807: 16 candidates; keeps -6 without a match.
        for (int i = -21; i < -5; i++) {
            A_auth_data[807] = (byte) i;
            if (sha1_32(A_auth_data) == 116582781) {
                break;
            }
        }

        // Byte 808: 22 candidates; keeps -17 without a match.
        for (int i = -38; i < -16; i++) {
            A_auth_data[808] = (byte) i;
            if (sha1_32(A_auth_data) == -1801951625) {
                break;
            }
        }

        // Byte 809: 8 candidates; keeps 104 without a match.
        for (int i = 97; i < 105; i++) {
            A_auth_data[809] = (byte) i;
            if (sha1_32(A_auth_data) == -822750447) {
                break;
            }
        }

        // Byte 810: 17 candidates; keeps -11 without a match.
        for (int i = -27; i < -10; i++) {
            A_auth_data[810] = (byte) i;
            if (sha1_32(A_auth_data) == -981412793) {
                break;
            }
        }

        // Byte 811: 17 candidates, crossing zero; keeps 1 without a match.
        for (int i = -15; i < 2; i++) {
            A_auth_data[811] = (byte) i;
            if (sha1_32(A_auth_data) == -2073404584) {
                break;
            }
        }

        // Byte 812: 13 candidates; keeps -92 without a match.
        for (int i = -104; i < -91; i++) {
            A_auth_data[812] = (byte) i;
            if (sha1_32(A_auth_data) == -1550898323) {
                break;
            }
        }

        // Byte 813: 3 candidates; keeps -17 without a match.
        for (int i = -19; i < -16; i++) {
            A_auth_data[813] = (byte) i;
            if (sha1_32(A_auth_data) == 2132889427) {
                break;
            }
        }

        // Byte 814: 18 candidates; keeps 80 without a match.
        for (int i = 63; i < 81; i++) {
            A_auth_data[814] = (byte) i;
            if (sha1_32(A_auth_data) == -520938777) {
                break;
            }
        }

        // Byte 815: 14 candidates; keeps 127 without a match.
        for (int i = 114; i < 128; i++) {
            A_auth_data[815] = (byte) i;
            if (sha1_32(A_auth_data) == 1861813264) {
                break;
            }
        }

        // Byte 816: 12 candidates; keeps 78 without a match.
        for (int i = 67; i < 79; i++) {
            A_auth_data[816] = (byte) i;
            if (sha1_32(A_auth_data) == -1318317376) {
                break;
            }
        }

        // Byte 817: 20 candidates, crossing zero; keeps 7 without a match.
        for (int i = -12; i < 8; i++) {
            A_auth_data[817] = (byte) i;
            if (sha1_32(A_auth_data) == 669779457) {
                break;
            }
        }

        // Byte 818: 18 candidates; keeps -104 without a match.
        for (int i = -121; i < -103; i++) {
            A_auth_data[818] = (byte) i;
            if (sha1_32(A_auth_data) == 86137882) {
                break;
            }
        }

        // Byte 819: 25 candidates; keeps 97 without a match.
        for (int i = 73; i < 98; i++) {
            A_auth_data[819] = (byte) i;
            if (sha1_32(A_auth_data) == 1131957606) {
                break;
            }
        }

        // Byte 820: 22 candidates, crossing zero; keeps 13 without a match.
        for (int i = -8; i < 14; i++) {
            A_auth_data[820] = (byte) i;
            if (sha1_32(A_auth_data) == -201547759) {
                break;
            }
        }

        // Byte 821: 15 candidates; keeps 13 without a match.
        for (int i = -1; i < 14; i++) {
            A_auth_data[821] = (byte) i;
            if (sha1_32(A_auth_data) == -1009297141) {
                break;
            }
        }

        // Byte 822: 15 candidates; keeps 50 without a match.
        for (int i = 36; i < 51; i++) {
            A_auth_data[822] = (byte) i;
            if (sha1_32(A_auth_data) == 506877393) {
                break;
            }
        }

        // Byte 823: 10 candidates; keeps -1 without a match.
        for (int i = -10; i < 0; i++) {
            A_auth_data[823] = (byte) i;
            if (sha1_32(A_auth_data) == -1670954880) {
                break;
            }
        }

        // Byte 824: 26 candidates, crossing zero; keeps 19 without a match.
        for (int i = -6; i < 20; i++) {
            A_auth_data[824] = (byte) i;
            if (sha1_32(A_auth_data) == -488208844) {
                break;
            }
        }

        // Byte 825: 22 candidates, crossing zero; keeps 15 without a match.
        for (int i = -6; i < 16; i++) {
            A_auth_data[825] = (byte) i;
            if (sha1_32(A_auth_data) == -1819757740) {
                break;
            }
        }

        // Byte 826: 16 candidates; keeps -24 without a match.
        for (int i = -39; i < -23; i++) {
            A_auth_data[826] = (byte) i;
            if (sha1_32(A_auth_data) == -1495615686) {
                break;
            }
        }

        // Byte 827: 12 candidates; keeps 127 without a match.
        for (int i = 116; i < 128; i++) {
            A_auth_data[827] = (byte) i;
            if (sha1_32(A_auth_data) == -304503503) {
                break;
            }
        }

        // Byte 828: 10 candidates; keeps 35 without a match.
        for (int i = 26; i < 36; i++) {
            A_auth_data[828] = (byte) i;
            if (sha1_32(A_auth_data) == 886025551) {
                break;
            }
        }

        // Byte 829: 2 candidates; keeps -43 without a match.
        for (int i = -44; i < -42; i++) {
            A_auth_data[829] = (byte) i;
            if (sha1_32(A_auth_data) == 126466169) {
                break;
            }
        }

        // Byte 830: 21 candidates; keeps -3 without a match.
        for (int i = -23; i < -2; i++) {
            A_auth_data[830] = (byte) i;
            if (sha1_32(A_auth_data) == -631068632) {
                break;
            }
        }

        // Byte 831: 17 candidates, crossing zero; keeps 14 without a match.
        for (int i = -2; i < 15; i++) {
            A_auth_data[831] = (byte) i;
            if (sha1_32(A_auth_data) == 135860107) {
                break;
            }
        }

        // Byte 832: 8 candidates; keeps 95 without a match.
        for (int i = 88; i < 96; i++) {
            A_auth_data[832] = (byte) i;
            if (sha1_32(A_auth_data) == 1098553493) {
                break;
            }
        }

        // Byte 833: 10 candidates; keeps -103 without a match.
        for (int i = -112; i < -102; i++) {
            A_auth_data[833] = (byte) i;
            if (sha1_32(A_auth_data) == -1148964050) {
                break;
            }
        }

        // Byte 834: 19 candidates, crossing zero; keeps 12 without a match.
        for (int i = -6; i < 13; i++) {
            A_auth_data[834] = (byte) i;
            if (sha1_32(A_auth_data) == -1277921952) {
                break;
            }
        }

        // Byte 835: 27 candidates; keeps 78 without a match.
        for (int i = 52; i < 79; i++) {
            A_auth_data[835] = (byte) i;
            if (sha1_32(A_auth_data) == -720918450) {
                break;
            }
        }

        // Byte 836: 5 candidates; keeps -3 without a match.
        for (int i = -7; i < -2; i++) {
            A_auth_data[836] = (byte) i;
            if (sha1_32(A_auth_data) == 746236316) {
                break;
            }
        }

        // Byte 837: 15 candidates; keeps 32 without a match.
        for (int i = 18; i < 33; i++) {
            A_auth_data[837] = (byte) i;
            if (sha1_32(A_auth_data) == 1946584490) {
                break;
            }
        }

        // Byte 838: 30 candidates; keeps -16 without a match.
        for (int i = -45; i < -15; i++) {
            A_auth_data[838] = (byte) i;
            if (sha1_32(A_auth_data) == -790911495) {
                break;
            }
        }

        // Byte 839: 18 candidates; keeps -17 without a match.
        for (int i = -34; i < -16; i++) {
            A_auth_data[839] = (byte) i;
            if (sha1_32(A_auth_data) == 1769129811) {
                break;
            }
        }

        // Byte 840: 28 candidates; keeps -72 without a match.
        for (int i = -99; i < -71; i++) {
            A_auth_data[840] = (byte) i;
            if (sha1_32(A_auth_data) == -1628085061) {
                break;
            }
        }

        // Byte 841: 17 candidates, crossing zero; keeps 11 without a match.
        for (int i = -5; i < 12; i++) {
            A_auth_data[841] = (byte) i;
            if (sha1_32(A_auth_data) == 1761360233) {
                break;
            }
        }

        // Byte 842: 6 candidates; keeps 127 without a match.
        for (int i = 122; i < 128; i++) {
            A_auth_data[842] = (byte) i;
            if (sha1_32(A_auth_data) == -334339333) {
                break;
            }
        }

        // Byte 843: 5 candidates; keeps -96 without a match.
        for (int i = -100; i < -95; i++) {
            A_auth_data[843] = (byte) i;
            if (sha1_32(A_auth_data) == 49796965) {
                break;
            }
        }

        // Byte 844: 10 candidates; keeps -20 without a match.
        for (int i = -29; i < -19; i++) {
            A_auth_data[844] = (byte) i;
            if (sha1_32(A_auth_data) == -834607402) {
                break;
            }
        }

        // Byte 845: 17 candidates; keeps -40 without a match.
        for (int i = -56; i < -39; i++) {
            A_auth_data[845] = (byte) i;
            if (sha1_32(A_auth_data) == 715924035) {
                break;
            }
        }

        // Byte 846: 20 candidates; keeps 32 without a match.
        for (int i = 13; i < 33; i++) {
            A_auth_data[846] = (byte) i;
            if (sha1_32(A_auth_data) == -69799399) {
                break;
            }
        }

        // Byte 847: 12 candidates; keeps -95 without a match.
        for (int i = -106; i < -94; i++) {
            A_auth_data[847] = (byte) i;
            if (sha1_32(A_auth_data) == 343089035) {
                break;
            }
        }

        // Byte 848: 21 candidates; keeps -81 without a match.
        for (int i = -101; i < -80; i++) {
            A_auth_data[848] = (byte) i;
            if (sha1_32(A_auth_data) == 234566535) {
                break;
            }
        }

        // Byte 849: 14 candidates; keeps -107 without a match.
        for (int i = -120; i < -106; i++) {
            A_auth_data[849] = (byte) i;
            if (sha1_32(A_auth_data) == -632157405) {
                break;
            }
        }

        // Byte 850: 16 candidates; keeps -81 without a match.
        for (int i = -96; i < -80; i++) {
            A_auth_data[850] = (byte) i;
            if (sha1_32(A_auth_data) == 1320503475) {
                break;
            }
        }

        // Byte 851: 14 candidates, crossing zero; keeps 7 without a match.
        for (int i = -6; i < 8; i++) {
            A_auth_data[851] = (byte) i;
            if (sha1_32(A_auth_data) == 686336561) {
                break;
            }
        }

        // Byte 852: 15 candidates; keeps -41 without a match.
        for (int i = -55; i < -40; i++) {
            A_auth_data[852] = (byte) i;
            if (sha1_32(A_auth_data) == 668052768) {
                break;
            }
        }

        // Byte 853: 6 candidates; keeps 34 without a match.
        for (int i = 29; i < 35; i++) {
            A_auth_data[853] = (byte) i;
            if (sha1_32(A_auth_data) == -552629347) {
                break;
            }
        }

        // Byte 854: 10 candidates; keeps -102 without a match.
        for (int i = -111; i < -101; i++) {
            A_auth_data[854] = (byte) i;
            if (sha1_32(A_auth_data) == 1367635912) {
                break;
            }
        }

        // Byte 855: 22 candidates; keeps 101 without a match.
        for (int i = 80; i < 102; i++) {
            A_auth_data[855] = (byte) i;
            if (sha1_32(A_auth_data) == 633112640) {
                break;
            }
        }

        // Byte 856: 21 candidates; keeps 74 without a match.
        for (int i = 54; i < 75; i++) {
            A_auth_data[856] = (byte) i;
            if (sha1_32(A_auth_data) == 59195471) {
                break;
            }
        }

        // Byte 857: 19 candidates; keeps -64 without a match.
        for (int i = -82; i < -63; i++) {
            A_auth_data[857] = (byte) i;
            if (sha1_32(A_auth_data) == -323407389) {
                break;
            }
        }

        // Byte 858: 19 candidates; keeps -85 without a match.
        for (int i = -103; i < -84; i++) {
            A_auth_data[858] = (byte) i;
            if (sha1_32(A_auth_data) == -847430368) {
                break;
            }
        }

        // Byte 859: 7 candidates; keeps 19 without a match.
        for (int i = 13; i < 20; i++) {
            A_auth_data[859] = (byte) i;
            if (sha1_32(A_auth_data) == -9103453) {
                break;
            }
        }

        // Byte 860: 15 candidates; keeps -20 without a match.
        for (int i = -34; i < -19; i++) {
            A_auth_data[860] = (byte) i;
            if (sha1_32(A_auth_data) == -1583107792) {
                break;
            }
        }

        // Byte 861: 25 candidates; keeps 104 without a match.
        for (int i = 80; i < 105; i++) {
            A_auth_data[861] = (byte) i;
            if (sha1_32(A_auth_data) == -32134623) {
                break;
            }
        }

        // Byte 862: 7 candidates; keeps 55 without a match.
        for (int i = 49; i < 56; i++) {
            A_auth_data[862] = (byte) i;
            if (sha1_32(A_auth_data) == -908921197) {
                break;
            }
        }

        // Byte 863: 30 candidates; keeps -42 without a match.
        for (int i = -71; i < -41; i++) {
            A_auth_data[863] = (byte) i;
            if (sha1_32(A_auth_data) == 698653219) {
                break;
            }
        }

        // Byte 864: 27 candidates; keeps 44 without a match.
        for (int i = 18; i < 45; i++) {
            A_auth_data[864] = (byte) i;
            if (sha1_32(A_auth_data) == 483922770) {
                break;
            }
        }

        // Byte 865: 16 candidates; keeps -24 without a match.
        for (int i = -39; i < -23; i++) {
            A_auth_data[865] = (byte) i;
            if (sha1_32(A_auth_data) == -1251723117) {
                break;
            }
        }

        // Byte 866: 18 candidates; keeps -24 without a match.
        for (int i = -41; i < -23; i++) {
            A_auth_data[866] = (byte) i;
            if (sha1_32(A_auth_data) == 313500260) {
                break;
            }
        }

        // Byte 867: 20 candidates; keeps 30 without a match.
        for (int i = 11; i < 31; i++) {
            A_auth_data[867] = (byte) i;
            if (sha1_32(A_auth_data) == -1006305283) {
                break;
            }
        }

        // Byte 868: 29 candidates; keeps 106 without a match.
        for (int i = 78; i < 107; i++) {
            A_auth_data[868] = (byte) i;
            if (sha1_32(A_auth_data) == 583621741) {
                break;
            }
        }

        // Byte 869: 22 candidates; keeps -104 without a match.
        for (int i = -125; i < -103; i++) {
            A_auth_data[869] = (byte) i;
            if (sha1_32(A_auth_data) == 1074208678) {
                break;
            }
        }

        // Byte 870: 31 candidates; keeps 36 without a match.
        for (int i = 6; i < 37; i++) {
            A_auth_data[870] = (byte) i;
            if (sha1_32(A_auth_data) == -935766247) {
                break;
            }
        }

        // Byte 871: 4 candidates; keeps 54 without a match.
        for (int i = 51; i < 55; i++) {
            A_auth_data[871] = (byte) i;
            if (sha1_32(A_auth_data) == 666455697) {
                break;
            }
        }

        // Byte 872: 24 candidates; keeps -105 without a match.
        for (int i = -128; i < -104; i++) {
            A_auth_data[872] = (byte) i;
            if (sha1_32(A_auth_data) == -485436925) {
                break;
            }
        }

        // Byte 873: 24 candidates; keeps 89 without a match.
        for (int i = 66; i < 90; i++) {
            A_auth_data[873] = (byte) i;
            if (sha1_32(A_auth_data) == -1570603020) {
                break;
            }
        }

        // Byte 874: 13 candidates; keeps -91 without a match.
        for (int i = -103; i < -90; i++) {
            A_auth_data[874] = (byte) i;
            if (sha1_32(A_auth_data) == 1869572737) {
                break;
            }
        }

        // Byte 875: 26 candidates; keeps 64 without a match.
        for (int i = 39; i < 65; i++) {
            A_auth_data[875] = (byte) i;
            if (sha1_32(A_auth_data) == 1551240304) {
                break;
            }
        }

        // Byte 876: 30 candidates; keeps 75 without a match.
        for (int i = 46; i < 76; i++) {
            A_auth_data[876] = (byte) i;
            if (sha1_32(A_auth_data) == 1789167761) {
                break;
            }
        }

        // Byte 877: 22 candidates; keeps -73 without a match.
        for (int i = -94; i < -72; i++) {
            A_auth_data[877] = (byte) i;
            if (sha1_32(A_auth_data) == -513877286) {
                break;
            }
        }

        // Byte 878: 16 candidates; keeps -85 without a match.
        for (int i = -100; i < -84; i++) {
            A_auth_data[878] = (byte) i;
            if (sha1_32(A_auth_data) == -1737570022) {
                break;
            }
        }

        // Byte 879: 6 candidates; keeps -123 without a match.
        for (int i = -128; i < -122; i++) {
            A_auth_data[879] = (byte) i;
            if (sha1_32(A_auth_data) == 959209999) {
                break;
            }
        }

        // Byte 880: 16 candidates; keeps -17 without a match.
        for (int i = -32; i < -16; i++) {
            A_auth_data[880] = (byte) i;
            if (sha1_32(A_auth_data) == 1690695403) {
                break;
            }
        }

        // Byte 881: 15 candidates; keeps 82 without a match.
        for (int i = 68; i < 83; i++) {
            A_auth_data[881] = (byte) i;
            if (sha1_32(A_auth_data) == -1320525153) {
                break;
            }
        }

        // Byte 882: 16 candidates; keeps -105 without a match.
        for (int i = -120; i < -104; i++) {
            A_auth_data[882] = (byte) i;
            if (sha1_32(A_auth_data) == 225152449) {
                break;
            }
        }

        // Byte 883: 16 candidates; keeps 119 without a match.
        for (int i = 104; i < 120; i++) {
            A_auth_data[883] = (byte) i;
            if (sha1_32(A_auth_data) == -41195444) {
                break;
            }
        }

        // Byte 884: 25 candidates; keeps -11 without a match.
        for (int i = -35; i < -10; i++) {
            A_auth_data[884] = (byte) i;
            if (sha1_32(A_auth_data) == 1173790453) {
                break;
            }
        }

        // Byte 885: 21 candidates; keeps -18 without a match.
        for (int i = -38; i < -17; i++) {
            A_auth_data[885] = (byte) i;
            if (sha1_32(A_auth_data) == -268622503) {
                break;
            }
        }

        // Byte 886: 22 candidates; keeps -63 without a match.
        for (int i = -84; i < -62; i++) {
            A_auth_data[886] = (byte) i;
            if (sha1_32(A_auth_data) == 283622455) {
                break;
            }
        }

        // Byte 887: 22 candidates; keeps -102 without a match.
        for (int i = -123; i < -101; i++) {
            A_auth_data[887] = (byte) i;
            if (sha1_32(A_auth_data) == -2103793824) {
                break;
            }
        }

        // Byte 888: 24 candidates; keeps 98 without a match.
        for (int i = 75; i < 99; i++) {
            A_auth_data[888] = (byte) i;
            if (sha1_32(A_auth_data) == 517384489) {
                break;
            }
        }

        // Byte 889: 25 candidates; keeps 51 without a match.
        for (int i = 27; i < 52; i++) {
            A_auth_data[889] = (byte) i;
            if (sha1_32(A_auth_data) == -688047803) {
                break;
            }
        }

        // Byte 890: 14 candidates; keeps 68 without a match.
        for (int i = 55; i < 69; i++) {
            A_auth_data[890] = (byte) i;
            if (sha1_32(A_auth_data) == 1315757810) {
                break;
            }
        }

        // Byte 891: 14 candidates; keeps 105 without a match.
        for (int i = 92; i < 106; i++) {
            A_auth_data[891] = (byte) i;
            if (sha1_32(A_auth_data) == -353911322) {
                break;
            }
        }

        // Byte 892: 22 candidates; keeps 72 without a match.
        for (int i = 51; i < 73; i++) {
            A_auth_data[892] = (byte) i;
            if (sha1_32(A_auth_data) == -1310893573) {
                break;
            }
        }

        // Byte 893: 19 candidates; keeps -41 without a match.
        for (int i = -59; i < -40; i++) {
            A_auth_data[893] = (byte) i;
            if (sha1_32(A_auth_data) == -1317324527) {
                break;
            }
        }

        // Byte 894: 11 candidates; keeps 60 without a match.
        for (int i = 50; i < 61; i++) {
            A_auth_data[894] = (byte) i;
            if (sha1_32(A_auth_data) == 1265932403) {
                break;
            }
        }

        // Byte 895: 12 candidates; keeps 84 without a match.
        for (int i = 73; i < 85; i++) {
            A_auth_data[895] = (byte) i;
            if (sha1_32(A_auth_data) == -1544662486) {
                break;
            }
        }

        // Byte 896: 18 candidates; keeps -26 without a match.
        for (int i = -43; i < -25; i++) {
            A_auth_data[896] = (byte) i;
            if (sha1_32(A_auth_data) == 781378667) {
                break;
            }
        }

        // Byte 897: 21 candidates; keeps 28 without a match.
        for (int i = 8; i < 29; i++) {
            A_auth_data[897] = (byte) i;
            if (sha1_32(A_auth_data) == 2009630329) {
                break;
            }
        }

        // Byte 898: 23 candidates; keeps -19 without a match.
        for (int i = -41; i < -18; i++) {
            A_auth_data[898] = (byte) i;
            if (sha1_32(A_auth_data) == -699103220) {
                break;
            }
        }

        // Byte 899: 15 candidates; keeps -48 without a match.
        for (int i = -62; i < -47; i++) {
            A_auth_data[899] = (byte) i;
            if (sha1_32(A_auth_data) == -2032465354) {
                break;
            }
        }

        // Byte 900: 29 candidates; keeps -67 without a match.
        for (int i = -95; i < -66; i++) {
            A_auth_data[900] = (byte) i;
            if (sha1_32(A_auth_data) == -53694476) {
                break;
            }
        }

        // Byte 901: 22 candidates; keeps -91 without a match.
        for (int i = -112; i < -90; i++) {
            A_auth_data[901] = (byte) i;
            if (sha1_32(A_auth_data) == 750666667) {
                break;
            }
        }

        // Byte 902: 20 candidates; keeps 55 without a match.
        for (int i = 36; i < 56; i++) {
            A_auth_data[902] = (byte) i;
            if (sha1_32(A_auth_data) == -711589154) {
                break;
            }
        }

        // Byte 903: 15 candidates; keeps -40 without a match.
        for (int i = -54; i < -39; i++) {
            A_auth_data[903] = (byte) i;
            if (sha1_32(A_auth_data) == 287889020) {
                break;
            }
        }

        // Byte 904: 18 candidates; keeps -81 without a match.
        for (int i = -98; i < -80; i++) {
            A_auth_data[904] = (byte) i;
            if (sha1_32(A_auth_data) == 1169204975) {
                break;
            }
        }

        // Byte 905: 24 candidates; keeps -18 without a match.
        for (int i = -41; i < -17; i++) {
            A_auth_data[905] = (byte) i;
            if (sha1_32(A_auth_data) == 1815334355) {
                break;
            }
        }

        // Byte 906: 14 candidates; keeps 127 without a match.
        for (int i = 114; i < 128; i++) {
            A_auth_data[906] = (byte) i;
            if (sha1_32(A_auth_data) == -141375205) {
                break;
            }
        }

        // Byte 907: 15 candidates; keeps 107 without a match.
        for (int i = 93; i < 108; i++) {
            A_auth_data[907] = (byte) i;
            if (sha1_32(A_auth_data) == -501458660) {
                break;
            }
        }

        // Byte 908: 15 candidates; keeps -63 without a match.
        for (int i = -77; i < -62; i++) {
            A_auth_data[908] = (byte) i;
            if (sha1_32(A_auth_data) == -175468203) {
                break;
            }
        }

        // Byte 909: 10 candidates; keeps -83 without a match.
        for (int i = -92; i < -82; i++) {
            A_auth_data[909] = (byte) i;
            if (sha1_32(A_auth_data) == 469832504) {
                break;
            }
        }

        // Byte 910: 19 candidates; keeps 72 without a match.
        for (int i = 54; i < 73; i++) {
            A_auth_data[910] = (byte) i;
            if (sha1_32(A_auth_data) == 419462209) {
                break;
            }
        }

        // Byte 911: 21 candidates; keeps -51 without a match.
        for (int i = -71; i < -50; i++) {
            A_auth_data[911] = (byte) i;
            if (sha1_32(A_auth_data) == 782998853) {
                break;
            }
        }

        // Byte 912: 10 candidates; keeps -18 without a match.
        for (int i = -27; i < -17; i++) {
            A_auth_data[912] = (byte) i;
            if (sha1_32(A_auth_data) == 601517323) {
                break;
            }
        }

        // Byte 913: 15 candidates; keeps -107 without a match.
        for (int i = -121; i < -106; i++) {
            A_auth_data[913] = (byte) i;
            if (sha1_32(A_auth_data) == 2130148169) {
                break;
            }
        }

        // Byte 914: 15 candidates; keeps -68 without a match.
        for (int i = -82; i < -67; i++) {
            A_auth_data[914] = (byte) i;
            if (sha1_32(A_auth_data) == 592972520) {
                break;
            }
        }

        // Byte 915: 10 candidates; keeps -113 without a match.
        for (int i = -122; i < -112; i++) {
            A_auth_data[915] = (byte) i;
            if (sha1_32(A_auth_data) == -1742729833) {
                break;
            }
        }

        // Byte 916: 14 candidates; keeps -114 without a match.
        for (int i = -127; i < -113; i++) {
            A_auth_data[916] = (byte) i;
            if (sha1_32(A_auth_data) == 1309666980) {
                break;
            }
        }

        // Byte 917: 18 candidates; keeps 46 without a match.
        for (int i = 29; i < 47; i++) {
            A_auth_data[917] = (byte) i;
            if (sha1_32(A_auth_data) == -807928976) {
                break;
            }
        }

        // Byte 918: 17 candidates; keeps -86 without a match.
        for (int i = -102; i < -85; i++) {
            A_auth_data[918] = (byte) i;
            if (sha1_32(A_auth_data) == -627193931) {
                break;
            }
        }

        // Byte 919: 24 candidates; keeps -47 without a match.
        for (int i = -70; i < -46; i++) {
            A_auth_data[919] = (byte) i;
            if (sha1_32(A_auth_data) == -1389866240) {
                break;
            }
        }

        // Byte 920: 30 candidates; keeps -81 without a match.
        for (int i = -110; i < -80; i++) {
            A_auth_data[920] = (byte) i;
            if (sha1_32(A_auth_data) == -2046656561) {
                break;
            }
        }

        // Byte 921: 25 candidates, crossing zero; keeps 5 without a match.
        for (int i = -19; i < 6; i++) {
            A_auth_data[921] = (byte) i;
            if (sha1_32(A_auth_data) == -727864380) {
                break;
            }
        }

        // Byte 922: 14 candidates; keeps -115 without a match.
        for (int i = -128; i < -114; i++) {
            A_auth_data[922] = (byte) i;
            if (sha1_32(A_auth_data) == 1083723094) {
                break;
            }
        }

        // Byte 923: 13 candidates; keeps 65 without a match.
        for (int i = 53; i < 66; i++) {
            A_auth_data[923] = (byte) i;
            if (sha1_32(A_auth_data) == -365172033) {
                break;
            }
        }

        // Byte 924: 21 candidates; keeps 33 without a match.
        for (int i = 13; i < 34; i++) {
            A_auth_data[924] = (byte) i;
            if (sha1_32(A_auth_data) == 1766899201) {
                break;
            }
        }

        // Byte 925: 6 candidates; keeps -113 without a match.
        for (int i = -118; i < -112; i++) {
            A_auth_data[925] = (byte) i;
            if (sha1_32(A_auth_data) == -296818113) {
                break;
            }
        }

        // Byte 926: 21 candidates; keeps -106 without a match.
        for (int i = -126; i < -105; i++) {
            A_auth_data[926] = (byte) i;
            if (sha1_32(A_auth_data) == 1018290254) {
                break;
            }
        }

        // Byte 927: 13 candidates; keeps 127 without a match.
        for (int i = 115; i < 128; i++) {
            A_auth_data[927] = (byte) i;
            if (sha1_32(A_auth_data) == -1574416076) {
                break;
            }
        }

        // Byte 928: 20 candidates; keeps 88 without a match.
        for (int i = 69; i < 89; i++) {
            A_auth_data[928] = (byte) i;
            if (sha1_32(A_auth_data) == 933849266) {
                break;
            }
        }

        // Byte 929: 20 candidates; keeps 45 without a match.
        for (int i = 26; i < 46; i++) {
            A_auth_data[929] = (byte) i;
            if (sha1_32(A_auth_data) == 1055269675) {
                break;
            }
        }

        // Byte 930: 5 candidates ending at 0; keeps 0 without a match.
        for (int i = -4; i < 1; i++) {
            A_auth_data[930] = (byte) i;
            if (sha1_32(A_auth_data) == 1055269675) {
                break;
            }
        }

        // Byte 931: 5 candidates; keeps 20 without a match.
        for (int i = 16; i < 21; i++) {
            A_auth_data[931] = (byte) i;
            if (sha1_32(A_auth_data) == -1624224822) {
                break;
            }
        }

        // Byte 932: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[932] = (byte) i;
            if (sha1_32(A_auth_data) == 1039559741) {
                break;
            }
        }

        // Byte 933: 20 candidates; keeps 98 without a match.
        for (int i = 79; i < 99; i++) {
            A_auth_data[933] = (byte) i;
            if (sha1_32(A_auth_data) == 46795855) {
                break;
            }
        }

        // Byte 934: one candidate, so it ends as 64 whether or not the hash matches.
        for (int i = 64; i < 65; i++) {
            A_auth_data[934] = (byte) i;
            if (sha1_32(A_auth_data) == 1435439353) {
                break;
            }
        }

        // Byte 935: 3 candidates; keeps 21 without a match.
        for (int i = 19; i < 22; i++) {
            A_auth_data[935] = (byte) i;
            if (sha1_32(A_auth_data) == 719542286) {
                break;
            }
        }

        // Byte 936: 20 candidates; keeps 127 without a match.
        for (int i = 108; i < 128; i++) {
            A_auth_data[936] = (byte) i;
            if (sha1_32(A_auth_data) == 1463327899) {
                break;
            }
        }

        // Byte 937: 12 candidates; keeps 110 without a match.
        for (int i = 99; i < 111; i++) {
            A_auth_data[937] = (byte) i;
            if (sha1_32(A_auth_data) == 1462024353) {
                break;
            }
        }

        // Byte 938: 7 candidates; keeps -1 without a match.
        for (int i = -7; i < 0; i++) {
            A_auth_data[938] = (byte) i;
            if (sha1_32(A_auth_data) == -1243114235) {
                break;
            }
        }

        // Byte 939: 13 candidates; keeps 87 without a match.
        for (int i = 75; i < 88; i++) {
            A_auth_data[939] = (byte) i;
            if (sha1_32(A_auth_data) == -439028898) {
                break;
            }
        }

        // Byte 940: 11 candidates; keeps -28 without a match.
        for (int i = -38; i < -27; i++) {
            A_auth_data[940] = (byte) i;
            if (sha1_32(A_auth_data) == 1388609740) {
                break;
            }
        }

        // Byte 941: 20 candidates; keeps 84 without a match.
        for (int i = 65; i < 85; i++) {
            A_auth_data[941] = (byte) i;
            if (sha1_32(A_auth_data) == -775363765) {
                break;
            }
        }

        // Byte 942: 18 candidates; keeps 96 without a match.
        for (int i = 79; i < 97; i++) {
            A_auth_data[942] = (byte) i;
            if (sha1_32(A_auth_data) == 158020201) {
                break;
            }
        }

        // Byte 943: 13 candidates; keeps -101 without a match.
        for (int i = -113; i < -100; i++) {
            A_auth_data[943] = (byte) i;
            if (sha1_32(A_auth_data) == -1615810338) {
                break;
            }
        }

        // Byte 944: 4 candidates; keeps -13 without a match.
        for (int i = -16; i < -12; i++) {
            A_auth_data[944] = (byte) i;
            if (sha1_32(A_auth_data) == 431148802) {
                break;
            }
        }

        // Byte 945: 16 candidates; keeps 125 without a match.
        for (int i = 110; i < 126; i++) {
            A_auth_data[945] = (byte) i;
            if (sha1_32(A_auth_data) == -217245499) {
                break;
            }
        }

        // Byte 946: 21 candidates; keeps 31 without a match.
        for (int i = 11; i < 32; i++) {
            A_auth_data[946] = (byte) i;
            if (sha1_32(A_auth_data) == -171585512) {
                break;
            }
        }

        // Byte 947: 17 candidates; keeps -29 without a match.
        for (int i = -45; i < -28; i++) {
            A_auth_data[947] = (byte) i;
            if (sha1_32(A_auth_data) == -2048616873) {
                break;
            }
        }

        // Byte 948: 16 candidates; keeps 25 without a match.
        for (int i = 10; i < 26; i++) {
            A_auth_data[948] = (byte) i;
            if (sha1_32(A_auth_data) == 758736681) {
                break;
            }
        }

        // Byte 949: 3 candidates; keeps -126 without a match.
        for (int i = -128; i < -125; i++) {
            A_auth_data[949] = (byte) i;
            if (sha1_32(A_auth_data) == 692177271) {
                break;
            }
        }

        // Byte 950: 14 candidates; keeps -18 without a match.
        for (int i = -31; i < -17; i++) {
            A_auth_data[950] = (byte) i;
            if (sha1_32(A_auth_data) == -107403065) {
                break;
            }
        }

        // Byte 951: 27 candidates; keeps -92 without a match.
        for (int i = -118; i < -91; i++) {
            A_auth_data[951] = (byte) i;
            if (sha1_32(A_auth_data) == -552241784) {
                break;
            }
        }

        // Byte 952: 25 candidates; keeps 113 without a match.
        for (int i = 89; i < 114; i++) {
            A_auth_data[952] = (byte) i;
            if (sha1_32(A_auth_data) == -1117248596) {
                break;
            }
        }

        // Byte 953: 16 candidates; keeps 33 without a match.
        for (int i = 18; i < 34; i++) {
            A_auth_data[953] = (byte) i;
            if (sha1_32(A_auth_data) == 2075932538) {
                break;
            }
        }

        // Byte 954: 12 candidates; keeps 121 without a match.
        for (int i = 110; i < 122; i++) {
            A_auth_data[954] = (byte) i;
            if (sha1_32(A_auth_data) == -255706256) {
                break;
            }
        }

        // Byte 955: 14 candidates; keeps 46 without a match.
        for (int i = 33; i < 47; i++) {
            A_auth_data[955] = (byte) i;
            if (sha1_32(A_auth_data) == -1200093940) {
                break;
            }
        }

        // Byte 956: 18 candidates; keeps -47 without a match.
        for (int i = -64; i < -46; i++) {
            A_auth_data[956] = (byte) i;
            if (sha1_32(A_auth_data) == -1773589880) {
                break;
            }
        }

        // Byte 957: 23 candidates; keeps -34 without a match.
        for (int i = -56; i < -33; i++) {
            A_auth_data[957] = (byte) i;
            if (sha1_32(A_auth_data) == -1485472335) {
                break;
            }
        }

        // Byte 958: 21 candidates; keeps -68 without a match.
        for (int i = -88; i < -67; i++) {
            A_auth_data[958] = (byte) i;
            if (sha1_32(A_auth_data) == -476856704) {
                break;
            }
        }

        // Byte 959: 12 candidates; keeps 121 without a match.
        for (int i = 110; i < 122; i++) {
            A_auth_data[959] = (byte) i;
            if (sha1_32(A_auth_data) == 1943841889) {
                break;
            }
        }

        // Byte 960: 22 candidates; keeps -45 without a match.
        for (int i = -66; i < -44; i++) {
            A_auth_data[960] = (byte) i;
            if (sha1_32(A_auth_data) == -279240878) {
                break;
            }
        }

        // Byte 961: 20 candidates; keeps 35 without a match.
        for (int i = 16; i < 36; i++) {
            A_auth_data[961] = (byte) i;
            if (sha1_32(A_auth_data) == -2124244471) {
                break;
            }
        }

        // Byte 962: 19 candidates; keeps 108 without a match.
        for (int i = 90; i < 109; i++) {
            A_auth_data[962] = (byte) i;
            if (sha1_32(A_auth_data) == 262657351) {
                break;
            }
        }

        // Byte 963: 10 candidates; keeps -98 without a match.
        for (int i = -107; i < -97; i++) {
            A_auth_data[963] = (byte) i;
            if (sha1_32(A_auth_data) == 1800953800) {
                break;
            }
        }

        // Byte 964: 11 candidates, crossing zero; keeps 6 without a match.
        for (int i = -4; i < 7; i++) {
            A_auth_data[964] = (byte) i;
            if (sha1_32(A_auth_data) == 2066732395) {
                break;
            }
        }

        // Byte 965: 23 candidates; keeps -24 without a match.
        for (int i = -46; i < -23; i++) {
            A_auth_data[965] = (byte) i;
            if (sha1_32(A_auth_data) == 359933348) {
                break;
            }
        }

        // Byte 966: 24 candidates; keeps 70 without a match.
        for (int i = 47; i < 71; i++) {
            A_auth_data[966] = (byte) i;
            if (sha1_32(A_auth_data) == -758342551) {
                break;
            }
        }

        // Byte 967: 19 candidates; keeps -106 without a match.
        for (int i = -124; i < -105; i++) {
            A_auth_data[967] = (byte) i;
            if (sha1_32(A_auth_data) == 1775716234) {
                break;
            }
        }

        // Byte 968: 16 candidates; keeps 124 without a match.
        for (int i = 109; i < 125; i++) {
            A_auth_data[968] = (byte) i;
            if (sha1_32(A_auth_data) == -2121922124) {
                break;
            }
        }

        // Byte 969: 20 candidates; keeps -40 without a match.
        for (int i = -59; i < -39; i++) {
            A_auth_data[969] = (byte) i;
            if (sha1_32(A_auth_data) == 558417878) {
                break;
            }
        }

        // Byte 970: 23 candidates; keeps -106 without a match.
        for (int i = -128; i < -105; i++) {
            A_auth_data[970] = (byte) i;
            if (sha1_32(A_auth_data) == 717884920) {
                break;
            }
        }

        // Byte 971: 21 candidates; keeps 127 without a match.
        for (int i = 107; i < 128; i++) {
            A_auth_data[971] = (byte) i;
            if (sha1_32(A_auth_data) == 1779701309) {
                break;
            }
        }

        // Byte 972: 10 candidates, crossing zero; keeps 1 without a match.
        for (int i = -8; i < 2; i++) {
            A_auth_data[972] = (byte) i;
            if (sha1_32(A_auth_data) == 1555449067) {
                break;
            }
        }

        // Byte 973: 13 candidates; keeps 68 without a match.
        for (int i = 56; i < 69; i++) {
            A_auth_data[973] = (byte) i;
            if (sha1_32(A_auth_data) == -548305675) {
                break;
            }
        }

        // Byte 974: 15 candidates; keeps -26 without a match.
        for (int i = -40; i < -25; i++) {
            A_auth_data[974] = (byte) i;
            if (sha1_32(A_auth_data) == 412574577) {
                break;
            }
        }

        // Byte 975: 4 candidates; keeps 127 without a match.
        for (int i = 124; i < 128; i++) {
            A_auth_data[975] = (byte) i;
            if (sha1_32(A_auth_data) == 371899801) {
                break;
            }
        }

        // Byte 976: 17 candidates; keeps -38 without a match.
        for (int i = -54; i < -37; i++) {
            A_auth_data[976] = (byte) i;
            if (sha1_32(A_auth_data) == 2088802518) {
                break;
            }
        }

        // Byte 977: 19 candidates; keeps 99 without a match.
        for (int i = 81; i < 100; i++) {
            A_auth_data[977] = (byte) i;
            if (sha1_32(A_auth_data) == -469969502) {
                break;
            }
        }

        // Byte 978: 13 candidates; keeps -27 without a match.
        for (int i = -39; i < -26; i++) {
            A_auth_data[978] = (byte) i;
            if (sha1_32(A_auth_data) == 1403330662) {
                break;
            }
        }

        // Byte 979: 6 candidates; keeps 58 without a match.
        for (int i = 53; i < 59; i++) {
            A_auth_data[979] = (byte) i;
            if (sha1_32(A_auth_data) == 114450641) {
                break;
            }
        }

        // Byte 980: 5 candidates; keeps 108 without a match.
        for (int i = 104; i < 109; i++) {
            A_auth_data[980] = (byte) i;
            if (sha1_32(A_auth_data) == 561562844) {
                break;
            }
        }

        // Byte 981: 14 candidates; keeps 44 without a match.
        for (int i = 31; i < 45; i++) {
            A_auth_data[981] = (byte) i;
            if (sha1_32(A_auth_data) == -120883552) {
                break;
            }
        }

        // Byte 982: 22 candidates; keeps -3 without a match.
        for (int i = -24; i < -2; i++) {
            A_auth_data[982] = (byte) i;
            if (sha1_32(A_auth_data) == -1563845049) {
                break;
            }
        }

        // Byte 983: 18 candidates; keeps 27 without a match.
        for (int i = 10; i < 28; i++) {
            A_auth_data[983] = (byte) i;
            if (sha1_32(A_auth_data) == 1482862777) {
                break;
            }
        }

        // Byte 984: 19 candidates; keeps -33 without a match.
        for (int i = -51; i < -32; i++) {
            A_auth_data[984] = (byte) i;
            if (sha1_32(A_auth_data) == -33507914) {
                break;
            }
        }

        // Byte 985: 7 candidates; keeps -68 without a match.
        for (int i = -74; i < -67; i++) {
            A_auth_data[985] = (byte) i;
            if (sha1_32(A_auth_data) == 749214974) {
                break;
            }
        }

        // Byte 986: 10 candidates; keeps -98 without a match.
        for (int i = -107; i < -97; i++) {
            A_auth_data[986] = (byte) i;
            if (sha1_32(A_auth_data) == 1546821939) {
                break;
            }
        }

        // Byte 987: 18 candidates; keeps -20 without a match.
        for (int i = -37; i < -19; i++) {
            A_auth_data[987] = (byte) i;
            if (sha1_32(A_auth_data) == 1599765565) {
                break;
            }
        }

        // Byte 988: 9 candidates; keeps 17 without a match.
        for (int i = 9; i < 18; i++) {
            A_auth_data[988] = (byte) i;
            if (sha1_32(A_auth_data) == -2025859891) {
                break;
            }
        }

        // Byte 989: 17 candidates; keeps 93 without a match.
        for (int i = 77; i < 94; i++) {
            A_auth_data[989] = (byte) i;
            if (sha1_32(A_auth_data) == 834313102) {
                break;
            }
        }

        // Byte 990: 29 candidates, crossing zero; keeps 18 without a match.
        for (int i = -10; i < 19; i++) {
            A_auth_data[990] = (byte) i;
            if (sha1_32(A_auth_data) == 929255910) {
                break;
            }
        }

        // Byte 991: 9 candidates; keeps -120 without a match.
        for (int i = -128; i < -119; i++) {
            A_auth_data[991] = (byte) i;
            if (sha1_32(A_auth_data) == -368820132) {
                break;
            }
        }

        // Byte 992: 13 candidates; keeps 74 without a match.
        for (int i = 62; i < 75; i++) {
            A_auth_data[992] = (byte) i;
            if (sha1_32(A_auth_data) == -2098678304) {
                break;
            }
        }

        // Byte 993: 30 candidates; keeps -53 without a match.
        for (int i = -82; i < -52; i++) {
            A_auth_data[993] = (byte) i;
            if (sha1_32(A_auth_data) == -702556622) {
                break;
            }
        }

        // Byte 994: 15 candidates; keeps -61 without a match.
        for (int i = -75; i < -60; i++) {
            A_auth_data[994] = (byte) i;
            if (sha1_32(A_auth_data) == 114692369) {
                break;
            }
        }

        // Byte 995: 11 candidates; keeps -58 without a match.
        for (int i = -68; i < -57; i++) {
            A_auth_data[995] = (byte) i;
            if (sha1_32(A_auth_data) == 249308688) {
                break;
            }
        }

        // Byte 996: 7 candidates; keeps -8 without a match.
        for (int i = -14; i < -7; i++) {
            A_auth_data[996] = (byte) i;
            if (sha1_32(A_auth_data) == 689863365) {
                break;
            }
        }

        // Byte 997: 20 candidates; keeps 59 without a match.
        for (int i = 40; i < 60; i++) {
            A_auth_data[997] = (byte) i;
            if (sha1_32(A_auth_data) == 287756601) {
                break;
            }
        }

        // Byte 998: 15 candidates; keeps 89 without a match.
        for (int i = 75; i < 90; i++) {
            A_auth_data[998] = (byte) i;
            if (sha1_32(A_auth_data) == 226689902) {
                break;
            }
        }

        // Byte 999: 15 candidates; keeps -68 without a match.
        for (int i = -82; i < -67; i++) {
            A_auth_data[999] = (byte) i;
            if (sha1_32(A_auth_data) == -2120713275) {
                break;
            }
        }

        // Byte 1000: 11 candidates; keeps 25 without a match.
        for (int i = 15; i < 26; i++) {
            A_auth_data[1000] = (byte) i;
            if (sha1_32(A_auth_data) == -1599792370) {
                break;
            }
        }

        // Byte 1001: 4 candidates; keeps -125 without a match.
        for (int i = -128; i < -124; i++) {
            A_auth_data[1001] = (byte) i;
            if (sha1_32(A_auth_data) == 1506584727) {
                break;
            }
        }

        // Byte 1002: 19 candidates; keeps 79 without a match.
        for (int i = 61; i < 80; i++) {
            A_auth_data[1002] = (byte) i;
            if (sha1_32(A_auth_data) == 1354605689) {
                break;
            }
        }

        // Byte 1003: 14 candidates; keeps -20 without a match.
        for (int i = -33; i < -19; i++) {
            A_auth_data[1003] = (byte) i;
            if (sha1_32(A_auth_data) == 550735949) {
                break;
            }
        }

        // Byte 1004: 15 candidates; keeps 89 without a match.
        for (int i = 75; i < 90; i++) {
            A_auth_data[1004] = (byte) i;
            if (sha1_32(A_auth_data) == -864704199) {
                break;
            }
        }

        // Byte 1005: 12 candidates; keeps -78 without a match.
        for (int i = -89; i < -77; i++) {
            A_auth_data[1005] = (byte) i;
            if (sha1_32(A_auth_data) == 198106831) {
                break;
            }
        }

        // Byte 1006: 9 candidates; keeps -38 without a match.
        for (int i = -46; i < -37; i++) {
            A_auth_data[1006] = (byte) i;
            if (sha1_32(A_auth_data) == 1498354858) {
                break;
            }
        }

        // Byte 1007: 21 candidates; keeps 43 without a match.
        for (int i = 23; i < 44; i++) {
            A_auth_data[1007] = (byte) i;
            if (sha1_32(A_auth_data) == 502737430) {
                break;
            }
        }

        // Byte 1008: 14 candidates; keeps -34 without a match.
        for (int i = -47; i < -33; i++) {
            A_auth_data[1008] = (byte) i;
            if (sha1_32(A_auth_data) == -1348005700) {
                break;
            }
        }

        // Byte 1009: 4 candidates; keeps -54 without a match.
        for (int i = -57; i < -53; i++) {
            A_auth_data[1009] = (byte) i;
            if (sha1_32(A_auth_data) == 2146164261) {
                break;
            }
        }

        // Byte 1010: 9 candidates; keeps -120 without a match.
        for (int i = -128; i < -119; i++) {
            A_auth_data[1010] = (byte) i;
            if (sha1_32(A_auth_data) == -780850584) {
                break;
            }
        }

        // Byte 1011: 12 candidates, crossing zero; keeps 2 without a match.
        for (int i = -9; i < 3; i++) {
            A_auth_data[1011] = (byte) i;
            if (sha1_32(A_auth_data) == -1443580216) {
                break;
            }
        }

        // Byte 1012: 21 candidates; keeps -18 without a match.
        for (int i = -38; i < -17; i++) {
            A_auth_data[1012] = (byte) i;
            if (sha1_32(A_auth_data) == -478107500) {
                break;
            }
        }

        // Byte 1013: 18 candidates; keeps -104 without a match.
        for (int i = -121; i < -103; i++) {
            A_auth_data[1013] = (byte) i;
            if (sha1_32(A_auth_data) == -1018812922) {
                break;
            }
        }

        // Byte 1014: 25 candidates; keeps -8 without a match.
        for (int i = -32; i < -7; i++) {
            A_auth_data[1014] = (byte) i;
            if (sha1_32(A_auth_data) == 113389741) {
                break;
            }
        }

        // Byte 1015: 12 candidates; keeps -105 without a match.
        for (int i = -116; i < -104; i++) {
            A_auth_data[1015] = (byte) i;
            if (sha1_32(A_auth_data) == 1290657248) {
                break;
            }
        }

        // Byte 1016: 18 candidates; keeps -78 without a match.
        for (int i = -95; i < -77; i++) {
            A_auth_data[1016] = (byte) i;
            if (sha1_32(A_auth_data) == -1996883951) {
                break;
            }
        }

        // Byte 1017: 13 candidates; keeps 26 without a match.
        for (int i = 14; i < 27; i++) {
            A_auth_data[1017] = (byte) i;
            if (sha1_32(A_auth_data) == 1879234898) {
                break;
            }
        }

        // Byte 1018: 9 candidates; keeps 23 without a match.
        for (int i = 15; i < 24; i++) {
            A_auth_data[1018] = (byte) i;
            if (sha1_32(A_auth_data) == -1910512290) {
                break;
            }
        }

        // Byte 1019: 16 candidates; keeps 72 without a match.
        for (int i = 57; i < 73; i++) {
            A_auth_data[1019] = (byte) i;
            if (sha1_32(A_auth_data) == -442786551) {
                break;
            }
        }

        // Byte 1020: 16 candidates; keeps -28 without a match.
        for (int i = -43; i < -27; i++) {
            A_auth_data[1020] = (byte) i;
            if (sha1_32(A_auth_data) == -445155041) {
                break;
            }
        }

        // Byte 1021: 20 candidates; keeps 89 without a match.
        for (int i = 70; i < 90; i++) {
            A_auth_data[1021] = (byte) i;
            if (sha1_32(A_auth_data) == -391275001) {
                break;
            }
        }

        // Byte 1022: 23 candidates; keeps 105 without a match.
        for (int i = 83; i < 106; i++) {
            A_auth_data[1022] = (byte) i;
            if (sha1_32(A_auth_data) == -1574703183) {
                break;
            }
        }

        // Byte 1023: 9 candidates; keeps 127 without a match.
        for (int i = 119; i < 128; i++) {
            A_auth_data[1023] = (byte) i;
            if (sha1_32(A_auth_data) == -1178060427) {
                break;
            }
        }

        // Byte 1024: 2 candidates; keeps 120 without a match.
        for (int i = 119; i < 121; i++) {
            A_auth_data[1024] = (byte) i;
            if (sha1_32(A_auth_data) == 1810054777) {
                break;
            }
        }

        // Byte 1025: 20 candidates; keeps -100 without a match.
        for (int i = -119; i < -99; i++) {
            A_auth_data[1025] = (byte) i;
            if (sha1_32(A_auth_data) == -146900197) {
                break;
            }
        }

        // Byte 1026: 17 candidates; keeps -112 without a match.
        for (int i = -128; i < -111; i++) {
            A_auth_data[1026] = (byte) i;
            if (sha1_32(A_auth_data) == -1398601118) {
                break;
            }
        }

        // Byte 1027: 26 candidates; keeps -90 without a match.
        for (int i = -115; i < -89; i++) {
            A_auth_data[1027] = (byte) i;
            if (sha1_32(A_auth_data) == 1744106285) {
                break;
            }
        }

        // Byte 1028: 24 candidates; keeps 118 without a match.
        for (int i = 95; i < 119; i++) {
            A_auth_data[1028] = (byte) i;
            if (sha1_32(A_auth_data) == 1118298533) {
                break;
            }
        }

        // Byte 1029: 13 candidates; keeps -13 without a match.
        for (int i = -25; i < -12; i++) {
            A_auth_data[1029] = (byte) i;
            if (sha1_32(A_auth_data) == 112154762) {
                break;
            }
        }

        // Byte 1030: 18 candidates; keeps -9 without a match.
        for (int i = -26; i < -8; i++) {
            A_auth_data[1030] = (byte) i;
            if (sha1_32(A_auth_data) == -2028076099) {
                break;
            }
        }

        // Byte 1031: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[1031] = (byte) i;
            if (sha1_32(A_auth_data) == 305100473) {
                break;
            }
        }

        // Byte 1032: 19 candidates; keeps 53 without a match.
        for (int i = 35; i < 54; i++) {
            A_auth_data[1032] = (byte) i;
            if (sha1_32(A_auth_data) == 1162555040) {
                break;
            }
        }

        // Byte 1033: 14 candidates; keeps -83 without a match.
        for (int i = -96; i < -82; i++) {
            A_auth_data[1033] = (byte) i;
            if (sha1_32(A_auth_data) == -821922730) {
                break;
            }
        }

        // Byte 1034: 26 candidates; keeps 71 without a match.
        for (int i = 46; i < 72; i++) {
            A_auth_data[1034] = (byte) i;
            if (sha1_32(A_auth_data) == 1718415562) {
                break;
            }
        }

        // Byte 1035: 17 candidates; keeps 48 without a match.
        for (int i = 32; i < 49; i++) {
            A_auth_data[1035] = (byte) i;
            if (sha1_32(A_auth_data) == -1660939352) {
                break;
            }
        }

        // Byte 1036: 2 candidates; keeps -94 without a match.
        for (int i = -95; i < -93; i++) {
            A_auth_data[1036] = (byte) i;
            if (sha1_32(A_auth_data) == 2039077585) {
                break;
            }
        }

        // Byte 1037: 24 candidates; keeps -105 without a match.
        for (int i = -128; i < -104; i++) {
            A_auth_data[1037] = (byte) i;
            if (sha1_32(A_auth_data) == -340648672) {
                break;
            }
        }

        // Byte 1038: 16 candidates; keeps 127 without a match.
        for (int i = 112; i < 128; i++) {
            A_auth_data[1038] = (byte) i;
            if (sha1_32(A_auth_data) == -1423324036) {
                break;
            }
        }

        // Byte 1039: 18 candidates; keeps -62 without a match.
        for (int i = -79; i < -61; i++) {
            A_auth_data[1039] = (byte) i;
            if (sha1_32(A_auth_data) == 1010976029) {
                break;
            }
        }

        // Byte 1040: 12 candidates; keeps -33 without a match.
        for (int i = -44; i < -32; i++) {
            A_auth_data[1040] = (byte) i;
            if (sha1_32(A_auth_data) == -1474819675) {
                break;
            }
        }

        // Byte 1041: 20 candidates, crossing zero; keeps 9 without a match.
        for (int i = -10; i < 10; i++) {
            A_auth_data[1041] = (byte) i;
            if (sha1_32(A_auth_data) == 1878419106) {
                break;
            }
        }

        // Byte 1042: 3 candidates; keeps -126 without a match.
        for (int i = -128; i < -125; i++) {
            A_auth_data[1042] = (byte) i;
            if (sha1_32(A_auth_data) == 2134072017) {
                break;
            }
        }

        // Byte 1043: 21 candidates; keeps -50 without a match.
        for (int i = -70; i < -49; i++) {
            A_auth_data[1043] = (byte) i;
            if (sha1_32(A_auth_data) == -189093207) {
                break;
            }
        }

        // Byte 1044: 9 candidates; keeps -22 without a match.
        for (int i = -30; i < -21; i++) {
            A_auth_data[1044] = (byte) i;
            if (sha1_32(A_auth_data) == -2063066270) {
                break;
            }
        }

        // Byte 1045: 24 candidates; keeps 75 without a match.
        for (int i = 52; i < 76; i++) {
            A_auth_data[1045] = (byte) i;
            if (sha1_32(A_auth_data) == -3245090) {
                break;
            }
        }

        // Byte 1046: 11 candidates; keeps -80 without a match.
        for (int i = -90; i < -79; i++) {
            A_auth_data[1046] = (byte) i;
            if (sha1_32(A_auth_data) == -1838363662) {
                break;
            }
        }

        // Byte 1047: 23 candidates; keeps -102 without a match.
        for (int i = -124; i < -101; i++) {
            A_auth_data[1047] = (byte) i;
            if (sha1_32(A_auth_data) == 1393971472) {
                break;
            }
        }

        // Byte 1048: 18 candidates; keeps 93 without a match.
        for (int i = 76; i < 94; i++) {
            A_auth_data[1048] = (byte) i;
            if (sha1_32(A_auth_data) == -2119785642) {
                break;
            }
        }

        // Byte 1049: 30 candidates; keeps -74 without a match.
        for (int i = -103; i < -73; i++) {
            A_auth_data[1049] = (byte) i;
            if (sha1_32(A_auth_data) == -715729501) {
                break;
            }
        }

        // Byte 1050: 19 candidates; keeps 120 without a match.
        for (int i = 102; i < 121; i++) {
            A_auth_data[1050] = (byte) i;
            if (sha1_32(A_auth_data) == 1188464804) {
                break;
            }
        }

        // Byte 1051: 20 candidates; keeps -61 without a match.
        for (int i = -80; i < -60; i++) {
            A_auth_data[1051] = (byte) i;
            if (sha1_32(A_auth_data) == 1630093629) {
                break;
            }
        }

        // Byte 1052: 29 candidates; keeps 104 without a match.
        for (int i = 76; i < 105; i++) {
            A_auth_data[1052] = (byte) i;
            if (sha1_32(A_auth_data) == -1188336058) {
                break;
            }
        }

        // Byte 1053: 7 candidates; keeps 120 without a match.
        for (int i = 114; i < 121; i++) {
            A_auth_data[1053] = (byte) i;
            if (sha1_32(A_auth_data) == 658800157) {
                break;
            }
        }

        // Byte 1054: 16 candidates; keeps -113 without a match.
        for (int i = -128; i < -112; i++) {
            A_auth_data[1054] = (byte) i;
            if (sha1_32(A_auth_data) == 1011803025) {
                break;
            }
        }

        // Byte 1055: 16 candidates; keeps -80 without a match.
        for (int i = -95; i < -79; i++) {
            A_auth_data[1055] = (byte) i;
            if (sha1_32(A_auth_data) == 1599180789) {
                break;
            }
        }

        // Byte 1056: 11 candidates; keeps -39 without a match.
        for (int i = -49; i < -38; i++) {
            A_auth_data[1056] = (byte) i;
            if (sha1_32(A_auth_data) == 1973166625) {
                break;
            }
        }

        // Byte 1057: 20 candidates; keeps 104 without a match.
        for (int i = 85; i < 105; i++) {
            A_auth_data[1057] = (byte) i;
            if (sha1_32(A_auth_data) == 1524665110) {
                break;
            }
        }

        // Byte 1058: 15 candidates; keeps 76 without a match.
        for (int i = 62; i < 77; i++) {
            A_auth_data[1058] = (byte) i;
            if (sha1_32(A_auth_data) == -437631217) {
                break;
            }
        }

        // Byte 1059: 12 candidates; keeps -10 without a match.
        for (int i = -21; i < -9; i++) {
            A_auth_data[1059] = (byte) i;
            if (sha1_32(A_auth_data) == 336393346) {
                break;
            }
        }

        // Byte 1060: 22 candidates; keeps 93 without a match.
        for (int i = 72; i < 94; i++) {
            A_auth_data[1060] = (byte) i;
            if (sha1_32(A_auth_data) == 1757424583) {
                break;
            }
        }

        // Byte 1061: 5 candidates; keeps 122 without a match.
        for (int i = 118; i < 123; i++) {
            A_auth_data[1061] = (byte) i;
            if (sha1_32(A_auth_data) == 1182113816) {
                break;
            }
        }

        // Byte 1062: 3 candidates; keeps 114 without a match.
        for (int i = 112; i < 115; i++) {
            A_auth_data[1062] = (byte) i;
            if (sha1_32(A_auth_data) == -1710901804) {
                break;
            }
        }

        // Byte 1063: 14 candidates; keeps 127 without a match.
        for (int i = 114; i < 128; i++) {
            A_auth_data[1063] = (byte) i;
            if (sha1_32(A_auth_data) == -966607150) {
                break;
            }
        }

        // Byte 1064: 16 candidates; keeps -69 without a match.
        for (int i = -84; i < -68; i++) {
            A_auth_data[1064] = (byte) i;
            if (sha1_32(A_auth_data) == 1460962039) {
                break;
            }
        }

        // Byte 1065: 3 candidates; keeps 79 without a match.
        for (int i = 77; i < 80; i++) {
            A_auth_data[1065] = (byte) i;
            if (sha1_32(A_auth_data) == -412190422) {
                break;
            }
        }

        // Byte 1066: 23 candidates; keeps -92 without a match.
        for (int i = -114; i < -91; i++) {
            A_auth_data[1066] = (byte) i;
            if (sha1_32(A_auth_data) == -1194274267) {
                break;
            }
        }

        // Byte 1067: 20 candidates, crossing zero; keeps 7 without a match.
        for (int i = -12; i < 8; i++) {
            A_auth_data[1067] = (byte) i;
            if (sha1_32(A_auth_data) == -1194274267) {
                break;
            }
        }

        // Byte 1068: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[1068] = (byte) i;
            if (sha1_32(A_auth_data) == -894195954) {
                break;
            }
        }

        // Byte 1069: 17 candidates; keeps 70 without a match.
        for (int i = 54; i < 71; i++) {
            A_auth_data[1069] = (byte) i;
            if (sha1_32(A_auth_data) == -1864923964) {
                break;
            }
        }

        // Byte 1070: 22 candidates; keeps -35 without a match.
        for (int i = -56; i < -34; i++) {
            A_auth_data[1070] = (byte) i;
            if (sha1_32(A_auth_data) == 959911454) {
                break;
            }
        }

        // Byte 1071: 26 candidates; keeps 114 without a match.
        for (int i = 89; i < 115; i++) {
            A_auth_data[1071] = (byte) i;
            if (sha1_32(A_auth_data) == -1054536899) {
                break;
            }
        }

        // Byte 1072: 13 candidates; keeps 12 without a match.
        for (int i = 0; i < 13; i++) {
            A_auth_data[1072] = (byte) i;
            if (sha1_32(A_auth_data) == 145105082) {
                break;
            }
        }

        // Byte 1073: 13 candidates; keeps -116 without a match.
        for (int i = -128; i < -115; i++) {
            A_auth_data[1073] = (byte) i;
            if (sha1_32(A_auth_data) == -120716635) {
                break;
            }
        }

        // Byte 1074: 13 candidates; keeps 62 without a match.
        for (int i = 50; i < 63; i++) {
            A_auth_data[1074] = (byte) i;
            if (sha1_32(A_auth_data) == -274573014) {
                break;
            }
        }

        // Byte 1075: 6 candidates; keeps -90 without a match.
        for (int i = -95; i < -89; i++) {
            A_auth_data[1075] = (byte) i;
            if (sha1_32(A_auth_data) == -2131618414) {
                break;
            }
        }

        // Byte 1076: 13 candidates; keeps -81 without a match.
        for (int i = -93; i < -80; i++) {
            A_auth_data[1076] = (byte) i;
            if (sha1_32(A_auth_data) == -1787091701) {
                break;
            }
        }

        // Byte 1077: 5 candidates; keeps 46 without a match.
        for (int i = 42; i < 47; i++) {
            A_auth_data[1077] = (byte) i;
            if (sha1_32(A_auth_data) == -1909174018) {
                break;
            }
        }

        // Byte 1078: 19 candidates; keeps 58 without a match.
        for (int i = 40; i < 59; i++) {
            A_auth_data[1078] = (byte) i;
            if (sha1_32(A_auth_data) == -398455549) {
                break;
            }
        }

        // Byte 1079: 8 candidates; keeps 127 without a match.
        for (int i = 120; i < 128; i++) {
            A_auth_data[1079] = (byte) i;
            if (sha1_32(A_auth_data) == 1087334023) {
                break;
            }
        }

        // Byte 1080: 15 candidates; keeps -51 without a match.
        for (int i = -65; i < -50; i++) {
            A_auth_data[1080] = (byte) i;
            if (sha1_32(A_auth_data) == 1012599716) {
                break;
            }
        }

        // Byte 1081: 4 candidates; keeps 28 without a match.
        for (int i = 25; i < 29; i++) {
            A_auth_data[1081] = (byte) i;
            if (sha1_32(A_auth_data) == 878717479) {
                break;
            }
        }

        // Byte 1082: 21 candidates, crossing zero; keeps 1 without a match.
        for (int i = -19; i < 2; i++) {
            A_auth_data[1082] = (byte) i;
            if (sha1_32(A_auth_data) == 955080569) {
                break;
            }
        }

        // Byte 1083: 22 candidates; keeps -73 without a match.
        for (int i = -94; i < -72; i++) {
            A_auth_data[1083] = (byte) i;
            if (sha1_32(A_auth_data) == -1331060961) {
                break;
            }
        }

        // Byte 1084: 19 candidates; keeps -83 without a match.
        for (int i = -101; i < -82; i++) {
            A_auth_data[1084] = (byte) i;
            if (sha1_32(A_auth_data) == -1939088570) {
                break;
            }
        }

        // Byte 1085: 26 candidates, crossing zero; keeps 12 without a match.
        for (int i = -13; i < 13; i++) {
            A_auth_data[1085] = (byte) i;
            if (sha1_32(A_auth_data) == -1939088570) {
                break;
            }
        }

        // Byte 1086: 27 candidates; keeps -60 without a match.
        for (int i = -86; i < -59; i++) {
            A_auth_data[1086] = (byte) i;
            if (sha1_32(A_auth_data) == 1057514926) {
                break;
            }
        }

        // Byte 1087: 13 candidates; keeps 119 without a match.
        for (int i = 107; i < 120; i++) {
            A_auth_data[1087] = (byte) i;
            if (sha1_32(A_auth_data) == -722507101) {
                break;
            }
        }

        // Byte 1088: 15 candidates; keeps -45 without a match.
        for (int i = -59; i < -44; i++) {
            A_auth_data[1088] = (byte) i;
            if (sha1_32(A_auth_data) == -981033271) {
                break;
            }
        }

        // Byte 1089: 27 candidates; keeps -60 without a match.
        for (int i = -86; i < -59; i++) {
            A_auth_data[1089] = (byte) i;
            if (sha1_32(A_auth_data) == 415879771) {
                break;
            }
        }

        // Byte 1090: 13 candidates; keeps 68 without a match.
        for (int i = 56; i < 69; i++) {
            A_auth_data[1090] = (byte) i;
            if (sha1_32(A_auth_data) == 2132263400) {
                break;
            }
        }

        // Byte 1091: 23 candidates; keeps 39 without a match.
        for (int i = 17; i < 40; i++) {
            A_auth_data[1091] = (byte) i;
            if (sha1_32(A_auth_data) == 1806285396) {
                break;
            }
        }

        // Byte 1092: 14 candidates; keeps 45 without a match.
        for (int i = 32; i < 46; i++) {
            A_auth_data[1092] = (byte) i;
            if (sha1_32(A_auth_data) == -623754529) {
                break;
            }
        }

        // Byte 1093: 11 candidates; keeps 113 without a match.
        for (int i = 103; i < 114; i++) {
            A_auth_data[1093] = (byte) i;
            if (sha1_32(A_auth_data) == -1275776262) {
                break;
            }
        }

        // Byte 1094: 18 candidates; keeps -50 without a match.
        for (int i = -67; i < -49; i++) {
            A_auth_data[1094] = (byte) i;
            if (sha1_32(A_auth_data) == -1133642052) {
                break;
            }
        }

        // Byte 1095: 10 candidates; keeps 17 without a match.
        for (int i = 8; i < 18; i++) {
            A_auth_data[1095] = (byte) i;
            if (sha1_32(A_auth_data) == 471576208) {
                break;
            }
        }

        // Byte 1096: 13 candidates, crossing zero; keeps 1 without a match.
        for (int i = -11; i < 2; i++) {
            A_auth_data[1096] = (byte) i;
            if (sha1_32(A_auth_data) == 300682591) {
                break;
            }
        }

        // Byte 1097: 26 candidates; keeps 117 without a match.
        for (int i = 92; i < 118; i++) {
            A_auth_data[1097] = (byte) i;
            if (sha1_32(A_auth_data) == -1843850822) {
                break;
            }
        }

        // Byte 1098: 12 candidates; keeps 68 without a match.
        for (int i = 57; i < 69; i++) {
            A_auth_data[1098] = (byte) i;
            if (sha1_32(A_auth_data) == -1792745855) {
                break;
            }
        }

        // Byte 1099: 18 candidates; keeps -50 without a match.
        for (int i = -67; i < -49; i++) {
            A_auth_data[1099] = (byte) i;
            if (sha1_32(A_auth_data) == -1876545189) {
                break;
            }
        }

        // Byte 1100: 18 candidates; keeps -46 without a match.
        for (int i = -63; i < -45; i++) {
            A_auth_data[1100] = (byte) i;
            if (sha1_32(A_auth_data) == 1866829164) {
                break;
            }
        }

        // Byte 1101: 8 candidates; keeps 57 without a match.
        for (int i = 50; i < 58; i++) {
            A_auth_data[1101] = (byte) i;
            if (sha1_32(A_auth_data) == -2134382702) {
                break;
            }
        }

        // Byte 1102: 14 candidates; keeps -67 without a match.
        for (int i = -80; i < -66; i++) {
            A_auth_data[1102] = (byte) i;
            if (sha1_32(A_auth_data) == 1044648135) {
                break;
            }
        }

        // Byte 1103: 22 candidates; keeps -33 without a match.
        for (int i = -54; i < -32; i++) {
            A_auth_data[1103] = (byte) i;
            if (sha1_32(A_auth_data) == -263016126) {
                break;
            }
        }

        // Byte 1104: 28 candidates, crossing zero; keeps 7 without a match.
        for (int i = -20; i < 8; i++) {
            A_auth_data[1104] = (byte) i;
            if (sha1_32(A_auth_data) == -1877053810) {
                break;
            }
        }

        // Byte 1105: 10 candidates; keeps -75 without a match.
        for (int i = -84; i < -74; i++) {
            A_auth_data[1105] = (byte) i;
            if (sha1_32(A_auth_data) == 1825657702) {
                break;
            }
        }

        // Byte 1106: 15 candidates; keeps -13 without a match.
        for (int i = -27; i < -12; i++) {
            A_auth_data[1106] = (byte) i;
            if (sha1_32(A_auth_data) == 2071381081) {
                break;
            }
        }

        // Byte 1107: 13 candidates; keeps 81 without a match.
        for (int i = 69; i < 82; i++) {
            A_auth_data[1107] = (byte) i;
            if (sha1_32(A_auth_data) == -1257699011) {
                break;
            }
        }

        // Byte 1108: 17 candidates; keeps 91 without a match.
        for (int i = 75; i < 92; i++) {
            A_auth_data[1108] = (byte) i;
            if (sha1_32(A_auth_data) == -676988484) {
                break;
            }
        }

        // Byte 1109: 8 candidates; keeps -72 without a match.
        for (int i = -79; i < -71; i++) {
            A_auth_data[1109] = (byte) i;
            if (sha1_32(A_auth_data) == -189005451) {
                break;
            }
        }

        // Byte 1110: 16 candidates; keeps 103 without a match.
        for (int i = 88; i < 104; i++) {
            A_auth_data[1110] = (byte) i;
            if (sha1_32(A_auth_data) == 1054061771) {
                break;
            }
        }

        // Byte 1111: 17 candidates; keeps 23 without a match.
        for (int i = 7; i < 24; i++) {
            A_auth_data[1111] = (byte) i;
            if (sha1_32(A_auth_data) == 1847371111) {
                break;
            }
        }

        // Byte 1112: 5 candidates; keeps -124 without a match.
        for (int i = -128; i < -123; i++) {
            A_auth_data[1112] = (byte) i;
            if (sha1_32(A_auth_data) == -470769955) {
                break;
            }
        }

        // Byte 1113: 21 candidates; keeps 52 without a match.
        for (int i = 32; i < 53; i++) {
            A_auth_data[1113] = (byte) i;
            if (sha1_32(A_auth_data) == -551291123) {
                break;
            }
        }

        // Byte 1114: 14 candidates; keeps 35 without a match.
        for (int i = 22; i < 36; i++) {
            A_auth_data[1114] = (byte) i;
            if (sha1_32(A_auth_data) == 293026432) {
                break;
            }
        }

        // Byte 1115: one candidate, so it ends as 4 whether or not the hash matches.
        for (int i = 4; i < 5; i++) {
            A_auth_data[1115] = (byte) i;
            if (sha1_32(A_auth_data) == 567278345) {
                break;
            }
        }

        // Byte 1116: 19 candidates, crossing zero; keeps 14 without a match.
        for (int i = -4; i < 15; i++) {
            A_auth_data[1116] = (byte) i;
            if (sha1_32(A_auth_data) == 457534453) {
                break;
            }
        }

        // Byte 1117: 30 candidates; keeps -27 without a match.
        for (int i = -56; i < -26; i++) {
            A_auth_data[1117] = (byte) i;
            if (sha1_32(A_auth_data) == -1805658196) {
                break;
            }
        }

        // Byte 1118: 18 candidates; keeps -5 without a match.
        for (int i = -22; i < -4; i++) {
            A_auth_data[1118] = (byte) i;
            if (sha1_32(A_auth_data) == -1603352307) {
                break;
            }
        }

        // Byte 1119: 30 candidates, crossing zero; keeps 16 without a match.
        for (int i = -13; i < 17; i++) {
            A_auth_data[1119] = (byte) i;
            if (sha1_32(A_auth_data) == -1954694938) {
                break;
            }
        }

        // Byte 1120: 13 candidates; keeps -88 without a match.
        for (int i = -100; i < -87; i++) {
            A_auth_data[1120] = (byte) i;
            if (sha1_32(A_auth_data) == 1518014226) {
                break;
            }
        }

        // Byte 1121: 24 candidates; keeps -5 without a match.
        for (int i = -28; i < -4; i++) {
            A_auth_data[1121] = (byte) i;
            if (sha1_32(A_auth_data) == -1705352001) {
                break;
            }
        }

        // Byte 1122: 22 candidates; keeps 43 without a match.
        for (int i = 22; i < 44; i++) {
            A_auth_data[1122] = (byte) i;
            if (sha1_32(A_auth_data) == -1606058403) {
                break;
            }
        }

        // Byte 1123: 5 candidates; keeps -90 without a match.
        for (int i = -94; i < -89; i++) {
            A_auth_data[1123] = (byte) i;
            if (sha1_32(A_auth_data) == 672641234) {
                break;
            }
        }

        // Byte 1124: 14 candidates; keeps 27 without a match.
        for (int i = 14; i < 28; i++) {
            A_auth_data[1124] = (byte) i;
            if (sha1_32(A_auth_data) == 2095450261) {
                break;
            }
        }

        // Byte 1125: 22 candidates; keeps -105 without a match.
        for (int i = -126; i < -104; i++) {
            A_auth_data[1125] = (byte) i;
            if (sha1_32(A_auth_data) == 723367634) {
                break;
            }
        }

        // Byte 1126: 13 candidates; keeps -91 without a match.
        for (int i = -103; i < -90; i++) {
            A_auth_data[1126] = (byte) i;
            if (sha1_32(A_auth_data) == -2019678480) {
                break;
            }
        }

        // Byte 1127: 12 candidates; keeps -94 without a match.
        for (int i = -105; i < -93; i++) {
            A_auth_data[1127] = (byte) i;
            if (sha1_32(A_auth_data) == 178978221) {
                break;
            }
        }

        // Byte 1128: 15 candidates; keeps -38 without a match.
        for (int i = -52; i < -37; i++) {
            A_auth_data[1128] = (byte) i;
            if (sha1_32(A_auth_data) == 1356196289) {
                break;
            }
        }

        // Byte 1129: 17 candidates ending at 0; keeps 0 without a match.
        for (int i = -16; i < 1; i++) {
            A_auth_data[1129] = (byte) i;
            if (sha1_32(A_auth_data) == -776189306) {
                break;
            }
        }

        // Byte 1130: 2 candidates; keeps 71 without a match.
        for (int i = 70; i < 72; i++) {
            A_auth_data[1130] = (byte) i;
            if (sha1_32(A_auth_data) == 1316347714) {
                break;
            }
        }

        // Byte 1131: 14 candidates; keeps -111 without a match.
        for (int i = -124; i < -110; i++) {
            A_auth_data[1131] = (byte) i;
            if (sha1_32(A_auth_data) == 1940354183) {
                break;
            }
        }

        // Byte 1132: 25 candidates; keeps -50 without a match.
        for (int i = -74; i < -49; i++) {
            A_auth_data[1132] = (byte) i;
            if (sha1_32(A_auth_data) == 1476004979) {
                break;
            }
        }

        // Byte 1133: 12 candidates; keeps 57 without a match.
        for (int i = 46; i < 58; i++) {
            A_auth_data[1133] = (byte) i;
            if (sha1_32(A_auth_data) == 1737698147) {
                break;
            }
        }

        // Byte 1134: 21 candidates; keeps 44 without a match.
        for (int i = 24; i < 45; i++) {
            A_auth_data[1134] = (byte) i;
            if (sha1_32(A_auth_data) == -1694472772) {
                break;
            }
        }

        // Byte 1135: 17 candidates; keeps 67 without a match.
        for (int i = 51; i < 68; i++) {
            A_auth_data[1135] = (byte) i;
            if (sha1_32(A_auth_data) == -1912504437) {
                break;
            }
        }

        // Byte 1136: 8 candidates; keeps -92 without a match.
        for (int i = -99; i < -91; i++) {
            A_auth_data[1136] = (byte) i;
            if (sha1_32(A_auth_data) == 514206592) {
                break;
            }
        }

        // Byte 1137: 15 candidates, crossing zero; keeps 5 without a match.
        for (int i = -9; i < 6; i++) {
            A_auth_data[1137] = (byte) i;
            if (sha1_32(A_auth_data) == 514206592) {
                break;
            }
        }

        // Byte 1138 is the last index, so its hash covers no trailing zeros; 6 candidates, keeps
        // 73 without a match.
        for (int i = 68; i < 74; i++) {
            A_auth_data[1138] = (byte) i;
            if (sha1_32(A_auth_data) == 977503664) {
                break;
            }
        }

        // The array returned is the one filled above; no other reference to it is kept, so the
        // caller may change it without affecting later calls, each of which builds its own.
        return A_auth_data;
    }

}
