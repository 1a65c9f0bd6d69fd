/*
 * Value object holding every setting of an ad request in the form sent across a binder. The
 * constructor stores its 26 arguments. A null extras Bundle, custom targeting Bundle or
 * neighboring URL list is replaced with an empty one, so those three fields are never null. equals
 * and hashCode both cover every field except contentInfo. writeToParcel writes each field under
 * its own numbered id, between a begun and a finished object header.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import parcelable.AbstractSafeParcelable;
import preconditions.ThreadGuard;
import java.util.Objects;
import parcel.SafeParcelWriter;

public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * Parcelable creator used by the platform to read instances back from a parcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new SafeParcelCreator(2);
    public final int version;
    public final long requestTime;
    public final Bundle extras;
    public final int tagForChildDirected;
    public final List testDevices;
    public final boolean useGoogleTestMode;
    public final int genderCode;
    public final boolean enableCustomClickGesture;
    public final String contentUrl;
    public final AdTargeting targeting;
    public final Location location;
    public final String mediationName;
    public final Bundle customTargeting;
    public final Bundle publisherExtras;
    public final List keywords;
    public final String query;
    public final String requestId;
    public final boolean testMode;
    public final StringPairParcel contentInfo;
    public final int maxAdSize;
    public final String mediationAdapterClass;
    public final List neighboringContentUrls;
    public final int orientation;
    public final String publisherProvidedId;
    public final int requestedAdFormat;
    public final long refreshIntervalMillis;

    /**
     * Arguments are stored as given, apart from the three defaulted ones. Lists, Bundles and other
     * objects are kept by reference, so a caller that later mutates them also changes this object
     * and its equals and hashCode results.
     */
    public AdRequestParcel(int version, long requestTime, Bundle extras, int tagForChildDirected, List testDevices,
                           boolean useGoogleTestMode, int genderCode, boolean enableCustomClickGesture, String contentUrl,
                           AdTargeting targeting, Location location, String mediationName, Bundle customTargeting,
                           Bundle publisherExtras, List keywords, String query, String requestId, boolean testMode,
                           StringPairParcel contentInfo, int maxAdSize, String mediationAdapterClass,
                           ArrayList neighboringContentUrls, int orientation, String publisherProvidedId,
                           int requestedAdFormat, long refreshIntervalMillis) {
        this.version = version;
        this.requestTime = requestTime;
        Bundle resolvedExtras;
        if (extras == null) {
            resolvedExtras = new Bundle();
        } else {
            resolvedExtras = extras;
        }

        this.extras = resolvedExtras;
        this.tagForChildDirected = tagForChildDirected;
        this.testDevices = testDevices;
        this.useGoogleTestMode = useGoogleTestMode;
        this.genderCode = genderCode;
        this.enableCustomClickGesture = enableCustomClickGesture;
        this.contentUrl = contentUrl;
        this.targeting = targeting;
        this.location = location;
        this.mediationName = mediationName;
        Bundle resolvedCustomTargeting;
        if (customTargeting == null) {
            resolvedCustomTargeting = new Bundle();
        } else {
            resolvedCustomTargeting = customTargeting;
        }

        this.customTargeting = resolvedCustomTargeting;
        this.publisherExtras = publisherExtras;
        this.keywords = keywords;
        this.query = query;
        this.requestId = requestId;
        this.testMode = testMode;
        this.contentInfo = contentInfo;
        this.maxAdSize = maxAdSize;
        this.mediationAdapterClass = mediationAdapterClass;
        ArrayList resolvedUrls;
        // The parameter must be an ArrayList, although the field is typed List. A null becomes a
        // new empty ArrayList.
        if (neighboringContentUrls == null) {
            resolvedUrls = new ArrayList();
        } else {
            resolvedUrls = neighboringContentUrls;
        }

        this.neighboringContentUrls = resolvedUrls;
        this.orientation = orientation;
        this.publisherProvidedId = publisherProvidedId;
        this.requestedAdFormat = requestedAdFormat;
        this.refreshIntervalMillis = refreshIntervalMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or non-AdRequestParcel argument returns false before any field is read, since
        // instanceof is false for null.
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        } else {
            AdRequestParcel other = (AdRequestParcel) obj;
            int otherVersion = other.version;
            // Primitives are compared with ==, Bundles through ThreadGuard.bundlesEqual, and other
            // references with Objects.equals, which treats two nulls as equal. The && chain stops
            // at the first differing field. contentInfo is not compared, so two parcels that
            // differ only there are equal.
            return this.version == otherVersion && this.requestTime == other.requestTime && ThreadGuard.bundlesEqual(this.extras, other.extras) && this.tagForChildDirected == other.tagForChildDirected && Objects.equals(this.testDevices, other.testDevices) && this.useGoogleTestMode == other.useGoogleTestMode && this.genderCode == other.genderCode && this.enableCustomClickGesture == other.enableCustomClickGesture && Objects.equals(this.contentUrl, other.contentUrl) && Objects.equals(this.targeting, other.targeting) && Objects.equals(this.location, other.location) && Objects.equals(this.mediationName, other.mediationName) && ThreadGuard.bundlesEqual(this.customTargeting, other.customTargeting) && ThreadGuard.bundlesEqual(this.publisherExtras, other.publisherExtras) && Objects.equals(this.keywords, other.keywords) && Objects.equals(this.query, other.query) && Objects.equals(this.requestId, other.requestId) && this.testMode == other.testMode && this.maxAdSize == other.maxAdSize && Objects.equals(this.mediationAdapterClass, other.mediationAdapterClass) && Objects.equals(this.neighboringContentUrls, other.neighboringContentUrls) && this.orientation == other.orientation && Objects.equals(this.publisherProvidedId, other.publisherProvidedId) && this.requestedAdFormat == other.requestedAdFormat && this.refreshIntervalMillis == other.refreshIntervalMillis;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same 25 fields that equals compares, in the same order, boxing the primitives
        // for Arrays.hashCode. Because contentInfo is left out here too, two objects differing
        // only in contentInfo get the same hash, as equals requires.
        return Arrays.hashCode(new Object[]{
            this.version,
            this.requestTime,
            this.extras,
            this.tagForChildDirected,
            this.testDevices,
            Boolean.valueOf(this.useGoogleTestMode),
            this.genderCode,
            Boolean.valueOf(this.enableCustomClickGesture),
            this.contentUrl,
            this.targeting,
            this.location,
            this.mediationName,
            this.customTargeting,
            this.publisherExtras,
            this.keywords,
            this.query,
            this.requestId,
            Boolean.valueOf(this.testMode),
            this.maxAdSize,
            this.mediationAdapterClass,
            this.neighboringContentUrls,
            this.orientation,
            this.publisherProvidedId,
            this.requestedAdFormat,
            this.refreshIntervalMillis
        });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header value is held until every field has been written and is then passed
        // to finishObjectHeader. All field writes must stay between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // Ids run from 1 to 26 in the order the fields are declared, one id per field, with
        // contentInfo at 19.
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeLong(dest, 2, this.requestTime);
        SafeParcelWriter.writeBundle(dest, 3, this.extras);
        SafeParcelWriter.writeInt(dest, 4, this.tagForChildDirected);
        SafeParcelWriter.writeStringList(dest, 5, this.testDevices);
        SafeParcelWriter.writeBoolean(dest, 6, this.useGoogleTestMode);
        SafeParcelWriter.writeInt(dest, 7, this.genderCode);
        SafeParcelWriter.writeBoolean(dest, 8, this.enableCustomClickGesture);
        SafeParcelWriter.writeString(dest, 9, this.contentUrl);
        // targeting, location and contentInfo are nested Parcelables and receive the caller's
        // flags unchanged.
        SafeParcelWriter.writeParcelable(dest, 10, this.targeting, flags);
        SafeParcelWriter.writeParcelable(dest, 11, this.location, flags);
        SafeParcelWriter.writeString(dest, 12, this.mediationName);
        SafeParcelWriter.writeBundle(dest, 13, this.customTargeting);
        SafeParcelWriter.writeBundle(dest, 14, this.publisherExtras);
        SafeParcelWriter.writeStringList(dest, 15, this.keywords);
        SafeParcelWriter.writeString(dest, 16, this.query);
        SafeParcelWriter.writeString(dest, 17, this.requestId);
        SafeParcelWriter.writeBoolean(dest, 18, this.testMode);
        SafeParcelWriter.writeParcelable(dest, 19, this.contentInfo, flags);
        SafeParcelWriter.writeInt(dest, 20, this.maxAdSize);
        SafeParcelWriter.writeString(dest, 21, this.mediationAdapterClass);
        SafeParcelWriter.writeStringList(dest, 22, this.neighboringContentUrls);
        SafeParcelWriter.writeInt(dest, 23, this.orientation);
        SafeParcelWriter.writeString(dest, 24, this.publisherProvidedId);
        SafeParcelWriter.writeInt(dest, 25, this.requestedAdFormat);
        SafeParcelWriter.writeLong(dest, 26, this.refreshIntervalMillis);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
