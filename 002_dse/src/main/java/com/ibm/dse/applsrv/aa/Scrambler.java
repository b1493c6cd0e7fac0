/*
 * Turns a string into a hex string and back, using a pseudo-random sequence keyed by a scramble
 * factor. encrypt seeds a 48-bit linear congruential generator from the output length. It
 * interleaves each character, added to a random value and inverted, with random filler, shuffles
 * the positions with random swaps, and writes each 16-bit char as four hex digits. decrypt
 * converts the hex back to chars, replays the same sequence from the same seed, and undoes the
 * swaps and additions in reverse order. Both call init first because rnd reads mix, and both
 * overwrite the shared seed and mix fields.
 */
package com.ibm.dse.applsrv.aa;

/** Reversible scrambler that turns a string into a hex encoded form
 * using a scramble factor, and back again.
 *
 */

public class Scrambler implements EncryptionInterface {
  private static final String COPYRIGHT = "(C) Copyright Example Corp. All Rights Reserved.";

  /**
   * Generator state, kept to 48 bits; encrypt and decrypt0 reset it from the scrambled length so
   * both replay the same sequence.
   */
  private long seed;
  /**
   * Key-dependent table built by init and added to every rnd output; it must exist before rnd
   * runs.
   */
  private int[] mix;

  private static final long multiplier = 0x5DEECE66DL;
  private static final long addend = 0xBL;
  private static final long mask = (1L << 48) - 1;

