// Stand-in (not served by any registry) for the Google Play services TaskCompletionSource.
package tasks;

public class CompletionSource {
    private final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
