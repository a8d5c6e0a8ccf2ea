package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.SplashActivityBinding;

import tc.l_2;

import uc.k_2;

/**
 * Binding factory handed to BaseActivity; h builds SplashActivityBinding through inflate. A single
 * shared INSTANCE is used.
 */
final class SplashScreenActivityInflater extends k_2 implements l_2<LayoutInflater, SplashActivityBinding> {
    public static final SplashScreenActivityInflater INSTANCE = new SplashScreenActivityInflater();

    SplashScreenActivityInflater() {
        super(1, SplashActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/SplashActivityBinding;", 0);
    }

    @Override
    public final SplashActivityBinding h(LayoutInflater p0) {
        return SplashActivityBinding.inflate(p0);
    }
}
