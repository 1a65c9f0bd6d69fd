// Stand-in (not served by any registry in this build) for protobuf-javalite's LiteralByteString (R8-named i_2): bytes E, used from offset
// v() for size() bytes.
package com.google.protobuf;

public class i_2 extends h_2 {
    public final byte[] E;

    public i_2(byte[] bytes) {
        this.E = bytes;
    }

    public int v() {
        return 0;
    }

    @Override
    public int size() {
        return E.length;
    }
}
