package unnamed;

public class ResultState {
    public boolean completed;
    public RequestMeta result;

    /**
     * The metadata argument is accepted but not stored.
     */
    public ResultState(boolean completed, RequestMeta result, Metadata metadata) {
        this.completed = completed;
        this.result = result;
    }
}
