package com.misarel.everisk.loaderUtils;

import com.misarel.andJni.JniLib1512723589;

import java.io.EOFException;
import java.io.IOException;

/**
 * Class representing the ELF header of a file.
 */
public class ElfHeader {
    public static final int CONST_001 = 0x00;
    public static final int CONST_002 = 0x16;
    public static final int CONST_003 = 0x39;
    public static final int CONST_004 = 0x3a;
    public static final int CONST_005 = 0x3b;
    public static final int CONST_006 = 0x3c;
    public static final int CONST_007 = 0x3d;
    public static final int CONST_008 = 0x3e;
    public static final int CONST_009 = 0x3f;
    public static final int CONST_010 = 0x42;
    public static final int CONST_011 = 0x43;
    public static final int CONST_012 = 0x44;
    public static final int CONST_013 = 0x45;
    public static final int CONST_014 = 0x46;
    public static final int CONST_015 = 0x47;
    public static final int CONST_016 = 0x48;
    public static final int CONST_017 = 0x49;
    public static final int CONST_018 = 0x4a;
    public static final int CONST_019 = 0x4b;
    public static final int CONST_020 = 0x4c;
    public static final int CONST_021 = 0x4d;
    public static final int CONST_022 = 0x4e;
    public static final int CONST_023 = 0x4f;
    public static final int CONST_024 = 0x50;
    public static final int CONST_025 = 0x51;
    public static final int CONST_026 = 0x52;
    public static final int CONST_027 = 0x01;
    public static final int CONST_028 = 0x53;
    public static final int CONST_029 = 0x25;
    public static final int CONST_030 = 0x54;
    public static final int CONST_031 = 0x55;
    public static final int CONST_032 = 0x56;
    public static final int CONST_033 = 0x57;
    public static final int CONST_034 = 0x58;
    public static final int CONST_035 = 0x59;
    public static final int CONST_036 = 0x5a;
    public static final int CONST_037 = 0x5b;
    public static final int CONST_038 = 0x5c;
    public static final int CONST_039 = 0x5d;
    public static final int CONST_040 = 0x5e;
    public static final int CONST_041 = 0x69;
    public static final int CONST_042 = 0x6a;
    public static final int CONST_043 = 0x6f;
    public static final int CONST_044 = 0x71;
    public static final int CONST_045 = 0x74;
    public static final int CONST_046 = 0x75;
    public static final int CONST_047 = 0x84;
    public static final int CONST_048 = 0xb7;
    public static final int CONST_049 = 0xa0;
    public static final int CONST_050 = 0xfebb;
    public static final int CONST_051 = 0x9025;
    public static final int CONST_052 = 0x9041;
    public static final int CONST_053 = 0x02;
    public static final int CONST_054 = 0x9080;
    public static final int CONST_055 = 0xdead;
    public static final int CONST_056 = 0x24;
    public static final int CONST_057 = 0xbeef;
    public static final int CONST_058 = 0x3330;
    public static final int CONST_059 = 0xad45;
    public static final int CONST_060 = 0x5441;
    public static final int CONST_061 = 0xfeba;
    public static final int CONST_062 = 0xbaab;
    public static final int CONST_063 = 0xcafe;
    public static final int CONST_064 = 0x4d55;
    public static final int CONST_065 = 0x03;
    public static final int CONST_066 = 0x27;
    public static final int CONST_067 = 0x04;
    public static final int CONST_068 = 0x26;
    public static final int CONST_069 = 0x05;
    public static final int CONST_070 = 0x29;
    public static final int CONST_071 = 0xfe00;
    public static final int CONST_072 = 0x2b;
    public static final int CONST_073 = 0xfeff;
    public static final int CONST_074 = 0x2a;
    public static final int CONST_075 = 0xff00;
    public static final int CONST_076 = 0x2d;
    public static final int CONST_077 = 0xffff;
    public static final int CONST_078 = 0x2c;
    public static final int CONST_079 = 0x00;
    public static final int CONST_080 = 0x2f;
    public static final int CONST_081 = 0x01;
    public static final int CONST_082 = 0x2e;
    public static final int CONST_083 = 0x02;
    public static final int CONST_084 = 0x30;
    public static final int CONST_085 = 0x03;
    public static final int CONST_086 = 0x32;
    public static final int CONST_087 = 0x04;
    public static final int CONST_088 = 0x28;
    public static final int CONST_089 = 0x05;
    public static final int CONST_090 = 0x37;
    public static final int CONST_091 = 0x06;
    public static final int CONST_092 = 0x14;
    public static final int CONST_093 = 0x07;
    public static final int CONST_094 = 0x15;
    public static final int CONST_095 = 0x08;
    public static final int CONST_096 = 0x33;
    public static final int CONST_097 = 0x0a;

    public static final int CONST_098 = 0x31;
    public static final int CONST_099 = 0x0b;
    public static final int CONST_100 = 0x34;
    public static final int CONST_101 = 0x0f;
    public static final int CONST_102 = 0x35;
    public static final int CONST_103 = 0x10;
    public static final int CONST_104 = 0x36;
    public static final int CONST_105 = 0x11;
    public static final int CONST_106 = 0x38;
    public static final int CONST_107 = 0x12;
    public static final int CONST_108 = 0x13;

