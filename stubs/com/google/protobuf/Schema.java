// Stand-in (not served by any registry in this build) for protobuf-javalite's Schema: writes a message to a writer.
package com.google.protobuf;

public interface Schema {
    void writeTo(Object message, Object writer) throws CodedOutputStream.OutOfSpaceException;
}
