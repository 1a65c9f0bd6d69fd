// Stand-in (not served by any registry in this build) for protobuf-javalite's CodedOutputStream over a byte array: tags,
// varints and fixed-width values in protobuf wire format; wrapper is the Writer wrapping this stream.
package com.google.protobuf;

import java.io.IOException;
import java.util.Arrays;

public class CodedOutputStream {
    public Object wrapper;
    private final int limit;
    private byte[] buffer = new byte[64];
    private int position;

    public CodedOutputStream(int limit) {
        this.limit = limit;
    }

    public int written() {
        return position;
    }

    private void ensure(int more) throws OutOfSpaceException {
        if ((long) position + more > limit) {
            throw new OutOfSpaceException("Pos: " + position + ", limit: " + limit + ", len: " + more);
        }
        if (position + more > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, position + more));
        }
    }

    /** Writes one raw byte. */
    public void writeRawByte(byte value) throws OutOfSpaceException {
        ensure(1);
        buffer[position++] = value;
    }

    /** Writes raw bytes. */
    public void write(byte[] value, int offset, int length) throws OutOfSpaceException {
        ensure(length);
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    /** Writes a fixed32 field (tag and four little-endian bytes). */
    public void writeFixed32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    /** Writes a fixed64 field (tag and eight little-endian bytes). */
    public void writeFixed64(int fieldNumber, long value) throws OutOfSpaceException {
        writeTag(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    /** Writes an int32 value as a varint (negative values take ten bytes). */
    public void writeInt32NoTag(int value) throws OutOfSpaceException {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    /** Writes a tag: field number and wire type. */
    public void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /** Writes a uint32 varint. */
    public void writeUInt32NoTag(int value) throws OutOfSpaceException {
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    /** Writes a varint field (tag and uint64 varint). */
    public void writeUInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    private void writeUInt64NoTag(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    /** Thrown when a write would pass the stream's limit. */
    public static class OutOfSpaceException extends IOException {
        public OutOfSpaceException(String message) {
            super(message);
        }
    }
}