    // Offsets inside the identification bytes
    private static final int IDENT_MAG0 = 0;
    private static final int IDENT_MAG1 = 1;
    private static final int IDENT_MAG2 = 2;
    private static final int IDENT_MAG3 = 3;
    private static final int IDENT_CLASS = 4;
    private static final int IDENT_DATA = 5;
    private static final int IDENT_VERSION = 6;
    private static final int IDENT_OSABI = 7;
    private static final int IDENT_SIZE = 16;
    // Values of the class byte
    private static final int CLASS_NONE = 0;
    private static final int CLASS_32 = 1;
    private static final int CLASS_64 = 2;
    // Values of the data (byte order) byte
    private static final int DATA_NONE = 0;
    private static final int DATA_LSB = 1;
    private static final int DATA_MSB = 2;

    private final byte[] ident;
    private final int type;
    private final int machine;
    private final long version;
    private final long entryPoint;
    private final long phOffset;
    private final long shOffset;
    private final long flags;
    private final short ehSize;
    private final short phEntSize;
    private final short phNum;
    private final short shEntSize;
    private final short shNum;
    private final short shStrNdx;

    protected ElfHeader(EndianRandomAccessFile raf) throws IOException {
        // First bytes in the file are the ELF identifier. Unlike other tags, this
        // is not endian-dependent.
        ident = new byte[IDENT_SIZE];

        // The identification bytes always start at offset 0, whatever the current file position
        // is.
        raf.seek(0);
        raf.readFully(ident);

        if (!isElfMagic(ident)) {
            throw new IOException("Not an ELF file!");
        }

        // The byte order must be set before any of the following endian-aware reads.
        raf.setBigEndian(ident[IDENT_DATA] == DATA_LSB);
        // The field reads below follow the fixed header order, each advancing the file pointer.
        // Reordering them shifts every later field.
        type = raf.readShortEndian();
        machine = raf.readShortEndian();
        version = raf.readIntEndian();

        // Only the entry point and the two table offsets differ in width between classes. Class 1
        // reads 4-byte values and class 2 reads 8-byte values.
        switch (ident[IDENT_CLASS]) {
            case CLASS_32:
                byte[] entryPointBytes = new byte[Elf.WORD_SIZE_32];
                raf.readBytesEndian(entryPointBytes);
                entryPoint = Elf.bytesToWord32(entryPointBytes);
                phOffset = raf.readIntEndian();
                shOffset = raf.readIntEndian();
                break;
            case CLASS_64:
                byte[] entryPoint64Bytes = new byte[Elf.WORD_SIZE_64];
                raf.readBytesEndian(entryPoint64Bytes);
                entryPoint = Elf.bytesToWord64(entryPoint64Bytes);
                phOffset = Elf.readAddr(raf);
                shOffset = Elf.readAddr(raf);
                break;
            // Any class value other than 1 or 2 is rejected, so the final fields are never
            // assigned from an unknown layout.
            default:
                throw new IOException("Unknown ELF class " + ident[IDENT_CLASS]);
        }

        flags = raf.readIntEndian();
        ehSize = raf.readShortEndian();
        phEntSize = raf.readShortEndian();
        phNum = raf.readShortEndian();
        shEntSize = raf.readShortEndian();
        shNum = raf.readShortEndian();
        shStrNdx = raf.readShortEndian();
    }

