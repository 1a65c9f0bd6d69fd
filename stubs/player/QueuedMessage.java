// Stand-in (not served by any registry) for media3 (ExoPlayer) PlayerMessage: a message for a target, marked processed once
// delivered.
package player;

public class QueuedMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    private boolean processed;
    private boolean delivered;

    public interface Target {
        void handleMessage(int messageType, Object payload) throws PlayerError;
    }

    public QueuedMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markProcessed(boolean isDelivered) {
        this.delivered |= isDelivered;
        this.processed = true;
        notifyAll();
    }
}
