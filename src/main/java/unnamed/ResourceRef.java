/*
 * Reference that holds a content source and a token string.
 */
package unnamed;

public final class ResourceRef implements Reference {
    public final Source content;
    public final String token;

    public ResourceRef(Source content, int preference, int requestCode, String token) {
        this.content = content;
        this.token = token;
    }
}
