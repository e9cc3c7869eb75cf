package unnamed;

/**
 * The SecondaryComponent its provider builds once and shares.
 */
public final class SecondaryComponentSource implements SecondaryComponent {
}
