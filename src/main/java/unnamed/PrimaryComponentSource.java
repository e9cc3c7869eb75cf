package unnamed;

/**
 * The PrimaryComponent its provider builds once and shares.
 */
public final class PrimaryComponentSource implements PrimaryComponent {
}
