package com.misarel.everisk.loaderUtils;

import com.misarel.andJni.JniLib1512723589;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Extension of RandomAccessFile that lets us read Elf words.
 */
public final class EndianRandomAccessFile extends RandomAccessFile {
    /**
     * Defaults to false. Only the caller's setBigEndian call changes how multi-byte reads are
     * assembled.
     */
    private boolean bigEndian;

    public EndianRandomAccessFile(File file, String mode) throws IOException {
        super(file, mode);
    }

    public EndianRandomAccessFile(String path, String mode) throws IOException {
        super(path, mode);
    }

    public final int readIntEndian() throws IOException {
        return JniLib1512723589.cI(new Object[]{this, 81});
    }

    public final short readShortEndian() throws IOException {
        return JniLib1512723589.cS(new Object[]{this, 82});
    }

    /**
     * Reads exactly 8 bytes; readFully throws EOFException if fewer remain. Each byte is
     * sign-extended by the cast and then masked back to its own 8 bits. For example, byte 0xFF
     * becomes -1L, and the mask keeps only 0xFF at its slot.
     */
    public final long readLongEndian() throws IOException {
        byte[] longBytes = new byte[8];
        readFully(longBytes);
        long r=0;
        if (bigEndian) {
            for (int i=7; i>=0; i--) {
                r+=((long)longBytes[i])<<(i*8)&(((long)0xFF)<<(i*8));
            }
        }
        else {
            for (int j=0; j<=7; j++) {
                r+=((long)longBytes[j])<<((7-j)*8)&(((long)0xFF)<<((7-j)*8));
            }
        }
        return r;
    }

    /**
     * Fills the whole array, then reverses it in place only when bigEndian is set. For 4 bytes,
     * only indices 0 and 1 swap with 3 and 2.
     */
    public final void readBytesEndian(byte[] b) throws IOException {
        readFully(b);
        if (bigEndian) {
            for (int i=0; i<b.length/2; i++) {
                byte t=b[i];
                b[i]=b[b.length-i-1];
                b[b.length-i-1]=t;
            }
        }
    }

    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

}
