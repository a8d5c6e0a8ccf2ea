package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.SplashActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binding factory handed to BaseActivity; it builds SplashActivityBinding through inflate. A single
 * shared INSTANCE is used.
 */
final class SplashScreenActivityInflater extends Lambda<SplashActivityBinding> implements Function1<LayoutInflater, SplashActivityBinding> {
    public static final SplashScreenActivityInflater INSTANCE = new SplashScreenActivityInflater();

    SplashScreenActivityInflater() {
        super(1);
    }

    @Override
    public final SplashActivityBinding invoke(LayoutInflater inflater) {
        return SplashActivityBinding.inflate(inflater);
    }
}
