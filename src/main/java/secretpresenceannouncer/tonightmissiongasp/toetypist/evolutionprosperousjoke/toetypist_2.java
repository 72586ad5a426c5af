package secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke;

/**
 * The SDK callback type; each platform implements it.
 */
public interface toetypist_2 {
}
