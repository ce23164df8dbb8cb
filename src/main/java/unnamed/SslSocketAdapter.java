/*
 * isSupported always answers false after reading Lb.d and calling Kb.E; createAdapter returns a
 * new Nb on every call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapter implements AdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        boolean supported = Lb.d;
        Kb.E();
        return false;
    }

    @Override
    public final qa0 createAdapter(SSLSocket sSLSocket) {
        return new Nb();
    }
}
