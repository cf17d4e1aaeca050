package AGTimeManager;

public class AGTimeManager {

    // Device clock reading when the engine classes were first loaded.
    public static double timeFirstLoad = currentSecondsTimeDevice();
    // Below 0 blocks interstitials (QuavaNo); the engine leaves it at 0.
    public static int returnedTimes = 0;

    /**
     * Wall-clock seconds since the epoch; saved timestamps are compared against it.
     */
    public static double currentSecondsTime() {
        return System.currentTimeMillis() / 1000.0;
    }

    /**
     * Monotonic device seconds, for measuring intervals within a run.
     */
    public static double currentSecondsTimeDevice() {
        return System.nanoTime() / 1000000000.0;
    }
}
