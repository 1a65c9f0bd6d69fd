// Stand-in (not served by any registry) for Google Play services ObjectWrapper under another name
// the ads code uses; see dynamic.ObjectWrapper.
package gms.dynamic;

public class WrappedObject extends dynamic.ObjectWrapper {
    public WrappedObject(Object wrapped) {
        super(wrapped);
    }
}