    /**
     * Parses the same header from memory, using an explicit offset instead of a file pointer.
     */
    protected ElfHeader(byte[] buffer) throws IOException {
        ident = new byte[IDENT_SIZE];
        // The buffer must be longer than the 16 identification bytes. Later reads are not
        // bounds-checked here, so a short buffer can still fail further on.
        if (buffer.length <= ident.length) {
            throw new EOFException("Not an ELF-file!");
        }
        System.arraycopy(buffer, 0, ident, 0,
                ident.length);
        if (!isElfMagic(ident)) {
            throw new IOException("Not an ELF file!");
        }
        // Here le is true only for DATA_LSB and is passed to every read helper.
        boolean le = ident[IDENT_DATA] == DATA_LSB;

        // The running offset mirrors the file layout: 16 identification bytes, then 2 for type, 2
        // for machine and 4 for version, reaching 24 before the entry point.
        int offset = ident.length;
        type = readShort(buffer, offset, le);
        offset += 2;
        machine = readShort(buffer, offset, le);
        offset += 2;
        version = readLong(buffer, offset, le);
        offset += 4;

        switch (ident[IDENT_CLASS]) {
            case CLASS_32:
                byte[] entryPointBytes = new byte[Elf.WORD_SIZE_32];
                System.arraycopy(buffer, offset, entryPointBytes,
                        0, Elf.WORD_SIZE_32);
                offset += Elf.WORD_SIZE_32;
                entryPoint = Elf.bytesToWord32(entryPointBytes);
                // The 32-bit table offsets are each 4 bytes wide (ADDR_SIZE_32). In class 1 the
                // entry point sits at 24, phOffset at 28 and shOffset at 32.
                phOffset = readLong(buffer, offset, le);
                offset += Elf.ADDR_SIZE_32;
                shOffset = readLong(buffer, offset, le);
                offset += Elf.ADDR_SIZE_32;
                break;
            case CLASS_64:
                byte[] entryPoint64Bytes = new byte[Elf.WORD_SIZE_64];
                System.arraycopy(buffer, offset, entryPoint64Bytes,
                        0, Elf.WORD_SIZE_64);
                offset += Elf.WORD_SIZE_64;
                entryPoint = Elf.bytesToWord64(entryPoint64Bytes);
                // In class 2 the entry point sits at 24, phOffset at 32 and shOffset at 40.
                phOffset = readAddress(buffer, offset, le);
                offset += Elf.ADDR_SIZE_64;
                shOffset = readAddress(buffer, offset, le);
                offset += Elf.ADDR_SIZE_64;
                break;
            default:
                throw new IOException("Unknown ELF class " + ident[IDENT_CLASS]);
        }

        // The flags field is 4 bytes, even though it is read through readLong.
        flags = readLong(buffer, offset, le);
        offset += 4;
        ehSize = readShort(buffer, offset, le);
        offset += 2;
        phEntSize = readShort(buffer, offset, le);
        offset += 2;
        phNum = readShort(buffer, offset, le);
        offset += 2;
        shEntSize = readShort(buffer, offset, le);
        offset += 2;
        shNum = readShort(buffer, offset, le);
        offset += 2;
        shStrNdx = readShort(buffer, offset, le);
        // The offset is advanced past the last field to keep the pattern consistent, although
        // nothing reads it afterwards.
        offset += 2;
    }

    public int getIdentClass() {
        return JniLib1512723589.cI(new Object[]{this, 88});
    }

    public int getIdentData() {
        return JniLib1512723589.cI(new Object[]{this, 89});
    }

    public int getIdentVersion() {
        return JniLib1512723589.cI(new Object[]{this, 90});
    }

    public int getIdentOsAbi() {
        return JniLib1512723589.cI(new Object[]{this, 91});
    }

    public int getIdentAbiVersion() {
        return JniLib1512723589.cI(new Object[]{this, 92});
    }

    public long getEntryPoint() {
        return entryPoint;
    }
    public long getFlags() {
        return flags;
    }

    public int getType() {
        return type;
    }

    /**
     * The masking removes sign extension from the short read. For example, a stored 0xB7 is
     * unchanged, while 0xFFFF yields 65535 rather than -1.
     */
    public int getMachine() {
        return machine & 0xffff;
    }

    public long getVersion() {
        return version;
    }

    public long getPhOffset() {
        return phOffset;
    }

    public long getShOffset() {
        return shOffset;
    }

    public short getEhSize() {
        return ehSize;
    }

    /**
     * Returns the internal array itself, so changes the caller makes are visible to this header.
     */
    public byte[] getIdent() {
        return ident;
    }

    static boolean isElfMagic(byte[] ident) {
       return JniLib1512723589.cZ(new Object[]{ident, 99});
    }

    public boolean isSharedObject() {
        return JniLib1512723589.cZ(new Object[]{this, 93});
    }

    public boolean isExecutable() {
        return JniLib1512723589.cZ(new Object[]{this, 94});
    }

    public boolean isWritable() {
        return JniLib1512723589.cZ(new Object[]{this, 95});
    }

    public boolean isAllocated() {
        return JniLib1512723589.cZ(new Object[]{this, 96});
    }

    public boolean isMergeable() {
        return JniLib1512723589.cZ(new Object[]{this, 97});
    }

    public boolean isStrings() {
        return JniLib1512723589.cZ(new Object[]{this, 98});
    }

    private final long readLong(byte[] buffer, int offset, boolean le) throws IOException {
        return JniLib1512723589.cJ(new Object[]{this, buffer, offset, le, 100});
    }

    private final short readShort(byte[] buffer, int offset, boolean le) throws IOException {

        return JniLib1512723589.cS(new Object[]{this, buffer, offset, le, 101});

    }

    /**
     * Masking works as in readLongEndian. With le set, byte i lands at bit i*8; otherwise the
     * first byte is the most significant.
     */
    private final long readUnsignedLong(byte[] buffer, int offset, boolean le) throws IOException
    {
        long r = 0;
        if(le)
        {
            for(int i=7;i>=0;i--)
            {
                r += (((long)buffer[offset + i]) << (i*8) & (((long)0xFF) << (i*8)));
            }
        }
        else
        {
            for(int i=0;i<=7;++i)
            {
                r += (((long)buffer[offset+i]) << ((7-i)*8) & (((long)0xFF) << ((7-i)*8)));
            }
        }
        return r;
    }

    private final long readAddress(byte[] buffer, int offset, boolean le) throws IOException
    {
        return JniLib1512723589.cJ(new Object[]{this, buffer, offset, le, 102});
    }
}
