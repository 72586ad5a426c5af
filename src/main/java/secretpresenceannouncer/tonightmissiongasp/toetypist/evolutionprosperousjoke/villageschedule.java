package secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke;

/**
 * Holds the SDK channel ("HH", set by LaunchActivity) and the SDK's callback.
 */
public class villageschedule {
    public static String channel;

    public toetypist_2 callback;
}
