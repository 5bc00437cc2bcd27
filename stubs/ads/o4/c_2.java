/* Stand-in for Google Mobile Ads' ad listener (an ad service; obfuscated name): c() failed, f() loaded, g() clicked. */
package o4;

public class c_2 {
    public void c(h_2 error) {
    }

    public void f() {
    }

    public void g() {
    }
}
