// Stand-in (not served by any registry in this build) for protobuf-javalite's ByteString (R8-named h_2).
package com.google.protobuf;

public abstract class h_2 {
    public abstract int size();
}
