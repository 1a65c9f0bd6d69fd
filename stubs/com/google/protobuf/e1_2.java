// Stand-in (not served by any registry in this build) for protobuf-javalite's Schema (R8-named e1_2): writes a message to a writer.
package com.google.protobuf;

public interface e1_2 {
    void f(Object message, Object writer) throws k_2;
}
