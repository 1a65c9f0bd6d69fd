// Stand-in (not served by any registry) for the Google Analytics for Firebase (measurement) event interceptor.
package measurement;

public interface EventInterceptor {
    void logEvent(String appId, String name, android.os.Bundle params);
}
