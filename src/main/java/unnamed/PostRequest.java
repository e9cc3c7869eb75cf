/*
 * A BaseRequest fixed to POST; the other arguments pass straight through.
 */
package unnamed;

public class PostRequest extends BaseRequest {

    public PostRequest(String url, String priority, RequestBody body, String flag) {
        super(url, priority, body, HttpMethod.POST, flag);
    }

}
