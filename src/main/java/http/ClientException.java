/*
 * ProtocolException subtype with a message-only constructor, extended by AuthException.
 */
package http;

import cz.msebera.android.httpclient.ProtocolException;

public class ClientException extends ProtocolException {
    public ClientException(String message) {
        super(message);
    }
}
