package app.installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A class that generates an FID and returns the String representation of the FID.
 */
public final class InstallationIdGenerator {

    /**
     * The header fills the high four bits of the first byte. fidMask keeps only that byte's low
     * four bits.
     */
    public static final byte fidHeaderBits = Byte.parseByte("01110000", 2);

    public static final byte fidMask = Byte.parseByte("00001111", 2);

    /**
     * Example: a first byte of 0xA5 becomes 0x75. The 17 bytes encode to 23 characters, and
     * keeping 22 drops the last four bits of the copied byte.
     */
    public static String generateFid() {
        // Generate UUID
        UUID fidUuid = UUID.randomUUID();
        // FID is always 17 bytes.
        ByteBuffer buf = ByteBuffer.wrap(new byte[17]);

        // Fill FID with UUID
        buf.putLong(fidUuid.getMostSignificantBits());
        buf.putLong(fidUuid.getLeastSignificantBits());

        // retrieve bytes
        byte[] bytes = buf.array();

        // Copy the first byte into the spare last byte, then put the 4-bit header into the first byte.
        bytes[0] = (byte) (((bytes[16] = bytes[0]) & fidMask) | fidHeaderBits);

        // Flags 11: URL-safe, no padding, no line wrap.
        String encodedFid = new String(Base64.encode(bytes, 11), Charset.defaultCharset());

        // Firebase installation ids are of length 22.
        return encodedFid.substring(0, 22);
    }
}
