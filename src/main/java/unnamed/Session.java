package unnamed;

/**
 * A signed-in session, known by its token.
 */
public class Session {
    public final String token;

    public Session(String token) {
        this.token = token;
    }
}
