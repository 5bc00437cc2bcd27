/* Stand-in for Google Mobile Ads' load error (an ad service; obfuscated name). */
package o4;

public final class h_2 {
    private final String message;

    public h_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
