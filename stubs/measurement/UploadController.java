// Stand-in (not served by any registry) for the measurement upload controller that handles upload responses.
package measurement;

public class UploadController {
    public void handleUploadResponse(String appId, int status, Throwable error, byte[] response, java.util.Map headers) {
        android.util.Log.v("FA", "Upload for " + appId + " answered " + status + (error == null ? "" : ": " + error));
    }
}
