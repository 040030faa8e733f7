package com.misarel.everisk.loaderUtils;

import com.misarel.andJni.JniLib1512723589;

import java.io.File;
import java.io.IOException;

/**
 * ELF文件
 */
public class Elf {
    // Word size in bytes
    public static final int WORD_SIZE_32 = 4;
    public static final int WORD_SIZE_64 = 8;

    // Address size in bytes
    public static final int ADDR_SIZE_32 = WORD_SIZE_32;
    public static final int ADDR_SIZE_64 = WORD_SIZE_64;

    private String fileName;
    private EndianRandomAccessFile raf;
    private ElfHeader header;

    /**
     * Opens the file read-only and parses the header at once. If parsing throws, the finally block
     * closes the file, because the caller never gets an object to close.
     */
    public Elf(File file) throws IOException
    {
        try
        {
            raf = new EndianRandomAccessFile(file, "r");
            header = new ElfHeader(raf);
            fileName = file.getName();
        }
        finally
        {
            // The header is assigned only after a successful parse, so a null header means
            // construction failed.
            if (header==null)
                close();
        }
    }
    public String getFileName()
    {
        return fileName;
    }

    public ElfHeader getHeader() throws IOException
    {
        return header;
    }

    public native static String getABI();

    /**
     * Call this when done with the file. The finalizer is only a fallback.
     */
    public void close() {
        JniLib1512723589.cV(new Object[]{this, 83});
    }

    @Override protected void finalize() throws Throwable {
        JniLib1512723589.cV(new Object[]{this, 84});
    }

    static long bytesToWord32(byte[] b) {

        return JniLib1512723589.cJ(new Object[]{b, 85});
    }


    static long bytesToWord64(byte[] b) {

        return JniLib1512723589.cJ(new Object[]{b, 86});
    }
    static long readAddr(EndianRandomAccessFile raf) throws IOException {

        return JniLib1512723589.cJ(new Object[]{raf, 87});
    }
}
