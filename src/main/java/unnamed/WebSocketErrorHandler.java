/*
 * Task that logs a web socket failure and then tells its client the connection closed.
 */
package unnamed;

import java.io.EOFException;

public class WebSocketErrorHandler implements Runnable {

    public final SocketFailure e;
    public final WebSocketClient.WebSocketOwner webSocket;

    public WebSocketErrorHandler(WebSocketClient.WebSocketOwner webSocket, SocketFailure e) {
        this.webSocket = webSocket;
        this.e = e;
    }

    public void run(){
        // A cause of EOFException is logged as a plain message without the exception; any other
        // failure is logged with it attached.
        if (this.e.getCause() != null && this.e.getCause() instanceof EOFException)
            this.webSocket.client.logger.log("WebSocket reached EOF.", null, new Object[0]);
        else
            this.webSocket.client.logger.log("WebSocket error.", this.e, new Object[0]);

        // Runs after either branch, so every failure ends in the close handling.
        WebSocketClient.onConnectionClosed(this.webSocket.client);
    }
}
