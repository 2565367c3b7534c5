package unnamed;

import java.util.zip.CRC32;

public final class NgsteamUtils {

  /** The CRC-32 of the string's UTF-8 bytes, in hex. */
  public static String crc32String(String s) {
    CRC32 crc = new CRC32();
    crc.update(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    return Long.toHexString(crc.getValue());
  }
}
