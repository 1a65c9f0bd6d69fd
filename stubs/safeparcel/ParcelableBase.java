// Stand-in (not served by any registry) for Google Play services AbstractSafeParcelable under
// another name the ads code uses; see parcelable.AbstractSafeParcelable.
package safeparcel;

public abstract class ParcelableBase extends parcelable.AbstractSafeParcelable {
}
