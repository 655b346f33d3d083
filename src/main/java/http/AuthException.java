/*
 * ClientException subtype that carries only a message, so it is also a ProtocolException.
 */
package http;

public class AuthException extends ClientException {
    public AuthException(String message) {
        super(message);
    }
}
