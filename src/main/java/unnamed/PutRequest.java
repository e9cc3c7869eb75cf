/*
 * An HTTP PUT request built from path, token, body and tag.
 */
package unnamed;

public class PutRequest extends BaseRequest {

    public PutRequest(String urlPath, String accessToken, RequestBody body, String TAG) {
        super(urlPath, accessToken, body, HttpMethod.PUT, TAG);
    }

}
