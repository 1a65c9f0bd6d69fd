package ads.internal;

public abstract class BaseOfflineUtilsStub extends BinderBase implements OfflineUtilsHolder {
    public static final int MARKER;

    static {
        MARKER = 0;
    }

    protected BaseOfflineUtilsStub() {
        // Passes null to BinderBase. MARKER is fixed at 0 by the static block.
        super(null);
    }
}
