// Stand-in (not served by any registry in this build) for protobuf-javalite's Internal (R8-named b0_2): its UTF-8 charset.
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class b0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private b0_2() {
    }
}
