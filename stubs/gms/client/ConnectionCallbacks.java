// Stand-in (not served by any registry) for the Google Play services BaseGmsClient connection callbacks.
package gms.client;

public interface ConnectionCallbacks {
}
