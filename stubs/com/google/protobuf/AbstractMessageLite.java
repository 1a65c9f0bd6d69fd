// Stand-in (not served by any registry in this build) for protobuf-javalite's AbstractMessageLite: getSerializedSize(schema) is
// the serialized size, measured by writing the message with the schema.
package com.google.protobuf;

public abstract class AbstractMessageLite {
    public int getSerializedSize(Schema schema) {
        CodedOutputStream counter = new CodedOutputStream(Integer.MAX_VALUE);
        try {
            schema.writeTo(this, new ads.client.DelegatingAdapter(counter));
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw new IllegalStateException(e);
        }
        return counter.written();
    }
}
