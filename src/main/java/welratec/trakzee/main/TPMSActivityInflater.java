package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.ActivityTpmsBinding;

import tc.l_2;

import uc.k_2;

/**
 * Binding factory handed to BaseActivity; h builds ActivityTpmsBinding through inflate, using one
 * shared INSTANCE.
 */
final class TPMSActivityInflater extends k_2 implements l_2<LayoutInflater, ActivityTpmsBinding> {
    public static final TPMSActivityInflater INSTANCE = new TPMSActivityInflater();

    TPMSActivityInflater() {
        super(1, ActivityTpmsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityTpmsBinding;", 0);
    }

    @Override
    public final ActivityTpmsBinding h(LayoutInflater p0) {
        return ActivityTpmsBinding.inflate(p0);
    }
}
