package ads.internal;

public abstract class BaseOfflineUtilsCreatorStub extends AdsStub implements OfflineUtilsCreator {
    public static final int MARKER;

    static {
        MARKER = 0;
    }

    /**
     * Passes null to AdsStub. MARKER is fixed at 0 by the static block.
     */
    protected BaseOfflineUtilsCreatorStub() {
        super(null);
    }

}