  /**
   * Digit table for str2hex, indexed by a 4-bit value.
   */
  private static final char[] hex1 = new char[] {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
  private static final int[] hex2;
  static {
    // Reverse lookup from an ASCII character to its digit value, accepting both cases; '0' and
    // unlisted characters below 128 read as 0, while a character of 128 or above makes hex2str
    // throw ArrayIndexOutOfBoundsException.
    int[] tmp = new int[128];
    tmp['A'] = tmp['a'] = 10;
    tmp['B'] = tmp['b'] = 11;
    tmp['C'] = tmp['c'] = 12;
    tmp['D'] = tmp['d'] = 13;
    tmp['E'] = tmp['e'] = 14;
    tmp['F'] = tmp['f'] = 15;
    tmp['G'] = tmp['g'] = 16;
    tmp['1'] = 1;
    tmp['2'] = 2;
    tmp['3'] = 3;
    tmp['4'] = 4;
    tmp['5'] = 5;
    tmp['6'] = 6;
    tmp['7'] = 7;
    tmp['8'] = 8;
    tmp['9'] = 9;
    hex2 = tmp;
  }

  /**
   * Base table that init offsets by the scramble factor's characters to form mix.
   */
  private static final int basic_mix[] = new int[] {
       1944833153,   1616902719,   2133288721,     89506732,
       1995268500,  -1956866989,  -1496150002,   -543305830,
       -268214358,    623874555,   -756630373,   1848152093,
        956430231,  -1710425487,    309212626,   -222627404,
        570670321,    819367452,  -1346977968,    623125730,
       1970889408,   1227470161,  -1410737239,   -814075825,
        725956583,    718827053,  -1864601679,  -2018480860,
      -1340592295,  -1055817112,  -1318894287,    837047157,
        135445566,   1821136276,   -316226489,   1299406035,
       1619085103,  -1887762667,    -93475293,   -776479096,
       -253296992,   -532365188,   1149632126,   1274806301,
       -318465607,   1615724567,  -2123448505,     79097754,
       2130012623,    170010669,    706567177,  -2118655773,
        960147742,   1404019639,   2087991244,    -13868293,
       -338037927,    392573162,   1979261258,     82452338,
        512648973,   -977870457,  -1949131900,   -265203667,
        473796724,  -1961259597,  -1999797107,   1292744161,
       -983991280,   -539554589,  -1606974263,    721338087,
       -498853535,  -1395972123,   -239033629,   -721821646,
       -129250838,   -320784619,   -735780061,   -268004394,
       1851100958,   1211435511,   1745032843,   1386878494,
        766571864,   1610005730,  -1694157798,   -811804126,
       2009303405,   -157027174,    432947629,  -1167246750,
       42973943,     524673005,   -361629328,  -1622007547,
      -2119321961,  -1365987065,   -469250741,   1572412176,
      -1648596459,    600662511,  -1486051746,  -1145901331,
        577559538,   1307355022,    387233428,     79004956,
        185221892,   1097989343,  -1983514772,   -814888376,
        260131275,   -455174537,  -1466717458,  -1546668551,
       1471205093,   -405222978,    981432765,   -865847702,
       35493313,     1117831292,    593468272,   -869906874,
       -216186833,   -993935775,   1572862501,  -1130481915,
       1182458519,   1872075506,   2050031553,   2068725007,
        816057826,   2089359268,    530675418,  -1734803907,
        973409271,   1181248230,  -1027057886,   1978580384,
       1614786682,  -1921399878,   -788454832,   1725217389,
      -1575618507,    559067152,    290121256,   -925625979,
       1325155593,  -1512381162,  -1813981736,   1450550652,
      -1371545136,   -566621777,    183107916,    324546300,
       37988128,     1080505643,    496783479,   -982086890,
      -391049290,   -887561816,    738538903,   -657421936,
      -279551299,   1138174187,  -1687207873,   1865206317,
      -1652613949,  -1207453699,  -2117979243,    705880407,
     -1669811650,   1689411338,  -1234548908,    257159448,
     -1489293520,  -1915592547,     58531198,   -954412996,
        974136696,   1092946804,  -2117149469,    748919432,
     -1297256308,   1681104910,    132954687,  -2094427970,
      -779586656,  -1465768026,   -361946947,   1526539773,
     -1946368534,  -1186513622,    405091926,   1524820766,
      -705088605,  -1633094859,     72481361,   1815992210,
    -1616124577,  -1846966339,     14367825,   -962945339,
    -1891335969,    699823829,    958929944,   -214483980,
     1501070018,  -1944850894,   1647702684,   1401723745,
     1108929077,   -576976812,    889198436,   -341513916,
    1871194118,    530291098,   -953010460,   1735613950,
    -1114760495,   1366690442,    726515728,   -261696255,
    -1819728206,   -125314087,   -325448720,  -1426151633,
     -860911396,  -1802880779,   1719104587,   -622277623,
     -592480716,    775510724,  -1991290349,  -1981584082,
     -656902192,    227051409,   -204995862,   1342442097,
    -1448901599,  -364144410,    271656277,   -207061185,
    -1238911361,   529242798,  -1411106189,  -1022868409,
    -1065027908,   207599815,   1844630160,  -1791684257,
    1963951805,  -1770841749,   1377717308,   -225467082,
    };


  /**
   * The same scramble factor used by encrypt is needed, since init rebuilds mix from it and rnd
   * depends on mix.
   */
  public String decrypt(String enc_string, String scramble_factor) {
    if (enc_string != null && scramble_factor != null) {
      init(scramble_factor);
      return decrypt0(hex2str(enc_string));
    } else {
      return null;
    }
  }

  private String decrypt0(char[] l) {
    if (l == null) {
      return null;
    }

    // o is the scrambled length 2n+1, so len recovers n; for o of 0, (0-1)/2 truncates to 0 before
    // the empty return.
    int o = l.length;
    int len = (o - 1)/2;
    if (o < 1) {
      return "";
    }
    // encrypt drew three values per scrambled char, 2n+1 fill values plus two for each of its 2n+1
    // swaps, so k = 2(o+len)+1 = 3o; for "ab", o=5, len=2, k=15.
    int k = 2*(o + len) + 1;
    int i, j = -1, m, n;
    char c;

    char[] sb = new char[len];

    /*
     * Regenerate the random sequence used by encrypt (stored in
     * reverse order) and undo its index swaps, last swap first.
     */
    seed = (123 * o ^ multiplier) & mask;
    // Filling from the end puts encrypt's last value in pc[0], so reading j upward walks the
    // sequence backward; the seed above uses o, which equals encrypt's k.
    int[] pc = new int[k];
    for(i = k - 1; i >= 0; i--) {
      pc[i] = rnd();
    }

    for(i = 0; i < o; i++) {
      j++;
      // Each pair arrives as encrypt's n before its m, which is harmless because a swap is
      // symmetric.
      m = pc[j] % o;
      j++;
      n = pc[j] % o;
      c = l[m];
      l[m] = l[n];
      l[n] = c;
    }

    int r = len;

    // The remaining values are the fill values reversed, starting with the trailing filler; i
    // starts at 2n-1, the last data slot, and the first j++ of each step skips a filler value.
    for(i = o - 2; i >= 0; i -= 2) {
      j++;
      r--;
      // encrypt stored (char + r) inverted, so inverting gives (char + r) mod 65536 and adding
      // 0x10000 - r leaves char after truncation; for 0x61 with r = 0x1FFFF, m = 0x60, n =
      // -0xFFFF, and (char)(-65439) is 0x61.
      m = l[i] ^ 0xFFFF;
      j++;
      n = 0x10000 - pc[j];
      sb[r] = (char)(m + n);
    }

    return new String(sb);
  }

  public String encrypt(String password, String scramble_factor) {
    if (password != null && scramble_factor != null) {
      init(scramble_factor);
      int o = password.length();
      // A random filler goes before each character and one after the last, so n characters become
      // 2n+1.
      int k = 2 * o + 1;
      // An empty password comes back unchanged, and decrypt turns that empty hex back into "".
      if (o < 1) {
        return password;
      }
      char[] l = new char[o];
      char[] sb = new char[k];
      password.getChars(0, o, l, 0);

      // Seeding from k rather than the password lets decrypt0 rebuild the seed from the scrambled
      // length alone.
      seed = (123 * k ^ multiplier) & mask;

      int m, n, j = -1;
      char c;

      for(int i = 0; i < o; i++) {
        j++;
        sb[j] = (char)(rnd() & 0xFFFF);
        j++;
        // + binds tighter than ^, so this stores (char + random) inverted and truncated to 16
        // bits.
        sb[j] = (char)(l[i] + rnd() ^ 0xFFFF);
      }
      j++;
      sb[j] = (char)(rnd() & 0xFFFF);

      // decrypt0 undoes these swaps last first, so the number and order of rnd calls here must
      // stay in step with it.
      for(int i = 0; i < k; i++) {
        m = rnd() % k;
        n = rnd() % k;
        c = sb[m];
        sb[m] = sb[n];
        sb[n] = c;
      }
      return str2hex(sb);
    } else {
      return null;
    }
  }

  private char[] hex2str(String h) {
    if (h == null) {
      return null;
    }
    int i = h.length();
    // Four hex digits make one char, and digits beyond a multiple of four are dropped; "0041"
    // gives 'A'.
    int l = i/4;
    int p;
    char[] ch = new char[i];
    char[] ds;
    h.getChars(0, i, ch, 0);
    p = -1;
    ds = new char[l];
    for(i = 0; i < l; i++) {
      p++;
      int hh = hex2[ch[p]] << 4;
      p++;
      hh = (hh + hex2[ch[p]]) << 4;
      p++;
      hh = (hh + hex2[ch[p]]) << 4;
      p++;
      hh = hh + hex2[ch[p]];
      ds[i] = (char)hh;
    }
    return ds;
  }

  private void init(String s) {
    int o = basic_mix.length;
    mix = new int[o];
    int i, m;
    int k = s.length();
    char ch;

    // With an empty factor, mix stays all zeros and rnd adds nothing.
    if (k < 1) {
      return;
    }

    int[] d = basic_mix;
    char[] l = new char[k];
    s.getChars(0, k, l, 0);

    // The factor's characters are used cyclically; each entry takes the base entry at offset i
    // plus the character code, then adds that code again.
    for(i = 0; i < o; i++) {
      ch = l[i % k];
      m = i + ch;
      mix[i] = d[m % o] + ch;
    }
  }

  private int rnd() {
    seed = (seed * multiplier + addend) & mask;
    // This takes the top 32 bits of the 48-bit state, and the low 8 bits of that pick the mix
    // entry to add.
    int next = (int)(seed >>> 16);
    next = next + mix[next & 0xFF];
    // Negative sums are negated before callers take a remainder to index their arrays.
    if (next < 0) {
      next = -next;
    }
    return next;
  }

  private String str2hex(char[] h) {
    if (h == null) {
      return null;
    }
    int i = h.length;
    int j;
    int s = 4;
    char c, ch[];

    ch = new char[i * s];

    int p = -1;
    for(j = 0; j < i; j++) {
      c = h[j];
      p++;
      // A char is unsigned, so a shift by 12 already gives 0 to 15 with no mask; 'A' becomes
      // "0041".
      ch[p] = hex1[(c >> 12)];
      p++;
      ch[p] = hex1[(c >> 8) & 0xF];
      p++;
      ch[p] = hex1[(c >> 4) & 0xF];
      p++;
      ch[p] = hex1[c & 0xF];
    }
    return new String(ch);
  }
}
