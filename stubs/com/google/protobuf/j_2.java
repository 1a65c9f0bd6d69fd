// Stand-in (not served by any registry in this build) for protobuf-javalite's CodedOutputStream (R8-named j_2) over a byte array: tags,
// varints and fixed-width values in protobuf wire format; c is the Writer wrapping this stream.
package com.google.protobuf;

import java.util.Arrays;

public class j_2 {
    public Object c;
    private final int limit;
    private byte[] buffer = new byte[64];
    private int position;

    public j_2(int limit) {
        this.limit = limit;
    }

    public int written() {
        return position;
    }

    private void ensure(int more) throws k_2 {
        if ((long) position + more > limit) {
            throw new k_2("Pos: " + position + ", limit: " + limit + ", len: " + more);
        }
        if (position + more > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, position + more));
        }
    }

    /** Writes one raw byte. */
    public void A(byte value) throws k_2 {
        ensure(1);
        buffer[position++] = value;
    }

    /** Writes raw bytes. */
    public void B(byte[] value, int offset, int length) throws k_2 {
        ensure(length);
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    /** Writes a fixed32 field (tag and four little-endian bytes). */
    public void C(int fieldNumber, int value) throws k_2 {
        I(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            A((byte) (value >> (8 * i)));
        }
    }

    /** Writes a fixed64 field (tag and eight little-endian bytes). */
    public void E(int fieldNumber, long value) throws k_2 {
        I(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            A((byte) (value >> (8 * i)));
        }
    }

    /** Writes an int32 value as a varint (negative values take ten bytes). */
    public void G(int value) throws k_2 {
        if (value >= 0) {
            J(value);
        } else {
            L(value);
        }
    }

    /** Writes a tag: field number and wire type. */
    public void I(int fieldNumber, int wireType) throws k_2 {
        J((fieldNumber << 3) | wireType);
    }

    /** Writes a uint32 varint. */
    public void J(int value) throws k_2 {
        L(value & 0xFFFFFFFFL);
    }

    /** Writes a varint field (tag and uint64 varint). */
    public void K(int fieldNumber, long value) throws k_2 {
        I(fieldNumber, 0);
        L(value);
    }

    private void L(long value) throws k_2 {
        while ((value & ~0x7FL) != 0) {
            A((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        A((byte) value);
    }
}
