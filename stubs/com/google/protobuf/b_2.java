// Stand-in (not served by any registry in this build) for protobuf-javalite's AbstractMessageLite (R8-named b_2): i(schema) is the
// serialized size, measured by writing the message with the schema.
package com.google.protobuf;

public abstract class b_2 {
    public int i(e1_2 schema) {
        j_2 counter = new j_2(Integer.MAX_VALUE);
        try {
            schema.f(this, new ads.client.DelegatingAdapter(counter));
        } catch (k_2 e) {
            throw new IllegalStateException(e);
        }
        return counter.written();
    }
}
