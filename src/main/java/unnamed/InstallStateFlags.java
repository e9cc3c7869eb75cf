package unnamed;

/**
 * Whether install-state reporting is turned off, and whether the check applies at all.
 */
public interface InstallStateFlags {
    boolean isEnabled();
    /**
     * True turns install-state reporting off, when isEnabled says the check applies.
     */
    boolean isInstallStateReportingDisabled();
}
