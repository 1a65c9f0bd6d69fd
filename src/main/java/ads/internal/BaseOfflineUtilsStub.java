package ads.internal;

public abstract class BaseOfflineUtilsStub extends AdsStub implements OfflineUtilsHolder {
    public static final int MARKER;

    static {
        MARKER = 0;
    }

    protected BaseOfflineUtilsStub() {
        // Passes null to AdsStub. MARKER is fixed at 0 by the static block.
        super(null);
    }
}
