package http;

import cz.msebera.android.httpclient.z_2;

/**
 * Base for client-side errors such as AuthException; carries only a message.
 */
public class ClientException extends z_2 {
    public ClientException(String message) {
        super(message);
    }
}
