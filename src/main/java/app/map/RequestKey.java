/*
 * Value key: two keys are equal when path and params are equal as strings, with null equal only to
 * null, so it can key a HashMap.
 */
package app.map;

/** Identifies one search request for the result cache: its service path and its parameters. */
public final class RequestKey {
    public final String path;
    public final String params;

    public RequestKey(String path, String params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestKey)) {
            return false;
        }
        RequestKey other = (RequestKey) o;
        return eq(path, other.path) && eq(params, other.params);
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Hashes as path * 31 + params, with null as 0, which matches equals; a key with both null
        // hashes to 0.
        return (path == null ? 0 : path.hashCode()) * 31 + (params == null ? 0 : params.hashCode());
    }
}
