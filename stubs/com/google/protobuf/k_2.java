// Stand-in (not served by any registry in this build) for protobuf-javalite's CodedOutputStream.OutOfSpaceException (R8-named k_2).
package com.google.protobuf;

import java.io.IOException;

public class k_2 extends IOException {
    public k_2(String message) {
        super(message);
    }
}
