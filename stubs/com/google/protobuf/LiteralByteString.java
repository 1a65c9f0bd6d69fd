// Stand-in (not served by any registry in this build) for protobuf-javalite's LiteralByteString: bytes, used from offset
// getOffsetIntoBytes() for size() bytes.
package com.google.protobuf;

public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getOffsetIntoBytes() {
        return 0;
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
