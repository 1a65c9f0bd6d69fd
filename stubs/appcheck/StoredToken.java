// Stand-in (not served by any registry) for the Firebase App Check DefaultAppCheckToken: the token, when
// it was received and how long it lasts; read back from its stored JSON form or a raw token.
package appcheck;

import org.json.JSONException;
import org.json.JSONObject;

import tokens.Token;

public class StoredToken extends Token {
    public final String token;
    public final long receivedAt;
    public final long expiresIn;

    public StoredToken(String token, long receivedAt, long expiresIn) {
        this.token = token;
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }

    @Override
    public String getToken() {
        return token;
    }

    /** From the JSON the save path writes; null when it cannot be read. */
    public static StoredToken fromSerialized(String serialized) {
        try {
            JSONObject object = new JSONObject(serialized);
            return new StoredToken(object.getString("token"), object.getLong("receivedAt"), object.getLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** From a raw token string, received now, with no known lifetime. */
    public static StoredToken fromRawToken(String rawToken) {
        return new StoredToken(rawToken, System.currentTimeMillis(), 0L);
    }
}
