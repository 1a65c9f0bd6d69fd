// Stand-in (not served by any registry in this build) for protobuf-javalite's ByteString.
package com.google.protobuf;

public abstract class ByteString {
    public abstract int size();
}
