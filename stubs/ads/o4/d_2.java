/* Stand-in for Google Mobile Ads' native ad loader and builder (an ad service; obfuscated names). */
package o4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.x30;

public final class d_2 {
    private final a_2 builder;

    d_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adUnitId.isEmpty()) {
                builder.listener.c(new h_2("No ad unit id"));
            } else if (builder.b.loadedListener != null) {
                builder.b.loadedListener.listener.onNativeAdLoaded(new NativeAd());
                builder.listener.f();
            }
        });
    }

    public static final class a_2 {
        public final Remote b = new Remote();
        private final String adUnitId;
        private c_2 listener = new c_2();

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 b(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }

    public static final class Remote {
        private x30 loadedListener;

        public void k2(x30 listener) throws RemoteException {
            loadedListener = listener;
        }

        public void f1(lt options) throws RemoteException {
        }
    }
}
